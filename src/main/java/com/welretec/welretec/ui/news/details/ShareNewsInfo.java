/*
 * Immutable pair of a subject and a text for sharing a news item; two instances are equal and hash
 * alike exactly when both strings match.
 */
package com.welretec.welretec.ui.news.details;

import kotlin.jvm.internal.Intrinsics;

public final class ShareNewsInfo {
    private final String subject;
    private final String text;

    /**
     * Throws on a null subject or text, so both final fields hold non-null strings for the
     * object's whole lifetime.
     */
    public ShareNewsInfo(String subject, String text) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(text, "text");
        this.subject = subject;
        this.text = text;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareNewsInfo)) {
            return false;
        }
        ShareNewsInfo shareNewsInfo = (ShareNewsInfo) obj;
        return Intrinsics.areEqual(this.subject, shareNewsInfo.subject) && Intrinsics.areEqual(this.text, shareNewsInfo.text);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as subject hash times 31 plus text hash, so instances that
        // equals calls equal get the same hash.
        return ((this.subject != null ? this.subject.hashCode() : 0) * 31) + (this.text != null ? this.text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ShareNewsInfo(subject=" + this.subject + ", text=" + this.text + ")";
    }
}
