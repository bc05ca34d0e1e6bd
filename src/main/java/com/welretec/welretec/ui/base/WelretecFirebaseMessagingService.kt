/*
 * Turns an incoming push message into a notification that opens the splash screen in a fresh task.
 * The id and category data entries are forwarded as intent extras only when both are present. A
 * notification is posted only when the app's resource flag allows it and the message carries a
 * notification payload.
 */
package com.welretec.welretec.ui.base

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welretec.welretec.ui.splash.SplashActivity
import io.scal.welretec.R

class WelretecFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val intent = Intent(this, SplashActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )

        // The lowercase key wins; the capitalized key is used only when the lowercase one is
        // absent.
        val id = remoteMessage.data["id"] ?: remoteMessage.data["Id"]
        val category = remoteMessage.data["category"] ?: remoteMessage.data["Category"]

        if (id != null && category != null) {
            intent.putExtra("category", category)
            intent.putExtra("id", id)
        }

        if (resources.getBoolean(R.bool.app_support_notifications) && remoteMessage.notification != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes the existing pending intent take the
            // latest extras.
            val builder = NotificationCompat.Builder(
                this,
                getString(R.string.app_default_notification_channel)
            )
                .setContentTitle(remoteMessage.notification!!.title)
                .setContentText(remoteMessage.notification!!.body)
                .setColor(ContextCompat.getColor(this, R.color.colorBlue))
                .setSmallIcon(R.drawable.ic_noti)
                .setContentIntent(
                    PendingIntent.getActivity(
                        this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)

            val notificationManager = NotificationManagerCompat.from(applicationContext)
            // The id is fixed, so each new notification replaces the one still shown.
            notificationManager.notify(123, builder.build())
        }
    }
}
