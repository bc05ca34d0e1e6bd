/*
 * Binds a news-list placeholder row to a LoadState. While the state is loading, the shimmer is
 * visible, and the container holding an included error layout receives the error flag.
 * setViewModel stores the state and sets bit 0x1, and a full rebind sets 0x2. executeBindings
 * reads both flags, updates the shimmer and the container, hands the same state to the included
 * binding and then runs that binding's pending work. Lifecycle owner, invalidation and pending
 * checks are forwarded to the include.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welretec.welretec.ui.base.adapter.LoadState;
import com.welretec.welretec.utility.bidning.VisibilityBindings;

import io.scal.welretec.R;
import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShimmerNewsItemBinding extends ShimmerLayoutBinding {


    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout rootContainer;
    private final FrameLayout contentContainer;
    private final ErrorStateBindingBase errorBinding;
    private long mDirtyFlags = -1;


    static {
        // Eight slots: root 0, container 1, shimmer 2, include 3, and four views found by id at 4
        // to 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the container at index 1, and its binding goes into slot 3.
        includes.setIncludes(1, new String[]{"item_pagination_progress_error_adapter"}, new int[]{3}, new int[]{R.layout.item_pagination_progress_error_adapter});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_image, 4);
        viewsWithIds.put(R.id.tv_ago, 5);
        viewsWithIds.put(R.id.v_trusted_right, 6);
        viewsWithIds.put(R.id.tv_title, 7);
    }

    public ShimmerNewsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ShimmerNewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: LoadState is not observed, so only setViewModel or invalidateAll
        // triggers a rebind.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ShimmerLayout) bindings[2]
                , (View) bindings[5]
                , (View) bindings[7]
                , (ImageView) bindings[6]
        );
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.contentContainer = (FrameLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.errorBinding = (ErrorStateBindingBase) bindings[3];
        // Makes the included binding route its rebind requests through this one.
        setContainedBinding(errorBinding);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 is the id setViewModel reports; other ids return false.
        if (16 == variableId) {
            setViewModel((LoadState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LoadState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadState viewModel = this.viewModel;

        // These defaults apply when viewModel is null: not loading and no error, which gives a
        // GONE shimmer and false for the container.
        boolean viewModelLoading = false;
        boolean viewModelError = false;
        boolean viewModelIsError = false;
        int shimmerLayoutVISIBLEShimmerLayoutGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.isLoading();
                viewModelError = viewModel.isError();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelLoading) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Loading shows the shimmer; otherwise it is GONE, so the hidden shimmer takes no space.
            shimmerLayoutVISIBLEShimmerLayoutGONE = viewModelLoading ? View.VISIBLE : View.GONE;
            viewModelIsError = viewModelError;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: isLoading true and isError false give a VISIBLE shimmer and false for the
            // container, and the same state, which may be null, still goes to the error binding.
            VisibilityBindings.setVisible(this.contentContainer, viewModelIsError);
            this.errorBinding.setViewState(viewModel);
            this.shimmerLayout.setVisibility(shimmerLayoutVISIBLEShimmerLayoutGONE);
        }

        // Runs the include's executeBindings now, so the state set above reaches its views in this
        // same pass.
        executeBindingsOn(errorBinding);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full rebind here refreshes its views too.
        errorBinding.invalidateAll();
        requestRebind();
    }
}
