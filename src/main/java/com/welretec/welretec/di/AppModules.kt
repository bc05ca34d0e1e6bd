/*
 * Declares the Koin modules that build the app's view models and collects them into one list. Each
 * definition gets its services from the container, either with get() or by constructor injection.
 * Values known only when a screen asks for a view model are read from the parameters passed at
 * that call with component1 and component2, so callers must pass them in the expected order. The
 * news inner list view model is declared once in each named scope. The like/dislike view model is
 * one shared instance that every details view model receives.
 */
package com.welretec.welretec.di

import com.welretec.welretec.model.data.news.TrustLevel
import com.welretec.welretec.ui.auth.AuthViewModel
import com.welretec.welretec.ui.auth.recovery.RecoveryViewModel
import com.welretec.welretec.ui.auth.signin.SignInViewModel
import com.welretec.welretec.ui.auth.signup.SignUpViewModel
import com.welretec.welretec.ui.home.HomeNavigationViewModel
import com.welretec.welretec.ui.home.RatingPromptViewModel
import com.welretec.welretec.ui.home.RatingDialogViewModel
import com.welretec.welretec.ui.home.AppUpdateViewModel
import com.welretec.welretec.ui.news.details.LikeDislikeNewsViewModel
import com.welretec.welretec.ui.news.details.NewsDetailsViewModel
import com.welretec.welretec.newsfeed.NewsListViewModel
import com.welretec.welretec.ui.news.list.inner.NewsInnerViewModel
import com.welretec.welretec.ui.saved.SavedNewsViewModel
import com.welretec.welretec.ui.search.SearchNewsViewModel
import com.welretec.welretec.ui.sources.NewsSourcesViewModel
import com.welretec.welretec.ui.splash.SplashViewModel
import org.koin.androidx.experimental.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val uiModule = module {
    // The caller must pass the intent as the first parameter, or reading component1 fails when the
    // view model is built.
    viewModel { SplashViewModel(get(), intent = it.component1()) }
    // Requesting this view model with no parameters gives a null newsViewModel. Passing one
    // parameter binds the parent news list view model.
    viewModel { NewsSourcesViewModel(localDataRepository = get(), analytics = get(), newsViewModel = if (it.size() != 0) it.component1<NewsListViewModel>() else null) }
    viewModel { HomeNavigationViewModel(shouldBeFinishedImmediately = it.component1(), localDataRepository = get()) }
    // The type-only form uses constructor injection and resolves every constructor argument from
    // the container.
    viewModel<AppUpdateViewModel>()
    viewModel<RatingPromptViewModel>()
    viewModel<RatingDialogViewModel>()
    viewModel<SavedNewsViewModel>()
    viewModel<SearchNewsViewModel>()
}

private val authModule = module {
    viewModel { AuthViewModel(authState = it.component1()) }
    viewModel { RecoveryViewModel(welretecRepository = get(), username = it.component1()) }
    viewModel {
        SignInViewModel(
            welretecRepository = get(),
            localAuthRepository = get(),
            username = it.component1()
        )
    }
    viewModel {
        SignUpViewModel(
            welretecRepository = get(),
            localAuthRepository = get(),
            username = it.component1()
        )
    }
}

private val newsModule = module {
    viewModel<NewsListViewModel>()
    // One inner list view model per trust filter, each in the scope named after it
    scope(named("")) {
        // With exactly one parameter (the source), newsTrustType is null. With (source,
        // TrustLevel.FAKE), it becomes FAKE.
        viewModel { NewsInnerViewModel(welretecRepository = get(), localDataRepository = get(), source = it.component1(), newsTrustType = if (it.size() == 1) null else it.component2<TrustLevel>(), analytics = get()) }
    }

    // The scope is named with the enum's name string, so a lookup must use TrustLevel.FAKE.name.
    scope(named(TrustLevel.FAKE.name)) {
        viewModel { NewsInnerViewModel(welretecRepository = get(), localDataRepository = get(), source = it.component1(), newsTrustType = if (it.size() == 1) null else it.component2<TrustLevel>(), analytics = get()) }
    }
    scope(named(TrustLevel.TRUSTED.name)) {
        viewModel { NewsInnerViewModel(welretecRepository = get(), localDataRepository = get(), source = it.component1(), newsTrustType = if (it.size() == 1) null else it.component2<TrustLevel>(), analytics = get()) }
    }
    // Declared as single, not viewModel, so every NewsDetailsViewModel gets the same instance. It
    // is built on first request because createdAtStart is false.
    single(createdAtStart = false) { LikeDislikeNewsViewModel(remoteDataSource = get()) }
    // The parameters must be given as source first, then newsItem.
    viewModel {
        NewsDetailsViewModel(
            likeDislikeNewsViewModel = get(),
            authRepository = get(),
            localDBRepository = get(),
            localDataRepository = get(),
            welretecRepository = get(),
            analytics = get(),
            source = it.component1(),
            newsItem = it.component2()
        )
    }
}

val modules = listOf(
    uiModule,
    authModule,
    newsModule
)
