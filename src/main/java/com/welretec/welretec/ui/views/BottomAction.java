/*
 * Models a closed set of bottom-bar actions, each a singleton subclass that carries the string
 * resource id describing it. The private constructor means only classes nested here can extend
 * BottomAction. Each nested class's private constructor leaves INSTANCE as its only object, so
 * actions can be compared by identity.
 */
package com.welretec.welretec.ui.views;

import io.scal.welretec.R;

public abstract class BottomAction {
    /**
     * String resource id describing this action.
     */
    private final int resId;

    private BottomAction(final int resId) {
        this.resId = resId;
    }

    /**
     * @return the id of the string resource that describes this action
     */
    public final int getResId() {
        return this.resId;
    }

    public static final class AllNews extends BottomAction {

        public final static AllNews INSTANCE = new AllNews();

        private AllNews() {
            super(R.string.bottom_action_all_news);
        }
    }
    public static final class MostTrusted extends BottomAction {

        public final static MostTrusted INSTANCE = new MostTrusted();

        private MostTrusted() {
            super(R.string.bottom_action_most_trusted);
        }
    }
    public static final class LeastTrusted extends BottomAction {

        public final static LeastTrusted INSTANCE = new LeastTrusted();

        private LeastTrusted() {
            super(R.string.bottom_action_least_trusted);
        }
    }
}
