/*
 * Base for data-bound activities that keeps the UI in the language stored in app settings and
 * shares toast, snackbar and back-navigation handling. onCreate builds the binding and then
 * observes the stored language together with a signal raised on resume. When the observed language
 * differs from the current configuration, applyLocale updates resources and either refreshes views
 * in place or restarts the activity. A restart launches a copy of the intent flagged to finish at
 * once and recreates this instance. The binding lives from onCreate to onDestroy, and
 * requireBinding fails outside that window.
 */
package com.welretec.welretec.ui.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.welretec.welretec.leak.ActivityLeakCleaner
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.mapNotNull
import com.welretec.welretec.leak.zipNonNull
import com.welretec.welretec.model.data.lang.Language
import com.welretec.welretec.model.data.lang.toLocaleName
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.model.repositories.local.LocalDataRepository
import io.scal.welretec.R
import org.koin.android.ext.android.inject

abstract class BaseActivity<DataBinding: ViewDataBinding>: AppCompatActivity(), BaseStateView, LifecycleOwner {

    val analytics: AnalyticsTracker by inject()
    private val localDataRepository: AppSettings by inject()

    /**
     * Lazy because the intent is only read once the activity exists; true marks a throwaway copy
     * started by restartActivity.
     */
    protected val shouldFinish by lazy {
        intent.getBooleanExtra(EXTRA_SHOULD_BE_FINISHED, false)
    }

    /**
     * Starts with a value and is set again on each resume that is not finishing; it is combined
     * with the stored language in observeLanguage.
     */
    private val resumeSignal = MutableLiveData(Unit)

    protected var isClickEnabled = true

    private var lastToastTime: Long? = null
    private var toast: Toast? = null
    private var snackbar: Snackbar? = null

    protected var binding: DataBinding? = null
        private set

    @get:LayoutRes
    abstract val layoutId: Int

    protected open fun initBinding() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        requireBinding().run {
            setLifecycleOwner(this@BaseActivity)
            executePendingBindings()
        }
    }

    abstract fun trackScreen(analytics: AnalyticsTracker)

    override fun attachBaseContext(newBase: Context) {
        // Every activity starts from the context returned by the settings' wrapContext, so the
        // injected settings are already read at this early point.
        super.attachBaseContext(localDataRepository.wrapContext(newBase))
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    fun showToast(message: String) {
        toast?.run {
            val time: Long? = lastToastTime

            when {

                // Example on API 25: the last toast was at 5000 ms elapsed and the new one comes
                // at 5080 ms, so 80 <= 100 and the old toast is kept; at 5150 ms it would be
                // cancelled.
                Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
                    && time != null
                    && SystemClock.elapsedRealtime() - time <= ANDRO_7_1_TOAST_BUG_DELAY_MILLS -> {
                    // On Android 7.1 a toast shown within the delay is left uncancelled
                }

                else -> cancel()
            }
        }

        // The reference is replaced here, so only the newest toast can be cancelled next time.
        toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
        toast?.show()
        lastToastTime = SystemClock.elapsedRealtime()
    }

    override fun showError(errorMessage: String) {
        showToast(errorMessage)
    }

    override fun hideError() {
        snackbar?.dismiss()
    }

    override fun showFatalError(errorMessage: String, action: () -> Unit) {
        snackbar = Snackbar
            .make(requireBinding().root, errorMessage, Snackbar.LENGTH_INDEFINITE).setAction(
                R.string.error_retry,
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Cleared before the retry runs, so hideError has no stale snackbar to
                        // dismiss.
                        snackbar = null
                        action()
                    }
                }
            ).also(Snackbar::show)
    }

    fun requireBinding(): DataBinding {
        // Throws IllegalArgumentException with this message before initBinding or after onDestroy.
        return requireNotNull(binding) {
            "Activity $this is destroyed."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        observeLanguage()
        // While no language was chosen, every new activity takes the device's language again.
        localDataRepository.updateLanguageFromDevice()

        // A copy started by restartActivity closes right away, without a transition animation.
        if (shouldFinish) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the binding makes requireBinding fail loudly for any late caller.
        binding?.unbind()
        binding = null
        ActivityLeakCleaner.clearActivity(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var consume = false
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                consume = true
            }
        }

        return if (consume) true else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // A resume while finishing does not enable clicks, signal or track.
        if (!isFinishing) {
            isClickEnabled = true
            resumeSignal.value = Unit
            trackScreen(analytics)
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Activity.startActivity routes through this method, so a copy that is about to finish
        // starts nothing.
        if (!shouldFinish) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    private fun applyLocale() {
        // The same string is read before and after the update. If its text is unchanged, the
        // activity is restarted. Otherwise the decor view gets the new configuration and all
        // bindings are invalidated.
        val oldLanguage = getString(R.string.news_all)
        resources.updateConfiguration(localDataRepository.getLocaleConfiguration(this), resources.displayMetrics)
        onConfigurationChanged(resources.configuration)
        val language = getString(R.string.news_all)

        if (oldLanguage == language) {
            restartActivity()
        } else {
            window.decorView.dispatchConfigurationChanged(resources.configuration)
            BindingUtils.invalidateAll(window.decorView)
        }
    }

    private fun restartActivity() {
        // The flagged copy starts first and finishes itself in its onCreate; then this instance is
        // recreated with no transition.
        val intent = Intent(intent).apply {
            putExtra(EXTRA_SHOULD_BE_FINISHED, true)
        }.also(::startActivity)

        recreate()
        overridePendingTransition(0, 0)
    }

    private fun observeLanguage() {
        (localDataRepository as LocalDataRepository).observeLanguage
            .zipNonNull(resumeSignal)
            .mapNotNull { it?.first }
            .observe(this, object : Observer<Language> {
                override fun onChanged(language: Language) {
                    val newLanguage = language.toLocaleName()
                    // Reads the first locale on API 24 and above, or the legacy field below that.
                    // An empty list gives null, which never matches, so applyLocale runs.
                    val current: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        resources.configuration.locales.takeIf { it.size() > 0 }?.get(0)
                    } else {
                        resources.configuration.locale
                    }?.language
                    // Case is ignored, so "EN" equals "en" and causes no update.
                    if (!newLanguage.equals(current, ignoreCase = true)) {
                        applyLocale()
                    }
                }
            })
    }

    companion object {
        private const val EXTRA_SHOULD_BE_FINISHED = "EXTRA_SHOULD_BE_FINISHED"
        private const val ANDRO_7_1_TOAST_BUG_DELAY_MILLS = 100L
    }
}
