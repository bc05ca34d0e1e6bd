/*
 * Shows the action sheet for one news item. newInstance stores the source and the item as
 * serializable arguments, and both view models and sourceArgument read them back. onViewCreated
 * wires every button and observes the details view model for share and bookmark changes and the
 * sources view model for follow state. The binding exists only between onCreateView and
 * onDestroyView, so requireBinding must be called only in that span. Share, rate and report share
 * one allowClick flag, so only one of them can start at a time; onResume opens the flag again.
 */
package com.welretec.welretec.ui.news.list.inner

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.arch.core.util.Function
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welretec.welretec.databinding.ActionsLayoutBinding
import com.welretec.welretec.leak.ActivityLeakCleaner
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.getNameString
import com.welretec.welretec.ui.news.details.NewsDetailsViewModel
import com.welretec.welretec.ui.news.details.ShareNewsInfo
import com.welretec.welretec.ui.news.details.TrustRatingDialog
import com.welretec.welretec.ui.sources.NewsSourcesViewModel
import com.welretec.welretec.ui.sources.UINewsSources
import io.scal.welretec.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet with the actions for a news item: share, save for later, trust rating, e-mail to support
 * and follow or unfollow of the news source.
 *
 * The follow button, divider and title are hidden for saved, search and deep link sources.
 */

class ShareBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so view-backed work outside that span
     * fails through requireBinding.
     */
    private var binding: ActionsLayoutBinding? = null

    /**
     * Built from the arguments written by newInstance; if the sheet is created another way, the
     * casts fail on first use.
     */
    val detailsViewModel: NewsDetailsViewModel by viewModel(null) {
        parametersOf((arguments?.getSerializable("source") as NewsSource), (arguments?.getSerializable("newsItem") as BaseNewsItem))
    }

    /**
     * Closed when share, rate or report starts. It is opened again by onResume, by the rating
     * dialog's dismiss, or by a failed mail launch. Save and close ignore it.
     */
    private var allowClick = true

    private val sourcesViewModel: NewsSourcesViewModel  by viewModel(null) {
        // The parameter is the news view model of the host found from the target fragment, or null
        // when no target fragment is set.
        parametersOf(targetFragment?.let { ParentFinder.findNewsHost(it) }?.newsViewModel)
    }

    /**
     * Lazy, so the arguments are read once, on first use after they are set.
     */
    private val sourceArgument: NewsSource by lazy {
        (arguments?.getSerializable("source") as NewsSource)
    }

    companion object Factory {

        fun newInstance(newsSourceItem: NewsSource, newsSmallItem: BaseNewsItem) =
            ShareBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("source", newsSourceItem)
                    putSerializable("newsItem", newsSmallItem)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbind before the field is cleared, because requireBinding throws once it is null.
        requireBinding().unbind()
        binding = null
        ActivityLeakCleaner.clearFragment(this)
    }

    override fun onResume() {
        // Coming back from the share chooser or the mail app resumes the fragment, and this
        // reopens the actions gated by allowClick.
        requireBinding().share.isEnabled = true
        allowClick = true
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().tvTitle.text = sourceArgument.getNameString(view.context)

        // The saved, search and deep link placeholder sources cannot be followed, so their follow
        // controls are hidden in the else branch.
        if (sourceArgument != NewsSource.UnknownSaved &&
            sourceArgument != NewsSource.UnknownSearch &&
            sourceArgument != NewsSource.UnknownDeepLink) {

            Transformations.map(sourcesViewModel.displayItems, SelectedSourcesMapper()).observe(viewLifecycleOwner, Observer { selectedSources ->
                val selectedSource = selectedSources.firstOrNull { source -> source.source == sourceArgument }
                if (selectedSource == null) {
                    requireBinding().btnFollowUnfollow.visibility = View.VISIBLE
                } else {
                    // The last followed source cannot be unfollowed from here
                    requireBinding().btnFollowUnfollow.visibility = if (selectedSources.size > 1) View.VISIBLE else View.GONE
                }
            })

        } else {
            requireBinding().btnFollowUnfollow.visibility = View.GONE
            requireBinding().divider.visibility = View.GONE
            requireBinding().tvTitle.visibility = View.GONE
        }

        requireBinding().share.setOnClickListener {
            if (allowClick) {
                allowClick = false
                // This only asks the view model to share. The chooser opens from the shareEvents
                // observer below.
                detailsViewModel.shareNewsItem(it.context)
            }
        }

        detailsViewModel.shareEvents.observe(
            viewLifecycleOwner,
            Observer<ShareNewsInfo?> { shareInfo: ShareNewsInfo? ->
                if (shareInfo != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.subject)
                    intent.putExtra(Intent.EXTRA_TEXT, shareInfo.text)
                    startActivity(
                        Intent.createChooser(
                            intent,
                            getString(R.string.news_details_share_using))
                    )
                }
            }
        )

        detailsViewModel.bookmarkState.observe(viewLifecycleOwner, Observer {
            // True means the item is already bookmarked, so the label offers removal.
            requireBinding().tvSave.setText(if (it) R.string.remove_from_saved_stories else R.string.save_for_later)
        })


        requireBinding().save.setOnClickListener{
            detailsViewModel.toggleBookmark()

            // In the saved list, toggling removes the item from that list, so the sheet closes.
            if (sourceArgument == NewsSource.UnknownSaved) {
                dismiss()
            }
        }


        requireBinding().rate.setOnClickListener {
            if (allowClick) {
                allowClick = false
                val dialog = TrustRatingDialog(it.context, true)
                // The rating dialog reopens the gate only when it is dismissed, so taps are
                // blocked while it shows.
                dialog.setOnDismissListener {
                    allowClick = true
                }
                dialog.show()
            }
        }

        requireBinding().report.setOnClickListener {
            if (allowClick) {
                allowClick = false
                // ACTION_SENDTO with a mailto URI limits the handlers to e-mail apps.
                val intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "support@app.example", null)
                )
                try {
                    startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                    // No app handles mailto: nothing opens, so the sheet takes taps again.
                    allowClick = true
                }
            }
        }

        requireBinding().closeLabel.setOnClickListener {
            dismiss()
        }

        Transformations.map(sourcesViewModel.displayItems, object : Function<List<UINewsSources>, Boolean> {
            override fun apply(input: List<UINewsSources>): Boolean {
                // A source missing from the list counts as not followed.
                return input.firstOrNull { it.source == sourceArgument }?.selected ?: false
            }

        }).observe(viewLifecycleOwner, Observer<Boolean> { isSelected ->
            requireBinding().btnFollowUnfollow.text = if (isSelected) {
                getString(R.string.btn_unfollow)
            } else {
                getString(R.string.btn_follow)
            }

            val colorRes = if (isSelected) R.color.colorGreyDark else R.color.colorBlue
            requireBinding().btnFollowUnfollow.setStrokeColorResource(colorRes)
            requireBinding().btnFollowUnfollow.setTextColor(
                ContextCompat.getColor(
                    context!!, colorRes
                )
            )

            // The listener is replaced on each emission so it captures the current isSelected and
            // sends its opposite: a followed source is unfollowed, and the reverse.
            requireBinding().btnFollowUnfollow.setOnClickListener {
                sourcesViewModel.updateSelection(sourceArgument, !isSelected , true)
            }
        })
    }

    /**
     * Keeps only the followed sources, in their original order; an empty input gives an empty
     * list.
     */
    class SelectedSourcesMapper : Function<List<UINewsSources>, List<UINewsSources>> {
        override fun apply(input: List<UINewsSources>): List<UINewsSources> {
            return input.filter { it.selected }
        }
    }


    /**
     * Throws IllegalArgumentException when called before onCreateView or after onDestroyView.
     */
    fun requireBinding() = requireNotNull(binding) { "Fragment $this not attached to an activity." }
}
