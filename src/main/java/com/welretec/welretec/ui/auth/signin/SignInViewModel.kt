/*
 * Drives the sign-in form. It validates the username and password held in its data state, marking
 * each invalid field so it shows its error. When both fields pass, it logs in through the remote
 * data source, stores the returned profile locally and then publishes a Completed event.
 */
package com.welretec.welretec.ui.auth.signin

import androidx.lifecycle.MutableLiveData
import com.welretec.welretec.auth.token.RemoteDataSource
import com.welretec.welretec.model.repositories.local.ProfileStore
import com.welretec.welretec.ui.base.BaseStateViewModel
import com.welretec.welretec.ui.base.Idle
import com.welretec.welretec.ui.base.NoError
import com.welretec.welretec.ui.base.observable.ObservableString
import com.welretec.welretec.ui.base.validation.isPasswordValid
import com.welretec.welretec.ui.base.validation.isUserNameValid
import io.scal.welretec.R

class SignInViewModel constructor(
        private val welretecRepository: RemoteDataSource,
        private val localAuthRepository: ProfileStore,
                                  username: String

) : BaseStateViewModel<CredentialsState>(
        Idle.INSTANCE,
        NoError.INSTANCE,
        CredentialsState(
                ObservableString(username) {
                    // minimum and maximum username length
                    it.getString(R.string.auth_error_username, 6, 20)
                },
                ObservableString("") {
                    // minimum password length
                    it.getString(R.string.auth_error_password, 8)
                }
        )
) {

    private val mutableState = MutableLiveData<SignInEvent>()
    val state: MutableLiveData<SignInEvent> = mutableState

    fun signIn() {
        // Without a data state there is nothing to read, so the call returns silently.
        val current = dataState.value ?: return
        val username = current.username.stringValue ?: ""
        val password = current.password.stringValue ?: ""

        // Both checks run before either error flag is set, so both fields can show errors from one
        // tap. For example, username "ab" with an empty password flags both fields and sends no
        // request.
        val isUsernameValid = username.isUserNameValid()
        val isPasswordValid = password.isPasswordValid()

        if (!isUsernameValid) {
            current.username.isErrorShown = true
        }
        if (!isPasswordValid) {
            current.password.isErrorShown = true
        }

        // The network call starts only when both fields are valid.
        if (isUsernameValid && isPasswordValid) {
            launchIOAsync(
                    {

                        val profileInfo = welretecRepository.login(
                                username = username,
                                password = password
                        )

                        // This runs only after login returns, so if login throws, no profile is
                        // saved.
                        localAuthRepository.saveProfileInfo(profileInfo)

                    },
                    {
                        // Completed is published only after the first block has both logged in and
                        // saved the profile.
                        mutableState.value = SignInEvent.Completed.INSTANCE
                    }
            )
        }
    }
}
