/*
 * Keeps the signed-in profile in the private "authInfo" shared preferences, reading and writing it
 * through the inherited getPref and setPref under the "profileInfo" key. Saving also sets
 * "hasEverLogin", which clearing leaves in place. loginState reports changes for observers.
 */
package com.welretec.welretec.model.repositories.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welretec.welretec.leak.LiveDataExtensionsKt;
import com.welretec.welretec.model.data.ProfileInfo;

import kotlin.jvm.internal.Reflection;

public final class ProfilePreferences extends PreferencesBase implements ProfileStore {

    /**
     * Starts false on each construction without reading any stored profile, so it changes only
     * after saveProfileInfo or clearProfile runs.
     */
    private final MutableLiveData<Boolean> loginState = LiveDataExtensionsKt.asMutableLiveData(Boolean.FALSE);

    public ProfilePreferences(Context context) {
        super(getPreferences(context));
    }

    private static SharedPreferences getPreferences(Context context) {
        SharedPreferences sp = context.getSharedPreferences("authInfo",
                Context.MODE_PRIVATE);
        return sp;
    }

    @Override
    public void clearProfile() {
        setPref("profileInfo", null);
        // postValue can be called from any thread and delivers on the main thread, so observers
        // see the change after this method returns.
        loginState.postValue(false);
    }

    @Override
    public ProfileInfo getProfileInfo() {
        return (ProfileInfo) getPref("profileInfo", Reflection.getOrCreateKotlinClass(ProfileInfo.class));
    }

    @Override
    public LiveData<Boolean> getLoginState() {
        return loginState;
    }

    @Override
    public void saveProfileInfo(ProfileInfo profileInfo) {
        setPref("profileInfo", profileInfo);
        setPref("hasEverLogin", true);
        loginState.postValue(true);
    }
}
