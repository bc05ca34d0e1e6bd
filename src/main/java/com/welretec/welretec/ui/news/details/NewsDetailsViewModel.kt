/*
 * Backs a news-detail screen. It starts from a state built from the given item and, unless that
 * item is a preview, fetches the full article details and replaces the state. Bookmark status is
 * read from the saved-news store; toggling it writes to the store, logs an analytics event and
 * reassigns the state so observers receive it again. Likes and dislikes go to a shared reaction
 * view model, but only once a profile is stored. Sharing builds a link on the IO dispatcher and
 * then publishes a one-shot share event.
 */
package com.welretec.welretec.ui.news.details

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.welretec.welretec.auth.token.RemoteDataSource
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.livedata.SingleActionLiveData
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.PreviewNewsItem
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.model.repositories.local.ProfileStore
import com.welretec.welretec.model.repositories.local.SavedNewsStore
import com.welretec.welretec.ui.base.BaseStateViewModel
import com.welretec.welretec.ui.base.Loading
import com.welretec.welretec.ui.base.NoError
import io.scal.welretec.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.joda.time.DateTime

/**
 * The initial data state is built from the passed item and the current time, so newsItem can be
 * read as soon as construction finishes.
 */
class NewsDetailsViewModel(
    private val likeDislikeNewsViewModel: LikeDislikeNewsViewModel,
    private val authRepository: ProfileStore,
    private val localDBRepository: SavedNewsStore,
    localDataRepository: AppSettings,
    private val welretecRepository: RemoteDataSource,
    private val analytics: AnalyticsTracker,
    source: NewsSource,
    newsItem: BaseNewsItem
) : BaseStateViewModel<UINewsSmallDetails>(
    Loading.INSTANCE,
    NoError.INSTANCE,
    NewsDetailsKt.createItem(newsItem, DateTime.now(), false)
) {

    val newsSource: NewsSource = source

    /**
     * Only this private source receives share values; observers see it as read-only LiveData
     * through shareEvents.
     */
    private val shareEventSource: SingleActionLiveData<ShareNewsInfo> =
        SingleActionLiveData<ShareNewsInfo>()
    val shareEvents: LiveData<ShareNewsInfo> = shareEventSource

    /**
     * Lazy, so the reaction LiveData is requested on the first read of reaction, after the
     * constructor has set the state that newsItem reads.
     */
    private val reactionLazy = lazy {
        likeDislikeNewsViewModel.observeReaction(this.newsItem.uid)
    }

    val reaction: LiveData<NewsReaction>
        get() = reactionLazy.value

    private val likeDislikeState: LiveData<NewsAction> =
        likeDislikeNewsViewModel.likeDislikeState
    val likeDislikeStateLive: LiveData<NewsAction>
        get() = likeDislikeState

    /**
     * Preview items skip the network fetch. The first-run flag is cleared right after logging, so
     * the "select_news" event is logged only while that flag is still set.
     */
    init {
        if (newsItem !is PreviewNewsItem) refresh()
        else loadPlaceholder()

        if (localDataRepository.isFirstRun()) {
            analytics.logFirstFeature("select_news")
            localDataRepository.setFirstRun(false)
        }
    }


    /**
     * Fetches details for the current item's uid. On success the state is rebuilt with the current
     * showPlayerFragment value (false when there is no state), so a refresh keeps the player's
     * visibility.
     */
    fun refresh() {
        launchIOAsync(
            action = { welretecRepository.fetchArticleDetails(newsItem.uid) },
            onSuccess = {
                mutableDataState.value =
                    NewsDetailsKt.createArticleItem(
                        it,
                        DateTime.now(),
                        dataState.value?.showPlayerFragment ?: false
                    )
            }
        )
        loadPlaceholder()
    }

    /**
     * Queried from the store on every read, so it reflects changes made by toggleBookmark.
     */
    val isBookmarked: Boolean get() = localDBRepository.isSaved(newsItem)

    val bookmarkState: LiveData<Boolean> get() = localDBRepository.observeIsSaved(newsItem)

    /**
     * The !! requires a state value, which the constructor always supplies.
     */
    val newsItem: BaseNewsItem
        get() = dataState.value!!.newsItem


    private fun loadPlaceholder() {
    }

    /**
     * Only NewsItem instances can be bookmarked; other subtypes return with no store change and no
     * logging. Save or delete follows the store's current answer, so two calls restore the
     * starting state.
     */
    fun toggleBookmark() {
        val item = newsItem as? NewsItem ?: return

        val event = if (isBookmarked) {
            localDBRepository.deleteSavedNews(item)
            "unsave_story"
        } else {
            localDBRepository.saveNews(item)
            "save_story"
        }

        analytics.logItemViewed(
            event,
            item.uid,
            item.title,
            item.feedSource,
            item.trustValue
        )

        // Reassigning the same value makes state observers receive it again, so bookmark-dependent
        // views redraw.
        mutableDataState.value = mutableDataState.value
    }

    fun shareNewsItem(context: Context) {
        val data = dataState.value!!
        val item = data.newsItem

        viewModelScope.launch {
            try {
                val link = withContext(Dispatchers.IO) {
                    suspendCoroutineUninterceptedOrReturn<String> { ShareLinkHelper.createShareLink(item, context, it) }
                }

                // The share text combines the link and the item title through a string resource.
                // The "share" event passes trustValue only for a NewsItem, otherwise null.
                val shareText = context.getString(
                    R.string.news_details_share_text,
                    link,
                    data.title(context)
                )
                shareEventSource.value = ShareNewsInfo("", shareText)
                analytics.logItemViewed(
                    "share",
                    item.uid,
                    item.title,
                    item.feedSource,
                    (item as? NewsItem)?.trustValue
                )

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Copies the state, passing every field through except the seventh argument, which is set to
     * true. The result stays null when there is no state.
     */
    fun markRefreshed() {
        mutableDataState.value =
            dataState.value?.run { copy(newsItem, title, timeAgo, newsSource, imageUrl, isVideoItem, true, trustedImageResId, trustedTitle, trustedScore, previewText) }
    }

    /**
     * With no stored profile, the listener is called instead of reacting. Otherwise the reaction
     * is sent for the item's uid, with a lambda that turns a failure into a message.
     */
    fun performAction(needsLoginForAction: NewsActionListener, action: NewsReaction) {
        if (authRepository.getProfileInfo() == null) {
            needsLoginForAction.onAction()
        } else {
            likeDislikeNewsViewModel.react(newsItem.uid, action) { context, throwable ->
                throwable.toMessage(context)
            }
        }
    }
}
