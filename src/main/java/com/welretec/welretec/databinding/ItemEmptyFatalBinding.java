/*
 * Abstract binding for an error item that holds the layout's retry button, icon, description and
 * title views, plus the values last given for its variables. The concrete binding implements the
 * setters, which store into the protected fields. The getters only return those fields, so each is
 * null until its setter has run.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemEmptyFatalBinding extends ViewDataBinding {
    /**
     * The views come from the subclass, which takes them from its mapped binding array;
     * _localFieldCount is the number of observable slots it will use.
     */
    protected ItemEmptyFatalBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Button retryButton,ImageView errorIcon,TextView descriptionText,TextView titleText) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.retryButton = retryButton;
                       this.errorIcon = errorIcon;
                       this.descriptionText = descriptionText;
                       this.titleText = titleText;
                
            }
                public final Button retryButton;
            
                public final ImageView errorIcon;
            
                public final TextView descriptionText;
            
                public final TextView titleText;
            
                protected Boolean retryVisible;
            
                protected Integer iconRes;
            
                protected String retryText;
            
                protected String description;
            
                protected String title;
            
                /**
                 * The retry button's visibility while there is no retry text.
                 */
                protected Integer spacing;
            
                protected View.OnClickListener retryClickListener;
            
            /**
             * Each setter is abstract so the concrete binding can store the value and refresh the
             * views that use it.
             */
            public abstract void setRetryText(String retryText);

            public abstract void setRetryClickListener(View.OnClickListener retryClickListener);

            public abstract void setDescription(String description);

            public abstract void setIconRes(Integer iconRes);

            public abstract void setTitle(String title);

            public abstract void setRetryVisible(Boolean retryVisible);

            /**
             * Returns the stored flag as is, null before setRetryVisible is called.
             */
            public Boolean getRetryVisible() {
                return retryVisible;
            }

            public Integer getIconRes() {
                return iconRes;
            }

            public String getRetryText() {
                return retryText;
            }

            public String getDescription() {
                return description;
            }

            public String getTitle() {
                return title;
            }
        }
