/*
 * Base RecyclerView adapter that inflates each row through data binding. onCreateViewHolder takes
 * an inflater from the parent's context, and createBinding inflates the layout that getLayoutId
 * gives for the view type and wraps the binding in a BindingViewHolder. onBindViewHolder passes
 * each position and its view type to bindItem, then flushes the pending bindings.
 */
package com.welretec.welretec.ui.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingAdapter extends RecyclerView.Adapter<BindingViewHolder<?>> {

    protected BindingViewHolder<?> createBinding(ViewGroup parent, LayoutInflater layoutInflater,
                                                 int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                layoutInflater, getLayoutId(viewType), parent, false);
        return new BindingViewHolder<>(binding);
    }

    public abstract void bindItem(BindingViewHolder<?> holder,
                                  int position, int viewType);

    public abstract int getLayoutId(int viewType);

    @Override
    public void onBindViewHolder(BindingViewHolder<?> holder, int position) {
        bindItem(holder, position, getItemViewType(position));
        // Flushing here applies the variables set in bindItem right away instead of on the next
        // frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public BindingViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return createBinding(parent, layoutInflater, viewType);
    }
}
