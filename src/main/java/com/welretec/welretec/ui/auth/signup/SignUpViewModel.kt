/*
 * Validates the sign-up form held in the base state and, once every field passes, registers the
 * account remotely and stores the returned profile locally. The four ObservableString fields are
 * built in the constructor with lambdas that format their error text from resources. signUp reads
 * them, flags each failing field, and only then starts the background work. That work finishes by
 * pushing an event to signUpResults for the screen to observe.
 */
package com.welretec.welretec.ui.auth.signup

import androidx.lifecycle.MutableLiveData
import com.welretec.welretec.auth.token.RemoteDataSource
import com.welretec.welretec.model.repositories.local.ProfileStore
import com.welretec.welretec.ui.base.BaseStateViewModel
import com.welretec.welretec.ui.base.Idle
import com.welretec.welretec.ui.base.NoError
import com.welretec.welretec.ui.base.observable.ObservableString
import com.welretec.welretec.ui.base.validation.isEmailValid
import com.welretec.welretec.ui.base.validation.isPasswordValid
import com.welretec.welretec.ui.base.validation.isUserNameValid
import io.scal.welretec.R

class SignUpViewModel(
    private val welretecRepository: RemoteDataSource,
    private val localAuthRepository: ProfileStore,
    username: String
): BaseStateViewModel<SignUpForm>(
    Idle.INSTANCE,
    NoError.INSTANCE,
    SignUpForm(
        ObservableString(username) { it.getString(R.string.auth_error_username, 6, 20) },
        ObservableString("") { it.getString(R.string.auth_error_email) },
        ObservableString("") { it.getString(R.string.auth_error_password, 8) },
        ObservableString("") { it.getString(R.string.auth_error_password_confirmation) }
    )
) {

    // signUpResults is this same LiveData under a public name.
    private val signUpResult = MutableLiveData<SignUpEvent>()
    val signUpResults: MutableLiveData<SignUpEvent> = signUpResult

    fun signUp() {
        val formData = dataState.value ?: return

        // Null text counts as empty, so an untouched field is validated as an empty string.
        val username = formData.username.stringValue ?: ""
        val email = formData.email.stringValue ?: ""
        val password = formData.password.stringValue ?: ""
        val passwordConfirmation = formData.passwordConfirmation.stringValue ?: ""

        // Every check below runs even after one fails, so all invalid fields show their error at
        // once; a passing field's flag is not cleared here.
        var isValidated = true

        if (!username.isUserNameValid()) {
            formData.username.isErrorShown = true
            isValidated = false
        }

        if (!email.isEmailValid()) {
            formData.email.isErrorShown = true
            isValidated = false
        }

        if (!password.isPasswordValid()) {
            formData.password.isErrorShown = true
            isValidated = false
        }

        // Compared exactly, case included, e.g. "Secret12" against "secret12" flags the
        // confirmation field.
        if (password != passwordConfirmation) {
            formData.passwordConfirmation.isErrorShown = true
            isValidated = false
        }

        if (isValidated) {
            // Register and save run in order in the first block, so if register throws the profile
            // is never saved.
            launchIOAsync({
                val profile = welretecRepository.register(username, email, password)
                localAuthRepository.saveProfileInfo(profile)
            }, {
                // On success the fragment finishes the auth flow.
                signUpResult.value = SignUpEvent.OpenSignIn.INSTANCE
            })
        }
    }
}
