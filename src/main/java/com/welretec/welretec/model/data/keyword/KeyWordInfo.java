/*
 * Serializable keyword record with an id, a title and a type. Equality compares all three fields
 * with null-tolerant comparison, and hashCode mixes the same fields, so equal objects give equal
 * hashes. Only title and type have getters.
 */
package com.welretec.welretec.model.data.keyword;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class KeyWordInfo implements Serializable {
    private String id;
    private String title;
    private String type;

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof KeyWordInfo) {
            KeyWordInfo keyWordInfo = (KeyWordInfo)other;
            if (!Intrinsics.areEqual(this.id, keyWordInfo.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, keyWordInfo.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.type, keyWordInfo.type);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String value = this.id;
        int typeHash = 0;
        // Computes (hash(id) * 31 + hash(title)) * 31 + hash(type), with each null field counting
        // as 0, so an object whose fields are all null hashes to 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.title;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.type;
        if (value != null) {
            typeHash = value.hashCode();
        }

        return result + typeHash;
    }

    @Override
    public String toString() {
        return "KeyWordInfo(id=" + this.id + ", title=" + this.title + ", type=" + this.type + ")";
    }
}
