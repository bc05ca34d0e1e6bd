package androidx.appcompat.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import io.scal.welretec.R

/**
 * Extends [SearchView] to set the query hint from a string resource and
 * apply it again on configuration changes, as the resource might change.
 */
class WelretecSearchView(context: Context, attrs: AttributeSet?) : SearchView(context, attrs) {
    init {
        applyQueryHint()
    }
    private fun applyQueryHint() {
        // Reads the string through the view's context each time, so a locale change on
        // configuration change picks up the translated hint.
        queryHint = context.getString(R.string.news_search_hint)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplied after super so the hint reflects the resources of the new configuration.
        applyQueryHint()
    }
}
