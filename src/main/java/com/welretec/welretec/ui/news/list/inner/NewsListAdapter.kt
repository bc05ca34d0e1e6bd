/*
 * Adapts a list of news UI items into RecyclerView rows of its own view type, on top of
 * LoadMoreAdapter, which supplies the footer type and the default binding. updateItems replaces
 * the items list, diffs it against a copy of the old contents and then notifies every row.
 * bindItem connects each row to the item, the shared playAnimation LiveData and the lifecycle
 * owner, and sends row clicks to NewsClickListener. When shieldEnabled is set, the shield views
 * are resized once per view holder in createBinding, not on every bind.
 */
package com.welretec.welretec.ui.news.list.inner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import com.welretec.welretec.databinding.ItemNewsAdapterBinding
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.ui.base.adapter.BindingViewHolder
import com.welretec.welretec.ui.base.adapter.LoadMoreAdapter
import io.scal.welretec.R

class NewsListAdapter(
    private val playAnimation: LiveData<Boolean>,
    private val lifecycleOwner: LifecycleOwner,
    private val newsItemClickListener: NewsClickListener,
    private val shieldEnabled: Boolean
) : LoadMoreAdapter() {

    /**
     * Set in init to footerType + 1, so news rows never share a view type with the footer.
     */
    private val newsViewType: Int
    private val items: MutableList<UINewsItem> = ArrayList()

    /**
     * Interface provide callbacks to listen to new item clicks
     */
    interface NewsClickListener {
        fun onNewsClick(newsItem: BaseNewsItem)
        fun onShieldClick()
        fun onNewsAction(newsItem: BaseNewsItem)
    }

    init {
        newsViewType = footerType + 1
        // Stable ids come from getItemId, which hashes each entry's uid.
        setHasStableIds(true)
    }

    override fun getDataViewType(position: Int): Int {
        return newsViewType
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == newsViewType) {
            R.layout.item_news_adapter
        } else super.getLayoutId(viewType)
    }

    override fun getDataCount(): Int {
        return items.size
    }

    /**
     * Method used to get available new item. If adapter haven't got new item
     * method will return null
     *
     * @param position position of news entry in list
     *
     * @return ui model for news entry
     */
    fun getItem(position: Int): UINewsItem? {
        // Returns null for any row whose view type is not the news type, such as the footer.
        // Otherwise the position indexes items directly.
        return if (newsViewType == getItemViewType(position)) {
            items[position]
        } else null
    }

    /**
     * Method used to update shown list of news item.
     * @param newItems new items ui list, can contain item that is already on the list
     */
    fun updateItems(newItems: List<UINewsItem>?) {
        // A null list clears everything with a full refresh and skips the diff.
        if (newItems == null) {
            items.clear()
            notifyDataSetChanged()
            return
        }

        // The old contents are copied before items is cleared, because the diff callback reads
        // both the old and the new list.
        val oldItems = ArrayList<UINewsItem>(items)

        items.clear()
        items.addAll(newItems)
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldItems.size
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Identity is decided by uid, while content equality is equals on the ui
                // item.
                return oldItems[oldItemPosition].newsEntry.uid == items[newItemPosition].newsEntry.uid
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition] == items[newItemPosition]
            }

            // Every change is reported with the non-null payload true.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                return true
            }
        })
        diffResult.dispatchUpdatesTo(this)

        // After the diff, every row in the new list is notified as changed, so all rows rebind
        // even when their content compares equal.
        for ((index, item )in items.withIndex()) {
            notifyItemChanged(index)
        }

    }

    override fun getItemId(position: Int): Long {
        return if (newsViewType == getItemViewType(position)) {
            // An item or uid of null falls back to id 1. Two distinct uids with the same hashCode
            // get the same id.
            getItem(position)?.newsEntry?.uid?.hashCode()?.toLong() ?: 1L
        } else super.getItemId(position)
    }

    override fun bindItem(holder: BindingViewHolder<*>, position: Int, viewType: Int) {
        if (viewType == newsViewType) {
            val binding = holder.binding as ItemNewsAdapterBinding
            // The scroll duration is a single static setting, so the last row bound decides it.
            // For example, binding position 51 sets the base speed and position 10 sets the max
            // distance.
            CustomLinearLayoutManager.setScrollDuration( if(position > 50) CustomLinearLayoutManager.getBaseSpeed() else CustomLinearLayoutManager.getMaxDistance())
            val newsItem = getItem(position)
            binding.setNewsItem(newsItem)
            binding.setLoading(playAnimation)
            binding.lifecycleOwner = lifecycleOwner
            // Both listeners capture the item at bind time, so a click reports the entry that was
            // shown when the row was last bound.
            binding.root.setOnClickListener(NewsOpenListener(newsItem, this, position))
            binding.actionButton.setOnClickListener(NewsActionListener(newsItem, this, position))

            binding.shieldButton.setOnClickListener {
                newsItemClickListener.onShieldClick()
            }
            binding.shieldContainer.setOnClickListener {
                newsItemClickListener.onShieldClick()
            }
        } else {
            super.bindItem(holder, position, viewType)
        }
    }

    override fun createBinding(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BindingViewHolder<*> {
        val bindingViewHolder = super.createBinding(parent, inflater, viewType)
        if (viewType == newsViewType) {
            val binding = bindingViewHolder.binding as ItemNewsAdapterBinding
            // setEmpty receives shieldEnabled, so every news row created by this adapter gets the
            // same value.
            binding.setEmpty(shieldEnabled)

            if (shieldEnabled) {
                val context = binding.root.context
                val resources = context.resources
                // The width and height come from the grid view dimensions. The layout params are
                // reassigned so the view picks up the new size.
                binding.shieldContainer.layoutParams = binding.shieldContainer.layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.shield_container_width_grid_view)
                    height = resources.getDimensionPixelSize(R.dimen.shield_container_height_grid_view)
                }
                binding.cTrustLevel.layoutParams = binding.cTrustLevel.layoutParams.apply {
                    width = resources.getDimensionPixelSize(R.dimen.c_trust_level_width_grid_view)
                    height = resources.getDimensionPixelSize(R.dimen.c_trust_level_height_grid_view)
                }
                // A layout pass is requested after both containers are resized so the new sizes
                // take effect.
                binding.newsContainer.requestLayout()
            }
        }
        return bindingViewHolder
    }

    private class NewsOpenListener(private val item: UINewsItem?, private val adapter: NewsListAdapter, position: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            // A click on a row with no item does nothing.
            if (item != null) {
                adapter.newsItemClickListener.onNewsClick(item.newsEntry)
            }
        }
    }

    private class NewsActionListener(private val item: UINewsItem?, private val adapter: NewsListAdapter, position: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            // An action click with no item is ignored, like the open click.
            if (item != null) {
                adapter.newsItemClickListener.onNewsAction(item.newsEntry)
            }
        }
    }
}
