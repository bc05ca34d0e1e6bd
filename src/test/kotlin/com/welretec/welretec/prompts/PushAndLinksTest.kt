/*
 * Delivers a push message straight to the app's messaging service and opens deep links in the
 * splash, checking that each ends with Home started and the article's details activity on top of
 * it. started() drains Robolectric's record of started activities, so each check sees only what
 * started since the last drain. The recorded intents are then run through AppHost so that the
 * splash and Home can do their own navigation. The Branch case first gets a link from
 * NewsDetailsViewModel's share event, then waits for Branch's SDK to hold the link's params before
 * the splash is let on.
 */
package com.welretec.welretec.prompts

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.host.AppHost.until
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.base.WelretecFirebaseMessagingService
import com.welretec.welretec.ui.home.HomeActivity
import com.welretec.welretec.ui.news.details.NewsDetailsViewModel
import com.welretec.welretec.ui.news.details.NewsFullDetailsActivity
import com.welretec.welretec.ui.splash.SplashActivity
import io.branch.referral.Branch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages (J20) and deep links (J21). */
@RunWith(RobolectricTestRunner::class)
class PushAndLinksTest {

    @After
    fun tearDown() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The activities the app started since the last call, oldest first. */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /** The splash has sent the user Home and the article [id] over it (with its [title] when given). */
    private fun assertArticleOverHome(id: String, intents: List<Intent>, title: String? = null) {
        // Matched by class name; component!! fails for an intent that names no component.
        assertEquals(listOf(HomeActivity::class.java.name, NewsFullDetailsActivity::class.java.name), intents.map { it.component!!.className })
        // The article travels as a Serializable extra under "newsItem"; the cast throws if another
        // type is stored there.
        val item = intents[1].getSerializableExtra("newsItem") as BaseNewsItem
        assertEquals(id, item.uid)
        if (title != null) assertEquals(title, item.title)
    }

    @Test
    fun aPushMessageShowsOnTheAppsChannelAndItsTapOpensTheArticleOverHome() {
        AppHost.start()
        GlobalContext.get().koin.get<AppSettings>().incrementOpenedCount() // a user who has been Home before
        // handleIntent takes a raw RECEIVE intent in the shape FCM delivers: the gcm.notification
        // extras give the title and body, and "id" is expected to reach the splash (checked
        // below).
        Robolectric.buildService(WelretecFirebaseMessagingService::class.java).create().get().handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "Breaking")
                .putExtra("gcm.notification.body", "Storm closes mountain pass")
                .putExtra("id", "en02")
                .putExtra("category", "0"))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the message produced no notification or more than one.
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("welretec_news", shown.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel(shown.channelId).importance)
        assertEquals("Breaking" to "Storm closes mountain pass",
            shown.extras.getString("android.title") to shown.extras.getString("android.text"))

        // Firing the PendingIntent only records the start in the shadow, where started() finds it.
        shown.contentIntent.send()
        val splash = started().single()
        assertEquals(SplashActivity::class.java.name to "en02", splash.component!!.className to splash.getStringExtra("id"))
        AppHost.start(splash)
        // The 2000 ms give the splash time to finish and start Home, which is read from the record
        // next.
        AppHost.settle(2000)
        val home = started().single()
        AppHost.start(home)
        AppHost.settle(500)
        // Home starts the article itself, so the expected list is Home's own intent followed by
        // what Home started.
        assertArticleOverHome("en02", listOf(home) + started())
    }

    @Test
    fun aWelretecLinkAndABranchLinkOpenTheArticleOverHome() {
        AppHost.start()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("welretec://open")).putExtra("article_id", "en05")
        // The manifest's resolution of the link inside this package names the activity that takes
        // it; the splash is built with that class name.
        val target = app.packageManager.resolveActivity(link.setPackage(app.packageName), 0)!!.activityInfo
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link.setClassName(app, target.name)).setup()
        AppHost.settle(2000)
        assertArticleOverHome("en05", started())

        // Share makes a Branch link for an article, through Branch's SDK and the stub server's stand-in.
        val title = "Local rowing team wins the lake championship"
        val details = GlobalContext.get().koin.get<NewsDetailsViewModel> { parametersOf(NewsSource.All, BaseNewsItem("en07", title, "", 0L)) }
        var shared: String? = null
        // observeForever needs no lifecycle owner; until polls until the event has set shared.
        details.shareEvents.observeForever { shared = it.text }
        details.shareNewsItem(app)
        assertTrue(until { shared != null })

        // The user leaves the app and taps the link: Android opens the splash with it as the intent's data.
        // The splash's clock stands still until the SDK has the link's data from the stand-in (within 20 s).
        splash.pause().stop()
        // The link is the last space-separated word of the share text.
        AppHost.start(Intent(Intent.ACTION_VIEW, Uri.parse(shared!!.substringAfterLast(' ')), app, SplashActivity::class.java))
        // Up to 400 rounds of 50 ms, 20 s in all. Each round idles the main looper so that
        // Branch's posted callbacks run, and the loop stops at the first round whose params carry
        // the canonical identifier.
        assertTrue((1..400).any { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); Branch.getInstance().latestReferringParams.has("\$canonical_identifier") })
        AppHost.settle(2000)
        assertArticleOverHome("en07", started(), title)
    }
}
