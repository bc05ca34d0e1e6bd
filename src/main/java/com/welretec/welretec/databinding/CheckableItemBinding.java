/*
 * Declares the data-binding base for a checkable list row. It holds final references to the row's
 * action button, icon, check box and eight text views, and leaves two Boolean variables, checked
 * and checkBoxVisible, for a concrete binding to store and apply. The subclass passes every view
 * found in the inflated layout to the constructor, which keeps the ones exposed as public fields.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ImageView iconView;

    public final CheckBox checkBox;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView labelView;

    public final TextView labelValueView;

    public final TextView valueView;

    public final TextView valueSecondView;

    public final TextView captionView;

    public final TextView footerView;

    protected Boolean checked;

    protected Boolean checkBoxVisible;

    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton, ImageView iconView, ConstraintLayout infoLayout, CheckBox cbFirst, View divider, Barrier left, Barrier right, ImageView cbSecond, ImageView corner, ImageView editIcon, TextView titleView, TextView subtitleView, TextView labelView, TextView labelValueView, TextView valueView, TextView valueSecondView, TextView captionView, TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        // The check box field is filled from the cbFirst argument.
        this.checkBox = cbFirst;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.labelValueView = labelValueView;
        this.valueView = valueView;
        this.valueSecondView = valueSecondView;
        this.captionView = captionView;
        this.footerView = footerView;
    }

    /**
     * Both setters are abstract, so the concrete binding decides how each value reaches the views.
     */
    public abstract void setChecked(Boolean checked);

    public abstract void setCheckBoxVisible(Boolean checkBoxVisible);

}
