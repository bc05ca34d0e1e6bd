/*
 * Shows saved search terms as a list whose rows all use one layout, driven by a SearchState pushed
 * in through setHistoryState. In the AllResults state an extra header row sits at position 0 and
 * every history entry shifts down by one. In PartialResults there is no header and the entries map
 * one to one. Row taps report the bound row's text, and the action button reports a clear request.
 */
package com.welretec.welretec.ui.search

import android.view.View
import android.view.ViewGroup

import com.welretec.welretec.databinding.SearchBindingBase
import com.welretec.welretec.ui.base.adapter.BindingAdapter
import com.welretec.welretec.ui.base.adapter.BindingViewHolder

import io.scal.welretec.R

class SearchHistoryAdapter(
    private val onSearchHistoryItemClick: (String) -> Unit,
    private val onClearButtonClick: () -> Unit
) : BindingAdapter() {

    /**
     * Only position 0 of an AllResults list gets headerViewType; every other row, and every row in
     * any other state, gets itemViewType.
     */
    private val itemViewType = 1
    private val headerViewType = 0
    private var historyState: SearchState? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_search_history_adapter
    }

    /**
     * The header offset is undone here: in AllResults position 3 binds results[2]. With a null
     * state nothing is assigned, but pending bindings still run.
     */
    override fun bindItem(holder: BindingViewHolder<*>, position: Int, extra: Int) {
        when (val state = historyState) {
            is SearchState.AllResults -> {
                val binding = holder.binding as SearchBindingBase
                binding.viewState = if (position == 0)
                    SearchNewsHistoryItem(true, null)
                else
                    SearchNewsHistoryItem(false, state.results[position - 1])
            }
            is SearchState.PartialResults -> {
                val binding = holder.binding as SearchBindingBase
                binding.viewState = SearchNewsHistoryItem(false, state.results[position])
            }
        }
        // Applies the new viewState now instead of on the next frame, so a recycled row does not
        // briefly show its old text.
        holder.binding.executePendingBindings()
    }

    /**
     * Listeners are attached once per holder. The row listener reads the binding's viewState at
     * click time, so a recycled holder reports whatever it is currently bound to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val holder = super.onCreateViewHolder(parent, viewType)
        (holder.binding as SearchBindingBase).run {
            root.setOnClickListener(SearchHistoryItemClickListener(this, this@SearchHistoryAdapter))
            actionButton.setOnClickListener {
                onClearButtonClick()
            }
        }
        return holder
    }

    /**
     * The whole list is redrawn on every call; a null state empties it.
     */
    fun setHistoryState(state: SearchState?) {
        historyState = state
        notifyDataSetChanged()
    }

    /**
     * An AllResults list with 3 entries gives 4 rows, the header plus 3; a null state gives 0.
     */
    override fun getItemCount(): Int {
        return when (val state = historyState) {
            is SearchState.AllResults -> state.results.size + 1
            is SearchState.PartialResults -> state.results.size
            else -> 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (historyState) {
            is SearchState.AllResults -> if (position == 0) return headerViewType
            is SearchState.PartialResults -> return itemViewType
            null -> return itemViewType
        }
        return itemViewType
    }

    private class SearchHistoryItemClickListener(
        private val binding: SearchBindingBase,
        private val adapter: SearchHistoryAdapter
    ) : View.OnClickListener {
        /**
         * The callback fires only when the bound viewState has a non-null itemText; taps on rows
         * without one are ignored.
         */
        override fun onClick(view: View) {
            binding.viewState?.itemText?.let {
                adapter.onSearchHistoryItemClick(it)
            }
        }
    }
}
