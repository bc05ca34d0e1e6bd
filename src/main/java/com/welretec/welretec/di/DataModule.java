/*
 * Builds one Koin module with four definitions: a SavedNewsStore made as PreferencesStorageImpl,
 * AppSettings made as LocalDataRepository, a ProfileStore made as ProfilePreferences, and a
 * RemoteDataSource made as WelretecRepository. Each factory resolves its dependencies from the
 * scope when it runs. The Context, the AnalyticsTracker and the two Retrofit instances named
 * dataApi and authApi must therefore be declared in another module loaded into the same container.
 * getModule hands out the one Module built when the class loads.
 */
package com.welretec.welretec.di;

import android.content.Context;

import com.welretec.welretec.auth.token.RemoteDataSource;
import com.welretec.welretec.auth.token.WelretecRepository;
import com.welretec.welretec.data.remote.api.NewsApi;
import com.welretec.welretec.data.remote.api.UserApi;
import com.welretec.welretec.leak.analytics.AnalyticsTracker;
import com.welretec.welretec.model.repositories.local.AppSettings;
import com.welretec.welretec.model.repositories.local.LocalDataRepository;
import com.welretec.welretec.model.repositories.local.ProfilePreferences;
import com.welretec.welretec.model.repositories.local.ProfileStore;
import com.welretec.welretec.model.repositories.local.SavedNewsStore;
import com.welretec.welretec.model.repositories.local.PreferencesStorageImpl;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.dsl.ModuleKt;

import retrofit2.Retrofit;

/**
 * Koin module wiring local storage, repositories and the remote data source. All its bindings are
 * declared with no qualifier, so each type can be resolved only once per container.
 */
public final class DataModule {
    // Every definition below is registered as a singleton.
    private static final Module module = ModuleKt.module(false, false, module -> {
        Kind kind = Kind.Single;

        // The binding is under the interface type, not the implementation. Callers must ask for
        // SavedNewsStore; a lookup of PreferencesStorageImpl does not match this definition.
        BeanDefinition<SavedNewsStore> preferencesStorageDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SavedNewsStore.class));
        preferencesStorageDefinition.setDefinition((scope, parameters) -> new PreferencesStorageImpl(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
        preferencesStorageDefinition.setKind(kind);
        // Options(false, false) means the instance is not created at start and this definition
        // does not override another of the same type.
        module.declareDefinition(preferencesStorageDefinition, new Options(false, false));

        BeanDefinition<AppSettings> localDataRepositoryDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppSettings.class));
        // LocalDataRepository receives the SavedNewsStore singleton declared above, so both share
        // one instance.
        localDataRepositoryDefinition.setDefinition((scope, parameters) -> new LocalDataRepository(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (SavedNewsStore) scope.get(Reflection.getOrCreateKotlinClass(SavedNewsStore.class), null, null),
                (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)));
        localDataRepositoryDefinition.setKind(kind);
        module.declareDefinition(localDataRepositoryDefinition, new Options(false, false));

        BeanDefinition<ProfileStore> profileStoreDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProfileStore.class));
        profileStoreDefinition.setDefinition((scope, parameters) -> new ProfilePreferences(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
        profileStoreDefinition.setKind(kind);
        module.declareDefinition(profileStoreDefinition, new Options(false, false));

        BeanDefinition<RemoteDataSource> remoteDataSourceDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RemoteDataSource.class));
        // The two Retrofit instances are told apart only by name. If either name is not declared,
        // resolving RemoteDataSource throws the first time it is requested.
        remoteDataSourceDefinition.setDefinition((scope, parameters) -> {
            StringQualifier dataQualifier = QualifierKt.named("dataApi");
            Retrofit dataRetrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), dataQualifier, null);
            StringQualifier authQualifier = QualifierKt.named("authApi");
            Retrofit authRetrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), authQualifier, null);
            // create builds the API proxies each time this factory runs, which for a singleton is
            // once per container.
            NewsApi dataApi = dataRetrofit.create(NewsApi.class);
            UserApi authApi = authRetrofit.create(UserApi.class);
            ProfileStore profileStore = (ProfileStore) scope.get(
                    Reflection.getOrCreateKotlinClass(ProfileStore.class), null, null);
            // WelretecRepository gets the news API from the dataApi instance, the user API from
            // the authApi instance, and the ProfileStore singleton declared above.
            return new WelretecRepository(dataApi, authApi, profileStore);
        });
        remoteDataSourceDefinition.setKind(kind);
        module.declareDefinition(remoteDataSourceDefinition, new Options(false, false));

        // The module lambda is a Kotlin function returning Unit, so it must return Unit.INSTANCE.
        return Unit.INSTANCE;
    });

    public static final Module getModule() {
        return module;
    }
}
