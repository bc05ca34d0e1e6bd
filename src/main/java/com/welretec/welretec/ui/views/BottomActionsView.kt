/*
 * Shows one equal-width inflated item per action and publishes taps through clickedBottomAction,
 * while selectedBottomAction holds the action last passed to setupSelectedAction. Each item's
 * TextView carries its action as a tag, and while the view is attached an observer sets isSelected
 * on the TextView whose tag equals the selected value. Tapping alone does not change the
 * selection.
 */
package com.welretec.welretec.ui.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.scal.welretec.R

class BottomActionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Nothing is highlighted at first, since init passes no selection to setActions.
     */
    private var actions: List<BottomAction> = listOf(
        BottomAction.AllNews.INSTANCE,
        BottomAction.MostTrusted.INSTANCE,
        BottomAction.LeastTrusted.INSTANCE
    )

    private val selectedActionData = MediatorLiveData<BottomAction>()
    val selectedBottomAction: LiveData<BottomAction> = selectedActionData

    private val clickedActionData = MutableLiveData<BottomAction>()
    val clickedBottomAction: LiveData<BottomAction> = clickedActionData

    /**
     * Kept as one instance so onDetachedFromWindow removes exactly the observer that
     * onAttachedToWindow added.
     */
    private val selectedObserver = Observer<BottomAction> { updateSelectedState(it) }

    init {
        // Turns off add and remove animations, so rebuilding the items swaps them instantly.
        layoutTransition = null
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
        // Two density-independent pixels, for example 6 px on a screen with density 3.
        ViewCompat.setElevation(this, resources.displayMetrics.density * 2)
        setActions(actions)
    }

    private fun bindActionItem(bottomActionItemView: View, action: BottomAction) {
        bottomActionItemView.findViewById<TextView>(R.id.text_view)!!.apply {
            setText(action.resId)
            // updateSelectedState compares this tag, so the highlight follows the action object
            // rather than the child position.
            setTag(R.id.container, action)
            setOnClickListener { clickedActionData.value = action }
        }
    }

    private fun rebuildActionViews() {
        val listSize = actions.size

        // Reuse the existing item views when their count already matches
        if (childCount == listSize) {
            children.forEachIndexed { index, bottomActionItemView ->
                bindActionItem(bottomActionItemView, actions[index])
            }
            return
        }

        removeAllViews()

        actions.forEach {
            val bottomActionItemView = LayoutInflater.from(context)
                .inflate(R.layout.item_bottom_action_view, this, false)
            bindActionItem(bottomActionItemView, it)
            addView(bottomActionItemView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    private fun setActions(actions: List<BottomAction>, selectedAction: BottomAction? = null) {
        this.actions = actions
        rebuildActionViews()
        setupSelectedAction(selectedAction)
    }

    fun updateSelectedState(bottomAction: BottomAction?) {
        (0 until childCount)
            .asSequence()
            .map { getChildAt(it) }
            .mapNotNull { it.findViewById<TextView>(R.id.text_view) }
            .forEach { it.isSelected = it.getTag(R.id.container) == bottomAction }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever also delivers an already set value at once, which restores the highlight
        // after reattaching.
        selectedBottomAction.observeForever(selectedObserver)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Rebinding reloads each item's text from resources under the new configuration, and the
        // selection is reapplied because new items start unselected.
        rebuildActionViews()
        updateSelectedState(selectedBottomAction.value)
    }

    override fun onDetachedFromWindow() {
        selectedBottomAction.removeObserver(selectedObserver)
        super.onDetachedFromWindow()
    }

    fun setupSelectedAction(selectedAction: BottomAction?) {
        // A null argument is ignored, so the selection cannot be cleared through this method.
        selectedAction?.let { selectedActionData.value = it }
    }
}
