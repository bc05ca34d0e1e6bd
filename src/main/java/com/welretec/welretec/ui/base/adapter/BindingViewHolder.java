/*
 * Keeps a data binding with its root view, which serves as the holder's item view, so adapters can
 * reach the binding for a row.
 */
package com.welretec.welretec.ui.base.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<Binding extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final Binding binding;

    public BindingViewHolder(Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final Binding getBinding() {
        return binding;
    }
}
