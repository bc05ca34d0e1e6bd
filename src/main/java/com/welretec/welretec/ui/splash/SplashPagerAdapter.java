/*
 * A ViewPager adapter for splash pages, each defined only by a layout id. updatePages replaces the
 * page list and notifies the pager, which then asks instantiateItem for pages. The root view of
 * each page is both added to the container and returned as the page key, and isViewFromObject and
 * destroyItem rely on that. Buttons in a page layout forward clicks to the two callbacks passed to
 * the constructor.
 */
package com.welretec.welretec.ui.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import io.scal.welretec.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashPagerAdapter extends PagerAdapter {
    private final Function0<Unit> goHome;
    private final Function0<Unit> showNextPage;
    /**
     * Owned by the adapter and filled only through updatePages, so later changes to the caller's
     * list do not reach the pager.
     */
    private final List<ViewPagerScreen> pages;

    public SplashPagerAdapter(Function0<Unit> goHome, Function0<Unit> showNextPage) {
        Intrinsics.checkNotNullParameter(goHome, "goHome");
        Intrinsics.checkNotNullParameter(showNextPage, "showNextPage");
        this.goHome = goHome;
        this.showNextPage = showNextPage;
        this.pages = new ArrayList();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The key returned by instantiateItem is the root view, so this cast holds.
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    // POSITION_NONE: pages are always recreated when the data changes.
    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        int layoutId = this.pages.get(position).getLayoutId();
        // With attachToRoot false, the container supplies layout params without the view being
        // attached; the root is then added explicitly on the next step.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBinding");
        View root = viewBinding.getRoot();
        container.addView(root);
        // A page layout need not contain either button; the lookup then returns null and no
        // listener is set.
        View goHomeButton = viewBinding.getRoot().findViewById(R.id.b_go_home);
        if (goHomeButton != null) {
            goHomeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashPagerAdapter.this.goHome.invoke();
                }
            });
        }

        View nextPageButton = viewBinding.getRoot().findViewById(R.id.b_next_page);
        if (nextPageButton != null) {
            nextPageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    SplashPagerAdapter.this.showNextPage.invoke();
                }
            });
        }

        View rootView = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "viewBinding.root");
        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // An identity-style comparison of the view against the key works because the key is the
        // view itself.
        return Intrinsics.areEqual(view, object);
    }

    public final void updatePages(List<ViewPagerScreen> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing before copying replaces the pages instead of appending to them;
        // notifyDataSetChanged then has the pager rebuild every page.
        this.pages.clear();
        this.pages.addAll(list);
        this.notifyDataSetChanged();
    }
}
