/*
 * Reactions a user can give a news item: like, dislike or none.
 */
package com.welretec.welretec.ui.news.details;

public enum NewsReaction {
    LIKE,
    DISLIKE,
    NONE
}
