/*
 * Drives the password-recovery form. It keeps the email field, prefilled with the passed username,
 * in its data state. When that field is not blank, it requests a password reset through the remote
 * data source via launchIOAsync and then publishes a Sent event.
 */
package com.welretec.welretec.ui.auth.recovery

import androidx.lifecycle.MutableLiveData
import com.welretec.welretec.auth.token.RemoteDataSource
import com.welretec.welretec.ui.base.BaseStateViewModel
import com.welretec.welretec.ui.base.Idle
import com.welretec.welretec.ui.base.NoError
import com.welretec.welretec.ui.base.observable.ObservableString
import io.scal.welretec.R

class RecoveryViewModel(
        private val welretecRepository: RemoteDataSource,
                        username: String

) : BaseStateViewModel<EmailState>(
        Idle.INSTANCE,
        NoError.INSTANCE,
        EmailState(ObservableString(username) { it.getString(R.string.auth_error_not_empty) })
) {

    private val mutableState = MutableLiveData<RecoveryEvent>()
    val state: MutableLiveData<RecoveryEvent> = mutableState

    fun recover() {
        // With no data state yet, the call does nothing.
        val current = dataState.value ?: return
        val email = current.email.stringValue ?: ""

        when {
            // A blank or whitespace-only email only reveals the field's not-empty error; no
            // request is sent.
            email.isBlank() -> current.email.isErrorShown = true
            else            -> launchIOAsync(
                    {

                        welretecRepository.requestPasswordReset(email)

                    },
                    {
                        // This is set only after requestPasswordReset returns from the first
                        // block.
                        mutableState.value = RecoveryEvent.Sent.INSTANCE
                    }
            )
        }
    }
}
