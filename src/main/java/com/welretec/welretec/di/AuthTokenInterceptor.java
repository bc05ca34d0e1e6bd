/*
 * OkHttp interceptor that reads the current profile from ProfileStore on each request and, when
 * the profile has a token, sends the request on with an Authorization bearer header.
 */
package com.welretec.welretec.di;

import com.welretec.welretec.model.data.ProfileInfo;
import com.welretec.welretec.model.repositories.local.ProfileStore;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class AuthTokenInterceptor implements Interceptor {
    final ProfileStore profileStore;

    AuthTokenInterceptor(ProfileStore profileStore) {
        this.profileStore = profileStore;
    }

    /**
     * Adds the stored profile's token as a bearer token to the request.
     *
     * @return response
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // newBuilder copies the request, so the original passed down the chain is left unchanged.
        Request.Builder requestBuilder = chain.request().newBuilder();
        ProfileInfo profileInfo = profileStore.getProfileInfo();
        String token;
        if (profileInfo != null) {
            token = profileInfo.getToken();
        } else {
            token = null;
        }

        // With no profile or a null token, the request goes on without the header.
        if (token!=null) {
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }
        return chain.proceed(requestBuilder.build());
    }

}
