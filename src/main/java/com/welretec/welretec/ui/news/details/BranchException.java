/*
 * Wraps a Branch SDK error in a checked exception so it can travel as a failure result. Equality
 * and hashing follow the wrapped error, which may be null.
 */
package com.welretec.welretec.ui.news.details;

import io.branch.referral.BranchError;

import kotlin.jvm.internal.Intrinsics;

public final class BranchException extends Exception {
    private final BranchError branchError;

    /**
     * The error may be null, and no message is given to Exception, so getMessage returns null.
     */
    public BranchException(BranchError branchError) {
        this.branchError = branchError;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BranchException) {
                if (Intrinsics.areEqual(this.branchError, ((BranchException) obj).branchError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        BranchError error = this.branchError;
        if (error != null) {
            return error.hashCode();
        }
        // A null error hashes to zero, which matches equals treating two null errors as equal.
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BranchException(branchError=");
        sb.append(this.branchError);
        sb.append(")");
        return sb.toString();
    }
}
