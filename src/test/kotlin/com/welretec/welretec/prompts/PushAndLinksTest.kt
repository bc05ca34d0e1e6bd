package com.welretec.welretec.prompts

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.base.WelretecFirebaseMessagingService
import com.welretec.welretec.ui.home.HomeActivity
import com.welretec.welretec.ui.news.details.NewsFullDetailsActivity
import com.welretec.welretec.ui.splash.SplashActivity
import io.branch.referral.Branch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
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

    /** The splash has sent the user Home and the article [id] over it. */
    private fun assertArticleOverHome(id: String, intents: List<Intent>) {
        assertEquals(listOf(HomeActivity::class.java.name, NewsFullDetailsActivity::class.java.name), intents.map { it.component!!.className })
        assertEquals(id, (intents[1].getSerializableExtra("newsItem") as BaseNewsItem).uid)
    }

    @Test
    fun aPushMessageShowsOnTheAppsChannelAndItsTapOpensTheArticleOverHome() {
        AppHost.start()
        GlobalContext.get().koin.get<AppSettings>().clearFetchTime() // a user who has been Home before
        Robolectric.buildService(WelretecFirebaseMessagingService::class.java).create().get().handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "Breaking")
                .putExtra("gcm.notification.body", "Storm closes mountain pass")
                .putExtra("id", "en02")
                .putExtra("category", "0"))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("welretec_news", shown.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel(shown.channelId).importance)
        assertEquals("Breaking" to "Storm closes mountain pass",
            shown.extras.getString("android.title") to shown.extras.getString("android.text"))

        shown.contentIntent.send()
        val splash = started().single()
        assertEquals(SplashActivity::class.java.name to "en02", splash.component!!.className to splash.getStringExtra("id"))
        AppHost.start(splash)
        AppHost.settle(2000)
        val home = started().single()
        AppHost.start(home)
        AppHost.settle(500)
        assertArticleOverHome("en02", listOf(home) + started())
    }

    @Test
    fun aWelretecLinkAndABranchLinkOpenTheArticleOverHome() {
        AppHost.start()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("welretec://open")).putExtra("article_id", "en05")
        val target = app.packageManager.resolveActivity(link.setPackage(app.packageName), 0)!!.activityInfo
        AppHost.start(link.setClassName(app, target.name))
        AppHost.settle(2000)
        assertArticleOverHome("en05", started())

        // Branch, which has no server here, hands the splash the data of the link that opened the app.
        val splash = AppHost.start(Intent(app, SplashActivity::class.java))
        val branch = SplashActivity::class.java.getDeclaredField("branchSessionListener")
            .apply { isAccessible = true }.get(splash) as Branch.BranchReferralInitListener
        branch.onInitFinished(JSONObject().put("\$canonical_identifier", "en07").put("\$og_title", "Video: rescued ducklings"), null)
        AppHost.settle(2000)
        assertArticleOverHome("en07", started())
    }
}
