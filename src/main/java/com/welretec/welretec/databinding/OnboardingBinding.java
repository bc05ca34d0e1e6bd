package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for onboarding screens. Only the title and button are exposed, and the logo argument is
 * dropped.
 */
public abstract class OnboardingBinding extends ViewDataBinding {


    public final TextView title;
    public final Button goButton;
    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView title, Button goButton, ImageView logo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.goButton = goButton;

    }

}
