package com.welretec.welretec.auth.token;

import com.welretec.welretec.model.data.ProfileInfo;
import com.welretec.welretec.model.data.lang.Language;
import com.welretec.welretec.model.data.location.Location;
import com.welretec.welretec.model.data.news.BaseNewsItem;
import com.welretec.welretec.model.data.news.NewsItem;
import com.welretec.welretec.model.data.news.NewsSource;
import com.welretec.welretec.model.data.news.PreviewNewsItem;
import com.welretec.welretec.model.data.news.TrustLevel;
import com.welretec.welretec.ui.news.details.NewsReaction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Server access for articles, news, accounts and reactions. Every method is a Kotlin suspend
 * function: the Continuation carries the result, and the Object return may be the coroutine
 * suspension marker instead of a value.
 */
public interface RemoteDataSource {
    Object fetchArticleDetails(String articleId, Continuation<? super PreviewNewsItem> continuation);

    /**
     * NewsSource, TrustLevel, Language and Location are turned into wire codes by ApiMappingsKt,
     * which throws for values that have no server code.
     */
    Object fetchArticles(NewsSource newsSource, TrustLevel trustLevel, Language language, Location location, k.a.a.b timestamp, Continuation<? super List<? extends NewsItem>> continuation);

    Object fetchNews(Language language, Location location, String query, int page, Continuation<? super List<? extends BaseNewsItem>> continuation);

    Object login(String login, String password, Continuation<? super ProfileInfo> continuation);

    /**
     * Per the reaction mapping, NONE cannot be sent and throws IllegalStateException.
     */
    Object reactToArticle(String articleId, NewsReaction newsReaction, Continuation<? super Unit> continuation);

    Object register(String name, String login, String password, Continuation<? super ProfileInfo> continuation);

    Object removeSavedArticle(String articleId, Continuation<? super Unit> continuation);
}
