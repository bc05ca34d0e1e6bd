/*
 * Builds a shareable short link for a news item through the Branch SDK and exposes it as a
 * suspending call. It composes an article URL from a base address, chosen by Branch test mode,
 * plus the item uid. It then describes the item in a BranchUniversalObject with title, image and
 * fallback URLs, asks Branch for a short URL, and resumes the caller with the link or with a
 * BranchException failure.
 */
package com.welretec.welretec.ui.news.details;

import android.content.Context;

import com.welretec.welretec.model.data.news.BaseNewsItem;
import com.welretec.welretec.model.data.news.NewsItem;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.BranchUtil;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class ShareLinkHelper {

    /**
     * Returns the link, or the suspension marker when Branch answers later; in the latter case the
     * caller's continuation receives the link or the failure.
     */
    public static final Object createShareLink(BaseNewsItem baseNewsItem, Context context, Continuation<? super String> continuation) {
        String baseUrl;
        if (BranchUtil.isTestModeEnabled()) {
            baseUrl = "https://stage.newsapp.example/";
        } else {
            baseUrl = "https://www.newsapp.example/";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        // For uid 42 the article URL ends in ?articleid=42, and the same uid becomes the canonical
        // identifier below.
        sb.append("?articleid=");
        sb.append(baseNewsItem.getUid());
        String articleUrl = sb.toString();
        BranchUniversalObject universalObject = new BranchUniversalObject();
        universalObject.setCanonicalIdentifier(baseNewsItem.getUid());
        universalObject.setTitle(baseNewsItem.getTitle());
        String contentImageUrl = "";
        // Only full NewsItem objects carry an image; other items, or a null image, send an empty
        // string.
        if (!(baseNewsItem instanceof NewsItem)) {
            // Setting the reference to null lets the cast below succeed for any input and sends
            // items that are not NewsItem down the empty-image path.
            baseNewsItem = null;
        }
        NewsItem newsItem = (NewsItem) baseNewsItem;
        if (newsItem != null) {
            String imageUrl = newsItem.getImageUrl();
            if (imageUrl != null) {
                contentImageUrl = imageUrl;
            }
        }
        universalObject.setContentImageUrl(contentImageUrl);
        // The same public mode is applied to both content indexing and local indexing.
        BranchUniversalObject.CONTENT_INDEX_MODE indexMode = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC;
        universalObject.setContentIndexingMode(indexMode);
        universalObject.setLocalIndexMode(indexMode);
        ContentMetadata metadata = new ContentMetadata();
        // The article URL is registered as the desktop and iOS fallback target, and the iOS
        // redirect mode is set to the string 0.
        metadata.addCustomMetadata("$desktop_url", articleUrl);
        metadata.addCustomMetadata("$ios_wechat_url", articleUrl);
        metadata.addCustomMetadata("$ios_url", articleUrl);
        metadata.addCustomMetadata("$ios_uri_redirect_mode", "0");
        universalObject.setContentMetadata(metadata);
        // Suspends until Branch reports either the generated link or an error.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        universalObject.generateShortUrl(context, new LinkProperties(), new Branch.BranchLinkCreateListener() {
            @Override
            public final void onLinkCreate(String url, BranchError error) {
                // A null URL counts as failure even when the error is also null, in which case the
                // caller receives a BranchException wrapping null.
                if (url == null) {
                    Object failure = ResultKt.createFailure(new BranchException(error));
                    safeContinuation.resumeWith(failure);
                } else {
                    safeContinuation.resumeWith(url);
                }
            }
        });
        // getOrThrow returns the link if Branch already resumed synchronously, rethrows a stored
        // failure, or otherwise returns the suspension marker.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
