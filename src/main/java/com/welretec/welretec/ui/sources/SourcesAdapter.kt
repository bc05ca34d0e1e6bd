/*
 * Feeds UINewsSources rows into the onboarding tile layout and reports taps to the callback given
 * at construction. A tap passes the row's source and the opposite of its current selected flag.
 * The tile itself is not changed; the new state comes back through the next submitSources call.
 * submitSources diffs the old list against the new one, matching rows by source and comparing them
 * by whole-row equality.
 */
package com.welretec.welretec.ui.sources

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.welretec.welretec.databinding.SourcesBinding
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.ui.base.adapter.BindingAdapter
import com.welretec.welretec.ui.base.adapter.BindingViewHolder
import io.scal.welretec.R

class SourcesAdapter(private val onSelectionChanged: (source: NewsSource, newSelection: Boolean) -> Unit) :
    BindingAdapter() {
    override fun getLayoutId(viewType: Int) = R.layout.item_sources_on_boarding

    private val sources = ArrayList<UINewsSources>()

    override fun bindItem(holder: BindingViewHolder<*>, position: Int, viewType: Int) {
        (holder.binding as SourcesBinding).setViewModel(sources[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The listener is set once per holder and reads the bound row at click time, so a recycled
        // holder reports the row it currently shows.
        holder.binding.root.setOnClickListener {
            (holder.binding as SourcesBinding).getViewModel()?.let { source ->
                onSelectionChanged(source.source, !source.selected)
            }
        }
        return holder
    }

    override fun getItemCount() = sources.size

    /**
     * IDs come from the enum ordinal, so they stay unique only while each source appears at most
     * once in the list.
     */
    override fun getItemId(position: Int) = sources[position].source.ordinal.toLong()

    init {
        setHasStableIds(true)
    }

    fun submitSources(newSources: List<UINewsSources>?) {
        // Null clears every tile with a full refresh rather than a diff.
        if (newSources == null) {
            sources.clear()
            notifyDataSetChanged()
            return
        }

        // The old rows are copied because sources is overwritten before the diff runs, and the
        // diff callbacks read the old side from this copy.
        val previous = ArrayList(sources)
        sources.clear()
        sources.addAll(newSources)

        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // A row whose selected flag flipped counts as the same item with changed contents,
                // so it is updated in place rather than removed and re-inserted.
                return previous[oldItemPosition].source == newSources[newItemPosition].source
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                previous[oldItemPosition] == newSources[newItemPosition]

            override fun getOldListSize() = previous.size

            override fun getNewListSize() = newSources.size
        }).dispatchUpdatesTo(this)
    }
}
