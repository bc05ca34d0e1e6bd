package com.welretec.welretec.ui.saved

import com.welretec.welretec.ui.news.list.inner.UINewsItem

/**
 * A null newsItems means nothing has loaded yet, while an empty list means there are no saved
 * stories.
 */
class SavedNewsDataState(val newsItems: List<UINewsItem>?)
