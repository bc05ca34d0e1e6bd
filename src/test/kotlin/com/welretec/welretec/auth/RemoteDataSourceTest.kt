/*
 * Checks RemoteDataSource against a stub server that is started once per class on a free port. Its
 * data and auth addresses are put into system properties before any test builds a Koin graph. Each
 * test starts Koin with the app's own three modules, takes remote and profiles from that graph,
 * and stops Koin afterwards. call runs a request on the IO dispatcher while the test thread turns
 * the main looper every 5 ms. failure returns the exception a call throws, or fails the test if
 * the call returns normally.
 */
package com.welretec.welretec.auth

import android.app.Application
import android.os.Looper
import com.welretec.welretec.auth.token.RemoteDataSource
import com.welretec.welretec.di.AppModule
import com.welretec.welretec.di.DataModule
import com.welretec.welretec.di.NetworkModule
import com.welretec.welretec.leak.errors.EmptyMessageException
import com.welretec.welretec.model.data.lang.Language
import com.welretec.welretec.model.data.location.Location
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.PreviewNewsItem
import com.welretec.welretec.model.data.news.TrustLevel
import com.welretec.welretec.model.repositories.local.ProfileStore
import com.welretec.welretec.ui.news.details.NewsReaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubserver.StubServer

/** Every server call of the app through RemoteDataSource as its Koin modules build it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteDataSourceTest {

    private lateinit var remote: RemoteDataSource
    private lateinit var profiles: ProfileStore

    @Before
    fun setUp() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(AppModule.getModule(), NetworkModule.getModule(), DataModule.getModule()))
        }.koin
        remote = koin.get()
        profiles = koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    // Retrofit hands results to the main thread, so the call runs elsewhere while the main looper turns.
    private fun <T> call(block: suspend RemoteDataSource.() -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { remote.block() }
        // Without the idle call, results posted to the main looper would never run and this loop
        // would never end.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The block has already completed, so await returns at once or rethrows the block's
        // exception.
        return runBlocking { result.await() }
    }

    private fun failure(block: suspend RemoteDataSource.() -> Any?): Throwable =
        try {
            call(block)
            // fail throws AssertionError, which is an Error and so passes the catch of Exception;
            // the throw after it only gives the try a Nothing type.
            fail("expected a failure")
            throw AssertionError()
        } catch (e: Exception) {
            // The exception is returned as caught, so tests check its class, for example an
            // HttpException with code 404.
            e
        }

    @Test
    fun newsListFollowsSourceTrustLanguageAndRegion() {
        // Compares the uids as sets, so the order the server returns is not checked.
        fun ids(source: NewsSource, trust: TrustLevel?, language: Language, location: Location) =
            call { fetchArticles(source, trust, language, location, null) }.map { it.uid }.toSet()

        assertEquals(setOf("en01", "en03", "en05"), ids(NewsSource.All, null, Language.English, Location.US))
        assertEquals(setOf("en07", "en08"), ids(NewsSource.Sport, null, Language.English, Location.World))
        // Adding the TRUSTED filter narrows the sport list from en07 and en08 to en07 alone.
        assertEquals(setOf("en07"), ids(NewsSource.Sport, TrustLevel.TRUSTED, Language.English, Location.World))
        assertEquals(setOf("es04", "es08"), ids(NewsSource.All, TrustLevel.FAKE, Language.Spanish, Location.US))
        val item = call { fetchArticles(NewsSource.Travel, TrustLevel.TRUSTED, Language.English, Location.US, null) }.single()
        assertEquals(TrustLevel.TRUSTED, item.trustLevel)
        // The item's video address must point at the loopback host where the stub server runs.
        assertTrue(item.videoUrl!!.startsWith("http://127.0.0.1"))
    }

    @Test
    fun articleByIdAndUnknownArticle() {
        val article = call { fetchArticleDetails("en02") }
        assertEquals("Storm closes mountain pass for the second day", article.title)
        assertTrue(article.previewText.isNotEmpty())
        assertEquals(404, (failure { fetchArticleDetails("nope") } as HttpException).code())
    }

    @Test
    fun searchPagesAndEmptyResult() {
        val first = call { searchNews(Language.English, Location.World, "video", 1) }
        assertTrue(first.isNotEmpty())
        assertTrue(first.all { it is PreviewNewsItem && ("video" in it.title.lowercase() || "video" in it.previewText.lowercase()) })
        // Page 2 of the same query is empty, so every match fits on page 1; a word with no match
        // gives no items at all.
        assertTrue(call { searchNews(Language.English, Location.World, "video", 2) }.isEmpty())
        assertTrue(call { searchNews(Language.English, Location.World, "zzzz", 1) }.isEmpty())
    }

    @Test
    fun signUpLogInReactAndReset() {
        val signedUp = call { register("reader1", "reader1@example.org", "password1") }
        assertEquals("reader1", signedUp.userName)
        // A user name that differs from reader1 only in case is refused, and the exception carries
        // a non-blank server message.
        val taken = failure { register("Reader1", "other@example.org", "password1") }
        assertTrue(taken is EmptyMessageException && !taken.message.isNullOrBlank())

        val profile = call { login("reader1", "password1") }
        assertEquals(signedUp.uid, profile.uid)
        // The profile is stored before reacting, because reactions are sent for the stored
        // profile.
        profiles.saveProfileInfo(profile)
        call { reactToArticle("en01", NewsReaction.LIKE) }
        call { reactToArticle("en01", NewsReaction.DISLIKE) }
        assertTrue(failure { reactToArticle("nope", NewsReaction.LIKE) } is EmptyMessageException)

        call { requestPasswordReset("reader1@example.org") }
        // An address with no account fails with IllegalStateException, not with the server-message
        // exception.
        assertTrue(failure { requestPasswordReset("nobody") } is IllegalStateException)
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndClearsTheStoredProfile() {
        call { register("reader2", "reader2@example.org", "password2") }
        profiles.saveProfileInfo(call { login("reader2", "password2") })

        val wrong = failure { login("reader2", "wrong-password") }
        assertTrue(wrong is EmptyMessageException && !wrong.message.isNullOrBlank())
        // A failed login clears the stored profile, so the reaction after it fails with
        // EmptyMessageException.
        assertNull(profiles.profileInfo)
        assertTrue(failure { reactToArticle("en01", NewsReaction.LIKE) } is EmptyMessageException)
    }

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the server pick any free port.
            server = StubServer.start(0)
            // Set once for the class, before setUp builds any Koin graph from the app's modules.
            System.setProperty("welretec.dataApiUrl", server.dataBaseUrl())
            System.setProperty("welretec.authApiUrl", server.authBaseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
