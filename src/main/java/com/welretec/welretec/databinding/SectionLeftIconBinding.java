/*
 * Declares the title, icon and tint a section row binding holds, with abstract setters; a subclass
 * writes these protected fields in its setters and reads them when it binds.
 */
package com.welretec.welretec.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SectionLeftIconBinding extends ViewDataBinding {
    protected Drawable mIcon;
    protected Integer mIconTint;
    protected String mTitle;
    protected SectionLeftIconBinding(Object bindingComponent, View root, int localFieldCount
                    ) {
        super(bindingComponent, root, localFieldCount
        );
    }
    public abstract void setTitle(String title);
    public abstract void setIcon(Drawable icon);

    public abstract void setIconTint(Integer iconTint);
}
