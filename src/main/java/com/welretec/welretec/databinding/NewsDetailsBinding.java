/*
 * Declares the data-binding base for a news detail screen. It holds a coordinator with an app bar
 * and toolbar, a swipe-to-refresh area, banner and share images, a retry button and the text views
 * for the story. A concrete subclass maps the inflated layout and passes every view to the
 * constructor, which keeps the ones exposed as fields. Two variables, loading and details, are
 * left for the subclass to store through its abstract setters and bind.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welretec.welretec.ui.news.details.UINewsSmallDetails;

public abstract class NewsDetailsBinding extends ViewDataBinding {

    /**
     * Both variables are protected, so only the binding classes in this package assign them.
     */
    protected Boolean loading;

    protected UINewsSmallDetails details;

    /**
     * Each public view field is final and set once in the constructor, so the references cannot be
     * swapped after construction.
     */
    public final AppBarLayout appBar;

    public final Button btnRetry;

    public final CoordinatorLayout coordinator;

    public final View divider;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final FrameLayout cvContainer;

    public final ImageView ivBanner;

    public final ImageView ivShare;

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;

    public final TextView tvHeader;

    public final TextView tvTitle;

    public final TextView tvLearnMore;

    public final TextView tvAuthor;

    public final TextView tvDate;

    public final TextView vfBodyText;

    public final TextView vfFooter;

    public final TextView vHorizGradientBannerImage;

    public final ImageView ivTrustedIcon;

    protected NewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout app_bar_layout, Button retry_button, CoordinatorLayout coordinator, View divider, RelativeLayout headerLayoutInclude, ConstraintLayout details_layout, FrameLayout details, ConstraintLayout header_layout, ConstraintLayout content_layout, FrameLayout container_layout, TextView label_view, ImageView banner_image, ImageView share_image, SwipeRefreshLayout swipe_refresh, Toolbar toolbar_layout_include, Toolbar toolbar, TextView title_view, TextView date_view, TextView source_view, TextView author_view, TextView time_view, TextView body_view, TextView footer_view, TextView link_view, ImageView logo_image
    ) {
        // ViewDataBinding uses the local field count to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = app_bar_layout;
        this.btnRetry = retry_button;
        this.coordinator = coordinator;
        this.divider = divider;
        this.headerLayout = header_layout;
        this.contentLayout = content_layout;
        this.cvContainer = container_layout;
        this.ivBanner = banner_image;
        this.ivShare = share_image;
        this.swipeRefresh = swipe_refresh;
        this.toolbar = toolbar;
        this.tvHeader = title_view;
        this.tvTitle = date_view;
        this.tvLearnMore = source_view;
        this.tvAuthor = author_view;
        this.tvDate = time_view;
        this.vfBodyText = body_view;
        this.vfFooter = footer_view;
        this.vHorizGradientBannerImage = link_view;
        this.ivTrustedIcon = logo_image;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setDetails(UINewsSmallDetails details);

    /**
     * Returns the details field as last assigned; it stays null until a subclass sets it.
     */
    public UINewsSmallDetails getDetails() {
        return details;
    }
}
