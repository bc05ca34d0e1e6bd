/*
 * Shows the news of one source, filtered by the trust type chosen in the bottom bar. It reads the
 * source from its arguments and watches the parent NewsFragment's view model. Each distinct bottom
 * action is mapped to a trust level, and the NewsInnerFragment for that level is shown in the
 * content container.
 */
package com.welretec.welretec.ui.location.news

import android.os.Bundle
import android.view.View
import com.welretec.welretec.databinding.FrameBinding
import com.welretec.welretec.leak.distinctUntilChanged
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.TrustLevel
import com.welretec.welretec.newsfeed.NewsFragment
import com.welretec.welretec.ui.base.BaseBindingFragment
import com.welretec.welretec.ui.news.list.inner.NewsInnerFragment
import io.scal.welretec.R

class NewsFilterFragment : BaseBindingFragment<FrameBinding>() {

    override val layoutId: Int = R.layout.fragment_news_inner_with_filter

    /**
     * Needs the arguments set by newInstance; a fragment created any other way throws at the !! on
     * first use.
     */
    val newsSource: NewsSource by lazy {
        arguments!!.getSerializable("source") as NewsSource
    }
    /**
     * Casts the parent, so this fragment must be a child of NewsFragment.
     */
    private val parentViewModel by lazy {
        (parentFragment as NewsFragment).newsViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBottomActions()
    }

    private fun observeBottomActions() {
        parentViewModel.run{
            bottomActionState.distinctUntilChanged().observe(viewLifecycleOwner) {
                showTrustFragment(LocationNewsMapper.getNewsType(it))
            }
        }
    }

    private fun showTrustFragment(trustLevel: TrustLevel?) {
        val transaction = childFragmentManager.beginTransaction()
        // One tag per trust level, including a null level, lets the child for that level be found
        // again.
        val tag = "newsTrustType:$trustLevel"
        val existing = childFragmentManager.findFragmentByTag(tag)
        val current = childFragmentManager.findFragmentById(R.id.inner_with_filter_content)

        // Removes whatever is in the container unless it belongs to this level. A removed child's
        // tag is gone, so returning to that level adds a new instance.
        current?.takeIf { it !== existing }?.let { transaction.remove(it) }

        if (existing == null) {
            transaction.add(
                R.id.inner_with_filter_content, NewsInnerFragment.newInstance(newsSource, trustLevel), tag)
        }else {
            transaction.show(existing)
        }
        transaction.commit()
    }

    companion object Factory {

        fun newInstance(newsSourceItem: NewsSource): NewsFilterFragment {
            return NewsFilterFragment().also {
                val bundle = Bundle()
                bundle.putSerializable("source", newsSourceItem)
                it.arguments = bundle
            }
        }
    }
}
