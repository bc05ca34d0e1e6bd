/*
 * Hosts the sign-in, sign-up and recovery screens in one container and switches between them by
 * AuthState. The view model is seeded with the state carried in the launching intent, and onCreate
 * observes that state: each value clears the back stack and shows the matching fragment with no
 * back-stack entry. Fragments call navigateTo to move to another screen with a back-stack entry,
 * or call finishWithSuccess to close with RESULT_OK. showFragment reuses a fragment found by its
 * state-name tag and builds a new one only when none exists.
 */
package com.welretec.welretec.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welretec.welretec.databinding.BaseFrameBinding
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.ui.auth.recovery.RecoveryFragment
import com.welretec.welretec.ui.auth.signin.SignInFragment
import com.welretec.welretec.ui.auth.signup.SignUpFragment
import com.welretec.welretec.ui.base.BaseActivity
import io.scal.welretec.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Hosts the sign-in, sign-up and recovery screens, showing
 * the one that matches the current [AuthState]:
 * [SignInFragment], [SignUpFragment] or [RecoveryFragment]
 */
class AuthActivity : BaseActivity<BaseFrameBinding>() {

    override val layoutId: Int = R.layout.activity_auth

    private val viewModel: AuthViewModel by viewModel {
        // Runs only when the view model is first created; a missing extra or one of another type
        // falls back to SIGN_IN.
        val viewState = intent.getSerializableExtra("authState") as? AuthState ?: AuthState.SIGN_IN
        parametersOf(viewState)
    }

    override fun trackScreen(analytics: AnalyticsTracker) {
        analytics.logScreenViewFromActivity("Authorization Screen", this)
    }

    fun navigateTo(authState: AuthState, username: String) {
        showFragment(authState, username, true)
    }

    fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showFragment(authState: AuthState,
                             username: String,
                             shouldAddToBackStack: Boolean
    ) {
        val curFragment = supportFragmentManager.findFragmentById(R.id.container)
        // Fragments are tagged with the state name, so a later request for the same state finds
        // the existing instance instead of building another one.
        val newFragment: Fragment? = supportFragmentManager.findFragmentByTag(authState.name)

        val resultFragment = newFragment
                ?: when (authState) {
            AuthState.SIGN_IN -> SignInFragment.Companion.newInstance(username)
            AuthState.SIGN_UP -> SignUpFragment.Companion.newInstance(username)
            AuthState.RECOVERY -> RecoveryFragment.Companion.newInstance(username)
        }

        // If the resolved fragment is already the one in the container, no transaction is made.
        if (curFragment != resultFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            when (newFragment) {
                null     -> {
                    // The new fragment goes on top of the current one without removing it. For
                    // example, with SIGN_IN showing, navigateTo(SIGN_UP, "bob") finds no "SIGN_UP"
                    // tag, adds a new SignUpFragment and records a back-stack entry, so Back
                    // returns to sign-in.
                    transaction.add(R.id.container, resultFragment, authState.name)
                    if (shouldAddToBackStack) {
                        transaction.addToBackStack(null)
                    }
                }
                else -> {
                    // the fragment already exists: clear the back stack,
                    // remove the current fragment and attach the existing one
                    while (supportFragmentManager.popBackStackImmediate()) {
                    }
                    if (curFragment != null) {
                        transaction.remove(curFragment)
                    }
                    transaction.attach(resultFragment)
                }
            }
            // commit schedules the transaction, so the container changes on a later main-loop pass
            // rather than before this method returns.
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData delivers its latest value once the activity starts, including after recreation.
        // Fragments restored by the manager are then found by tag, so no duplicate is added.
        viewModel.authState.observe(this, Observer<AuthState> {
            while (supportFragmentManager.popBackStackImmediate()) {
            }
            showFragment(it, "", false)
        })
    }

    /**
     * The intents carry the starting state that the viewModel block reads.
     * overridePendingTransition affects the transition just started or finished, so
     * applySlideTransition must be called right after startActivity or finish.
     */
    companion object Launcher {

        fun signInIntent(context: Context): Intent = Intent(context, AuthActivity::class.java)
                .putExtra("authState", AuthState.SIGN_IN)

        fun signUpIntent(context: Context): Intent = Intent(context, AuthActivity::class.java)
                .putExtra("authState", AuthState.SIGN_UP)

        fun applySlideTransition(activity: Activity) {
            activity.overridePendingTransition(R.anim.slide_bottom_to_top, android.R.anim.fade_out)
        }
    }
}
