package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for onboarding screens. Only the go-home text and the next-page button are exposed, and
 * the logo argument is dropped.
 */
public abstract class OnboardingBinding extends ViewDataBinding {


    public final TextView bGoHome;
    public final Button bNextPage;
    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView bGoHome, Button bNextPage, ImageView logo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bGoHome = bGoHome;
        this.bNextPage = bNextPage;

    }

}
