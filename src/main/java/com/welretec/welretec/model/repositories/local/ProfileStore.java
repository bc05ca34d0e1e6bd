/*
 * Contract for storing, reading and clearing the signed-in profile, and for observing login state.
 */
package com.welretec.welretec.model.repositories.local;

import androidx.lifecycle.LiveData;

import com.welretec.welretec.model.data.ProfileInfo;

public interface ProfileStore {

    ProfileInfo getProfileInfo();

    LiveData<Boolean> getLoginState();

    void saveProfileInfo(ProfileInfo profileInfo);

    void clearProfile();
}
