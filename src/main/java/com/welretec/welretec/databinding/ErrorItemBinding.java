/*
 * Binds an error-state layout: an icon, a title, a description and a retry button inside a
 * constraint root. Each setter stores its variable in the inherited field, sets one bit in
 * dirtyFlags under the object's lock, reports the variable id and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * setVariable routes generic variable ids to the same setters. The retry button's visibility comes
 * from retryText and spacing together, while retryVisible is applied to the whole root.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretec.welretec.utility.bidning.ImageBindings;
import com.welretec.welretec.utility.bidning.VisibilityBindings;

public class ErrorItemBinding extends ItemEmptyFatalBinding  {

    /**
     * No included layouts and no id-only views: mapBindings finds all five views through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x80. Bits: 0x1 iconRes, 0x2 retryText, 0x4 click listener, 0x8
     * retryVisible, 0x10 title, 0x20 description, 0x40 spacing, 0x80 full rebind; 0x100 to 0x800
     * are set only in executeBindings' local copy.
     */
    private long dirtyFlags = -1L;

    public ErrorItemBinding(DataBindingComponent bindingComponent, View root) {
        // The five slots follow the layout's binding tags: 0 root, 1 icon, 2 and 3 the two text
        // views, 4 retry button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ErrorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: none of the variables is observable, so nothing outside the setters
        // can invalidate this binding.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.retryButton.setTag(null);
        this.errorIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match those each setter passes to notifyPropertyChanged; an unknown id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (9 == variableId) {
            setIconRes((Integer) variable);
        } else if (1 == variableId) {
            setRetryText((String) variable);
        } else if (2 == variableId) {
            setRetryClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setRetryVisible((Boolean) variable);
        } else if (26 == variableId) {
            setTitle((String) variable);
        } else if (4 == variableId) {
            setDescription((String) variable);
        } else if (6 == variableId) {
            setSpacing((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRetryText(String retryText) {
        this.retryText = retryText;
        // The lock guards dirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // requestRebind keeps a single pending bind, so several setters called in a row are
        // applied in one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * executeBindings writes the title to titleText and the description to descriptionText, the
     * layout's first and second text.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setRetryVisible(Boolean retryVisible) {
        this.retryVisible = retryVisible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Stores the spacing, which executeBindings uses as the retry button's visibility value when
     * retryText is null.
     */
    public void setSpacing(Integer spacing) {
        this.spacing = spacing;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a setter called during binding marks
        // its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer iconRes = this.iconRes;
        String retryText = this.retryText;
        View.OnClickListener retryClickListener = this.retryClickListener;
        Boolean retryVisible = this.retryVisible;
        String title = this.title;
        String description = this.description;
        Integer spacing = this.spacing;

        int retryTextBooleanFalseRetryTextEmptyStringInt2Int0 = 0;
        boolean retryTextNull = false;
        int spacingInt = 0;
        boolean spacingNull = false;

        // 0xc2 covers retryText, spacing and full rebind, the three inputs of the retry button's
        // visibility.
        if ((dirtyFlags & 0xc2L) != 0) {
            retryTextNull = (retryText) == (null);
            if ((dirtyFlags & 0xc2L) != 0) {
                if (retryTextNull) {
                    // 0x200 or 0x100 records which branch retryText took, so the spacing lookup
                    // below runs only for the null case.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: retryText null and spacing View.GONE set 0x200 and 0x400, spacingInt becomes
        // GONE, and the button drops out of the layout.
        if ((dirtyFlags & 0x200L) != 0) {
            spacingNull = (spacing) == (null);
            if ((dirtyFlags & 0x200L) != 0) {
                if (spacingNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Spacing is only read when retryText is null; a null spacing falls back to
        // View.INVISIBLE.
        if ((dirtyFlags & 0x200L) != 0) {
            if (spacingNull) {
                spacingInt = View.INVISIBLE;
            } else {
                spacingInt = spacing;
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // A non-null retry text gives VISIBLE; a null one gives spacing, for example null
            // spacing gives INVISIBLE and hides the button while keeping its space.
            retryTextBooleanFalseRetryTextEmptyStringInt2Int0 = retryTextNull ? spacingInt : View.VISIBLE;
        }
        // Each view mask pairs one variable's bit with 0x80; for example 0x84 means the listener
        // changed or a full rebind was requested.
        if ((dirtyFlags & 0x84L) != 0) {
            this.retryButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, retryText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.retryButton.setVisibility(retryTextBooleanFalseRetryTextEmptyStringInt2Int0);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            ImageBindings.setImageResourceId(this.errorIcon, iconRes);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // retryVisible is applied to the root layout, not to the retry button.
            VisibilityBindings.setVisible(this.rootLayout, retryVisible);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones start value before the first bind.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is enough, because every view mask in
            // executeBindings includes it.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

}
