/*
 * A value type that names one splash page by its layout resource id, which the adapter inflates
 * when the page is shown.
 */
package com.welretec.welretec.ui.splash;

public final class ViewPagerScreen {
    private final int layoutId;

    public ViewPagerScreen(int layoutId) {
        this.layoutId = layoutId;
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ViewPagerScreen) {
                ViewPagerScreen other = (ViewPagerScreen) o;
                if (this.layoutId == other.layoutId) {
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
        // The id itself serves as the hash, consistent with equals, which compares ids alone.
        return this.layoutId;
    }

    @Override
    public String toString() {
        return "ViewPagerScreen(layoutId=" + this.layoutId + ")";
    }
}
