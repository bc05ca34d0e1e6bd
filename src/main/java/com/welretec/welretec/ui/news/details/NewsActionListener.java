/*
 * Callback with no arguments, invoked when a news action occurs.
 */
package com.welretec.welretec.ui.news.details;

public interface NewsActionListener {
    void onAction();
}
