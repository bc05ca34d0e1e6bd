package com.welretec.welretec.ui.news.details

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welretec.welretec.auth.token.RemoteDataSource
import com.welretec.welretec.leak.livedata.SingleActionLiveData
import com.welretec.welretec.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends likes and dislikes to the server and keeps the last reaction per article, shared by every
 * NewsDetailsViewModel.
 */
class LikeDislikeNewsViewModel(private val remoteDataSource: RemoteDataSource) : BaseViewModel() {

    /**
     * One LiveData per article uid, made on first ask and kept while this view model lives, so
     * every screen of the same article observes the same reaction.
     */
    private val reactions = HashMap<String, MutableLiveData<NewsReaction>>()

    private val mutableLikeDislikeState = SingleActionLiveData<NewsAction>()
    val likeDislikeState: LiveData<NewsAction> = mutableLikeDislikeState

    fun observeReaction(uid: String): LiveData<NewsReaction> = reactionOf(uid)

    private fun reactionOf(uid: String) = reactions.getOrPut(uid) { MutableLiveData(NewsReaction.NONE) }

    /**
     * Shows the reaction at once and sends it; on failure the previous reaction comes back and the
     * error is reported through likeDislikeState.
     */
    fun react(uid: String, reaction: NewsReaction, errorMessage: (Context, Throwable) -> String) {
        val state = reactionOf(uid)
        // Read before the new reaction is set: this is the value a failed send puts back.
        val previous = state.value
        state.value = reaction
        launch {
            try {
                withContext(Dispatchers.IO) { remoteDataSource.reactToArticle(uid, reaction) }
                mutableLikeDislikeState.value = NewsAction.SimpleAction(reaction)
            } catch (error: Throwable) {
                // Only this uid's reaction is rolled back; other articles keep theirs.
                state.value = previous
                mutableLikeDislikeState.value = NewsAction.ErrorAction(reaction) { errorMessage(it, error) }
            }
        }
    }
}
