package com.welretec.welretec.ui.news.details;

import android.content.Context;

import com.welretec.welretec.model.data.news.BaseNewsItem;
import com.welretec.welretec.model.data.news.NewsItem;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class ShareLinkHelper {

    /**
     * Suspends until Branch returns a link; resumes with the URL string or fails with
     * BranchException.
     */
    public static final Object createShareLink(BaseNewsItem baseNewsItem, Context context, Continuation<? super String> continuation) {
        String str;
        // The stage host is chosen when this check is true, otherwise the production host; the
        // same URL feeds every fallback key below.
        if (g.a.b.n.d()) {
            str = "https://stage.newsapp.example/";
        } else {
            str = "https://www.newsapp.example/";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append("?articleid=");
        sb.append(baseNewsItem.getUid());
        String sb2 = sb.toString();
        g.a.a.a aVar = new g.a.a.a();
        aVar.i(baseNewsItem.getUid());
        aVar.n(baseNewsItem.getTitle());
        String str2 = "";
        // Only full NewsItem objects carry an author; other items, or a null author, send an empty
        // string.
        if (!(baseNewsItem instanceof NewsItem)) {
            baseNewsItem = null;
        }
        NewsItem newsItem = (NewsItem) baseNewsItem;
        if (newsItem != null) {
            String author = newsItem.getAuthor();
            if (author != null) {
                str2 = author;
            }
        }
        aVar.j(str2);
        g.a.a.a.b bVar = g.a.a.a.b.PUBLIC;
        aVar.k(bVar);
        aVar.m(bVar);
        g.a.b.w0.b bVar2 = new g.a.b.w0.b();
        bVar2.a("$desktop_url", sb2);
        bVar2.a("$ios_wechat_url", sb2);
        bVar2.a("$ios_url", sb2);
        // The iOS redirect mode is passed as the string "0", not a number.
        bVar2.a("$ios_uri_redirect_mode", "0");
        aVar.l(bVar2);
        // Suspends until Branch reports either the generated link or an error.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Continuation resultContinuation = safeContinuation;
        aVar.b(context, new g.a.b.w0.d_2(), new g.a.b.b.d_2() {
            @Override
            public final void a(String url, g.a.b.e_2 error) {
                // A null URL is treated as failure even when the error is null, in which case the
                // exception carries a null error.
                if (url == null) {
                    Object failure = ResultKt.createFailure(new BranchException(error));
                    resultContinuation.resumeWith(failure);
                } else {
                    resultContinuation.resumeWith(url);
                }
            }
        });
        // Returns the result directly if the callback already fired, otherwise the suspended
        // marker for the caller's coroutine machinery.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
