/*
 * A closed set of search outcomes. AllResults and PartialResults each wrap a non-null list of
 * result strings, and a caller tells them apart by their class, not by their contents. Both nested
 * classes build the base through the marker constructor, passing null.
 */
package com.welretec.welretec.ui.search;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchState {
    private SearchState() {
    }

    /**
     * The marker argument is ignored, and both callers here pass null; it gives the nested classes
     * a constructor they can call while the no-argument one stays private.
     */
    public SearchState(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class AllResults extends SearchState {
        private final List<String> results;

        public AllResults(List<String> results) {
            super((DefaultConstructorMarker) null);
            // Rejects null at construction, so getResults never returns null, even though hashCode
            // keeps a branch for null.
            Intrinsics.checkNotNullParameter(results, "results");
            this.results = results;
        }

        public final List<String> getResults() {
            return this.results;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof AllResults) {
                    // Equality needs the same class, so an AllResults and a PartialResults that
                    // hold equal lists are not equal.
                    AllResults other = (AllResults) o;
                    if (Intrinsics.areEqual(this.results, other.results)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            List<String> items = this.results;
            return items != null ? items.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AllResults(results=" + this.results + ")";
        }
    }

    public static final class PartialResults extends SearchState {
        private final List<String> results;

        public PartialResults(List<String> results) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(results, "results");
            this.results = results;
        }

        public final List<String> getResults() {
            return this.results;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PartialResults) {
                    // The same rule as AllResults: value equality on the list, but only between
                    // PartialResults instances.
                    PartialResults other = (PartialResults) o;
                    if (Intrinsics.areEqual(this.results, other.results)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            List<String> items = this.results;
            return items != null ? items.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "PartialResults(results=" + this.results + ")";
        }
    }
}
