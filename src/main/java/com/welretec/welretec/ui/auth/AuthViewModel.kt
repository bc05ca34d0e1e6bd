/*
 * Holds the current authorization screen state, seeded from the constructor, and exposes it
 * read-only as LiveData for the activity to observe.
 */
package com.welretec.welretec.ui.auth

import androidx.lifecycle.LiveData
import com.welretec.welretec.leak.asMutableLiveData
import com.welretec.welretec.ui.base.BaseViewModel

class AuthViewModel constructor(
        authState: AuthState
) : BaseViewModel() {

    private val mutableAuthState = authState.asMutableLiveData()
    val authState: LiveData<AuthState> = mutableAuthState

}
