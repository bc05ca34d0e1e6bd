package com.welretec.welretec.di;

import android.content.Context;

import com.welretec.welretec.auth.token.RemoteDataSource;
import com.welretec.welretec.auth.token.RemoteDataSourceImpl;
import com.welretec.welretec.auth.token.api.WelretecAuthApi;
import com.welretec.welretec.auth.token.api.WelretecDataApi;
import com.welretec.welretec.core.util.StorageHelper;
import com.welretec.welretec.model.repositories.local.LocalDataRepository;
import com.welretec.welretec.model.repositories.local.LocalDataRepositoryImpl;
import com.welretec.welretec.model.repositories.local.LocalNewsRepository;
import com.welretec.welretec.model.repositories.local.LocalNewsRepositoryImpl;
import com.welretec.welretec.model.repositories.local.PreferencesStorage;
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
 * Koin module wiring local storage, repositories and the remote data source. All four bindings are
 * declared with no qualifier, so each type can be resolved only once per container.
 */
public final class AppModule2 {
    // Every definition below is registered as a singleton.
    private static final Module appModule = ModuleKt.module(false, false, module -> {
        // One Kind.Single value is shared by every definition, so each binding is created once on
        // first lookup and reused afterwards.
        Kind kind = Kind.Single;

        BeanDefinition<PreferencesStorage> preferencesStorageDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PreferencesStorage.class));
        // Requires a Context to be registered elsewhere in the container; resolving this binding
        // fails if none is.
        preferencesStorageDefinition.setDefinition((scope, parameters) -> new PreferencesStorageImpl(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
        preferencesStorageDefinition.setKind(kind);
        module.declareDefinition(preferencesStorageDefinition, new Options(false, false));

        BeanDefinition<LocalDataRepository> localDataRepositoryDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LocalDataRepository.class));
        localDataRepositoryDefinition.setDefinition((scope, parameters) -> new LocalDataRepositoryImpl(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
        localDataRepositoryDefinition.setKind(kind);
        module.declareDefinition(localDataRepositoryDefinition, new Options(false, false));

        BeanDefinition<LocalNewsRepository> localNewsRepositoryDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LocalNewsRepository.class));
        // Depends on the LocalDataRepository binding above and on a StorageHelper binding from
        // another module; all three must resolve or creation fails.
        localNewsRepositoryDefinition.setDefinition((scope, parameters) -> new LocalNewsRepositoryImpl(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (LocalDataRepository) scope.get(Reflection.getOrCreateKotlinClass(LocalDataRepository.class), null, null),
                (StorageHelper) scope.get(Reflection.getOrCreateKotlinClass(StorageHelper.class), null, null)));
        localNewsRepositoryDefinition.setKind(kind);
        module.declareDefinition(localNewsRepositoryDefinition, new Options(false, false));

        BeanDefinition<RemoteDataSource> remoteDataSourceDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RemoteDataSource.class));
        // Needs two distinct Retrofit instances registered under the names "dataApi" and
        // "authApi"; an unqualified Retrofit binding would not satisfy either lookup.
        remoteDataSourceDefinition.setDefinition((scope, parameters) -> {
            StringQualifier dataQualifier = QualifierKt.named("dataApi");
            Retrofit dataRetrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), dataQualifier, null);
            StringQualifier authQualifier = QualifierKt.named("authApi");
            Retrofit authRetrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), authQualifier, null);
            // The API interfaces are built here rather than bound, so they are created once,
            // together with the singleton data source.
            WelretecDataApi dataApi = dataRetrofit.create(WelretecDataApi.class);
            WelretecAuthApi authApi = authRetrofit.create(WelretecAuthApi.class);
            PreferencesStorage preferencesStorage = (PreferencesStorage) scope.get(
                    Reflection.getOrCreateKotlinClass(PreferencesStorage.class), null, null);
            return new RemoteDataSourceImpl(dataApi, authApi, preferencesStorage);
        });
        remoteDataSourceDefinition.setKind(kind);
        module.declareDefinition(remoteDataSourceDefinition, new Options(false, false));

        // The module lambda must return Unit to satisfy the Kotlin function type.
        return Unit.INSTANCE;
    });

    public static final Module getAppModule() {
        return appModule;
    }
}
