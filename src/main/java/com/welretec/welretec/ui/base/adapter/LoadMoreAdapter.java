/*
 * Adapter that appends one footer row after the data rows while a LoadState is set. Subclasses
 * report their data rows through getDataCount and getDataViewType. The footer sits at position
 * getDataCount() with view type 10, and the footer paths of getLayoutId and bindItem throw for any
 * other type. setState inserts, removes or refreshes that footer row to match the new state.
 */
package com.welretec.welretec.ui.base.adapter;

import io.scal.welretec.R;

import kotlin.jvm.internal.Intrinsics;

public  abstract class LoadMoreAdapter extends BindingAdapter {

    private final int footerType = 10;

    private LoadState state;

    @Override
    public int getLayoutId(int viewType) {
        if (footerType != viewType) {
            throw new IllegalStateException("shouldn't be called");
        }
        return getFooterLayoutId();
    }

    @Override
    public void bindItem(BindingViewHolder<?> holder,
                         int position, int viewType) {
        if (footerType != viewType) {
            throw new IllegalStateException("shouldn't be called");
        }
        bindFooter(holder, state);
    }

    protected void bindFooter(BindingViewHolder<?> holder, LoadState state) {
        holder.getBinding().setVariable(16, state);
    }

    protected int getFooterLayoutId() {
        return R.layout.item_pagination_progress_error_adapter;
    }

    public abstract int getDataCount();

    public abstract int getDataViewType(int position);

    protected final int getFooterType() {
        return footerType;
    }

    @Override
    public final int getItemCount() {
        // Example: with 5 data rows and a state set there are 6 items, and position 5 is the
        // footer.
        return state == null
                ? getDataCount()
                : getDataCount() + 1;
    }

    @Override
    public long getItemId(int position) {
        if (footerType != getItemViewType(position)) {
            throw new IllegalStateException("shouldn't be called");
        }
        return -1;
    }

    @Override
    public final int getItemViewType(int position) {
        return state != null && position == getDataCount()
                ? footerType
                : getDataViewType(position);
    }

    public final void setState(LoadState state) {
        // LoadState doesn't override equals, so this compares identity. Setting
        // LoadingState.INSTANCE twice does nothing, while each new ErrorState refreshes the
        // footer.
        if (Intrinsics.areEqual(this.state, state)) {
            return;
        }

        if (this.state == null && state != null) {
            notifyItemInserted(getDataCount());
        } else if (this.state != null && state == null) {
            notifyItemRemoved(getDataCount());
        } else {
            notifyItemChanged(getDataCount());
        }
        this.state = state;
    }
}
