package com.welretec.welretec.di

import com.welretec.welretec.model.data.news.TrustLevel
import com.welretec.welretec.ui.auth.AuthViewModel
import com.welretec.welretec.ui.auth.recovery.RecoveryViewModel
import com.welretec.welretec.ui.auth.signin.SignInViewModel
import com.welretec.welretec.ui.auth.signup.SignUpViewModel
import com.welretec.welretec.ui.home.HomeNavigationViewModel
import com.welretec.welretec.ui.home.LevelOfTrustModalViewModel
import com.welretec.welretec.ui.home.RatingDialogViewModel
import com.welretec.welretec.ui.home.UpdateViewModel
import com.welretec.welretec.ui.news.details.LikeDislikeNewsViewModel
import com.welretec.welretec.ui.news.details.NewsDetailsViewModel
import com.welretec.welretec.ui.news.list.NewsViewModel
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
    // The intent parameter is required. Requesting this without parameters throws.
    viewModel { SplashViewModel(get(), intent = it.component1()) }
    // With no parameters, parentViewModel is null. The size check avoids reading component1 from
    // an empty set, which would throw.
    viewModel { NewsSourcesViewModel(appSettings = get(), analyticsTracker = get(), parentViewModel = if (it.size() != 0) it.component1<NewsViewModel>() else null) }
    viewModel { HomeNavigationViewModel(isDarkMode = it.component1(), appSettings = get()) }
    // Every constructor argument here is resolved with get(), so each needs its own definition.
    viewModel<UpdateViewModel>()
    viewModel<LevelOfTrustModalViewModel>()
    viewModel<RatingDialogViewModel>()
    viewModel<SavedNewsViewModel>()
    viewModel<SearchNewsViewModel>()
}

private val authModule = module {
    viewModel { AuthViewModel(authMode = it.component1()) }
    viewModel { RecoveryViewModel(remoteDataSource = get(), returnDeepLink = it.component1()) }
    viewModel {
        SignInViewModel(
            remoteDataSource = get(),
            profileStore = get(),
            returnDeepLink = it.component1()
        )
    }
    viewModel {
        SignUpViewModel(
            remoteDataSource = get(),
            profileStore = get(),
            returnDeepLink = it.component1()
        )
    }
}

private val newsModule = module {
    viewModel<NewsViewModel>()
    // One inner list view model per trust filter, each in the scope named after it
    scope(named("")) {
        // One parameter means no trust filter and trustLevel stays null. With two, the second must
        // be a TrustLevel. With none, component1 throws.
        viewModel { NewsInnerViewModel(remoteDataSource = get(), appSettings = get(), newsSource = it.component1(), trustLevel = if (it.values.size == 1) null else it.component2<TrustLevel>(), analyticsTracker = get()) }
    }

    // The qualifier is the enum constant's name, so renaming a TrustLevel constant changes which
    // scope name a caller must open to reach this definition.
    scope(named(TrustLevel.FAKE.name)) {
        viewModel { NewsInnerViewModel(remoteDataSource = get(), appSettings = get(), newsSource = it.component1(), trustLevel = if (it.values.size == 1) null else it.component2<TrustLevel>(), analyticsTracker = get()) }
    }
    scope(named(TrustLevel.TRUSTED.name)) {
        viewModel { NewsInnerViewModel(remoteDataSource = get(), appSettings = get(), newsSource = it.component1(), trustLevel = if (it.values.size == 1) null else it.component2<TrustLevel>(), analyticsTracker = get()) }
    }
    // A single instance is shared by every NewsDetailsViewModel. It is built on the first request
    // and is not cleared with any one screen.
    single(createdAtStart = false) { LikeDislikeNewsViewModel(remoteDataSource = get()) }
    viewModel {
        NewsDetailsViewModel(
            likeDislikeNewsViewModel = get(),
            profileStore = get(),
            savedNewsStore = get(),
            appSettings = get(),
            remoteDataSource = get(),
            analyticsTracker = get(),
            newsSource = it.component1(),
            initialNews = it.component2()
        )
    }
}

val modules = listOf(
    uiModule,
    authModule,
    newsModule
)
