/*
 * Converts a news item into the display model that the news lists use. Items that are a NewsItem
 * contribute an image URL, a trust percentage and a video flag, while every item's trust level
 * picks the image, animation, title and colour resources. Text fields are passed as lambdas, so
 * the age header, source name and title are computed only when the UI calls them. The age header
 * is measured against the nowTime that the caller supplies.
 */
package com.welretec.welretec.ui.news.list.inner

import com.welretec.welretec.leak.TimeAgoKt
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsItem
import org.joda.time.DateTime

fun BaseNewsItem.toUIItem(nowTime: DateTime) : UINewsItem {
    // as? yields null for items that are not a NewsItem, so their image URL and percentage stay
    // null and the video flag is false.
    val newsItem = this as? NewsItem
    val trustValue = newsItem?.trustValue
    // A trust value of 0.875 becomes 87, cut off rather than rounded; with no trust value the
    // label is empty.
    val percentage = (trustValue?.let { (it * 100).toInt() })
    // Copied into a local val so the nullable property smart-casts to non-null inside the let
    // blocks below.
    val trustLevel = trustLevel

    return UINewsItem(
            this,
            newsItem?.imageUrl,
            trustLevel?.let { NewsTypeResourcesKt.toImageResId(trustLevel) },
            trustLevel?.let { NewsTypeResourcesKt.toLollieRawId(trustLevel) },
            trustLevel?.let { NewsTypeResourcesKt.toTitleResId(trustLevel) },
            { percentage?.let { "$it%" }.orEmpty() },
            { context -> TimeAgoKt.toHeaderAgo(toDateTime(), context, nowTime, true) },
            { cleanSourceName(feedSource) },
            { unescapeHtml(title) },
            newsItem?.videoUrl != null,
            trustLevel?.let { NewsTypeResourcesKt.toColorResId(trustLevel) }
    )
}

/**
 * The string is trimmed, unescaped, and then loses one trailing '-'. For example, " Daily News -"
 * becomes "Daily News " with the space kept, because trimming ran before the dash was removed.
 */
fun cleanSourceName(feedSource: String): String {
    return unescapeHtml(feedSource.trim()).let {
        if (it.isNotEmpty() && it.last() == '-') {
            it.substring(0, it.length - 1)
        } else {
            it
        }
    }
}

/**
 * This handles only the fixed entities and italic tags listed here.
 */
fun unescapeHtml(title: String): String {
    // The replacements run in order, so "&amp;nbsp;" ends up as "&nbsp;" rather than a space,
    // because the &nbsp; step had already run before &amp; produced it.
    return title.replace("&nbsp;", " ")
            .replace("&amp;", "&")
            .replace("&#039;", "'")
            .replace("&#39;", "'")
            .replace("&rsquo;", "'")
            .replace("<i>", "")
            .replace("</i>", "")
            .replace("<em>", "")
            .replace("</em>", "")
}
