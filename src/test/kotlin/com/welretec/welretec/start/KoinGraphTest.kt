/*
 * Starts the app through AppHost and asks the global Koin container for each screen's view model
 * with the parameters the test gives, so a missing definition or a mismatched parameter throws and
 * fails the test. It also checks that LikeDislikeNewsViewModel comes back as the same instance
 * twice and that NewsInnerViewModel instances differ between scopes.
 */
package com.welretec.welretec.start

import android.content.Intent
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.model.data.news.NewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.TrustLevel
import com.welretec.welretec.newsfeed.NewsListViewModel
import com.welretec.welretec.ui.auth.AuthState
import com.welretec.welretec.ui.auth.AuthViewModel
import com.welretec.welretec.ui.auth.recovery.RecoveryViewModel
import com.welretec.welretec.ui.auth.signin.SignInViewModel
import com.welretec.welretec.ui.auth.signup.SignUpViewModel
import com.welretec.welretec.ui.home.AppUpdateViewModel
import com.welretec.welretec.ui.home.HomeNavigationViewModel
import com.welretec.welretec.ui.home.RatingDialogViewModel
import com.welretec.welretec.ui.home.RatingPromptViewModel
import com.welretec.welretec.ui.news.details.LikeDislikeNewsViewModel
import com.welretec.welretec.ui.news.details.NewsDetailsViewModel
import com.welretec.welretec.ui.news.list.inner.NewsInnerViewModel
import com.welretec.welretec.ui.saved.SavedNewsViewModel
import com.welretec.welretec.ui.search.SearchNewsViewModel
import com.welretec.welretec.ui.sources.NewsSourcesViewModel
import com.welretec.welretec.ui.splash.SplashViewModel
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/** Koin as WelretecApp starts it builds every view model the screens ask for, with the parameters they pass. */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyScreenViewModelResolves() {
        AppHost.start()
        val koin = GlobalContext.get().koin
        koin.get<SplashViewModel> { parametersOf(Intent()) }
        val news = koin.get<NewsListViewModel>()
        koin.get<NewsSourcesViewModel>()
        // NewsSourcesViewModel must resolve both with no parameter and with the news list view
        // model.
        koin.get<NewsSourcesViewModel> { parametersOf(news) }
        koin.get<HomeNavigationViewModel> { parametersOf(false) }
        koin.get<AppUpdateViewModel>()
        koin.get<RatingPromptViewModel>()
        koin.get<RatingDialogViewModel>()
        koin.get<SavedNewsViewModel>()
        koin.get<SearchNewsViewModel>()
        koin.get<AuthViewModel> { parametersOf(AuthState.SIGN_IN) }
        koin.get<RecoveryViewModel> { parametersOf("reader") }
        koin.get<SignInViewModel> { parametersOf("reader") }
        koin.get<SignUpViewModel> { parametersOf("reader") }
        val item = NewsItem("en01", "Title", null, null, "http://127.0.0.1/page", "Feed", 0L, 0.9)
        koin.get<NewsDetailsViewModel> { parametersOf(NewsSource.All, item) }
        // Two lookups return the very same object, so the graph holds one shared instance of this
        // view model.
        assertSame(koin.get<LikeDislikeNewsViewModel>(), koin.get<LikeDislikeNewsViewModel>())

        // Scope ids pair a source with a trust level, and the qualifier is named by the trust
        // level's name (empty for none). getOrCreateScope reuses a scope whose id already exists.
        val all = koin.getOrCreateScope("All:", named("")).get<NewsInnerViewModel> { parametersOf(NewsSource.All) }
        val trusted = koin.getOrCreateScope("Sport:TRUSTED", named(TrustLevel.TRUSTED.name))
            .get<NewsInnerViewModel> { parametersOf(NewsSource.Sport, TrustLevel.TRUSTED) }
        koin.getOrCreateScope("Sport:FAKE", named(TrustLevel.FAKE.name)).get<NewsInnerViewModel> { parametersOf(NewsSource.Sport, TrustLevel.FAKE) }
        // Separate scopes yield separate instances.
        assertNotSame(all, trusted)
    }
}
