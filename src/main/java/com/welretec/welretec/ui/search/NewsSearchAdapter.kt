/*
 * Shows news search results as list rows on top of FixedLayoutAdapter, which receives the skeleton
 * row layout. setItems replaces the held list and redraws everything, and getDataCount reports the
 * list's size. Every data row gets a single item view type, and bindItem, getItemAt and getItemId
 * use it to tell result rows apart from the base adapter's own rows.
 */
package com.welretec.welretec.ui.search

import com.welretec.welretec.databinding.NewsItemBaseBinding
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.ui.base.adapter.BindingViewHolder
import com.welretec.welretec.ui.base.adapter.FixedLayoutAdapter
import com.welretec.welretec.ui.news.list.inner.UINewsItem
import io.scal.welretec.R

private typealias OnItemClickListener = (BaseNewsItem) -> Unit

class NewsSearchAdapter(private val itemClickListener: OnItemClickListener) : FixedLayoutAdapter(R.layout.item_search_news_adapter_skeleton) {

    /**
     * This is the adapter's own list: setItems clears and refills it rather than keeping the
     * caller's list object.
     */
    private val items = ArrayList<UINewsItem>()
    // Placed right after the base adapter's footer type so it never clashes with it
    private val itemViewType = footerType + 1

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            itemViewType -> R.layout.item_search_news_adapter
            else -> super.getLayoutId(viewType)
        }
    }

    override fun getDataViewType(position: Int): Int {
        return itemViewType
    }

    /**
     * Result rows are bound to NewsItemBaseBinding and a tap passes the row's newsEntry to
     * itemClickListener; any other view type is left to the base adapter.
     */
    override fun bindItem(holder: BindingViewHolder<*>, position: Int, viewType: Int) {
        when (viewType) {
            itemViewType -> {
                val binding = holder.binding as NewsItemBaseBinding
                val newsItem = getItemAt(position)
                binding.setNewsItem(newsItem)
                binding.root.setOnClickListener {
                    // getItemAt gives null for rows that are not results, so a tap on such a row
                    // does nothing.
                    if (newsItem != null) {
                        itemClickListener.invoke(newsItem.newsEntry)
                    }
                }
            }

            else -> super.bindItem(holder, position, viewType)
        }
    }

    /**
     * The adapter position itself is the index into items, so result rows are expected to start at
     * position 0.
     */
    fun getItemAt(position: Int) = if (itemViewType == getItemViewType(position)) items[position] else null

    fun setItems(list: List<UINewsItem>?) {
        this.items.clear()
        if (list != null) {
            this.items.addAll(list)
        }
        // The whole list is redrawn, and a null list leaves the adapter with no result rows.
        notifyDataSetChanged()
    }

    override fun getDataCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return when (itemViewType) {
            // The id is the hash of the entry's uid; if the item or its uid is null, the id falls
            // back to 1L, so such rows share one id.
            getItemViewType(position) -> getItemAt(position)?.newsEntry?.uid?.hashCode()?.toLong() ?: 1L
            else -> super.getItemId(position)
        }
    }

}
