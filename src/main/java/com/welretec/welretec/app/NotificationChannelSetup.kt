/*
 * Reads a boolean resource and the SDK level, and only when both allow it registers one
 * high-importance notification channel. The channel's id, name and description all come from
 * string resources.
 */
package com.welretec.welretec.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import io.scal.welretec.R

/**
 * Creates the default notification channel on Android O and newer when the app supports notifications.
 */
object NotificationChannelSetup {
    fun createDefaultNotificationChannel(context: Context) {
        val hasNotificationSupport = context.resources.getBoolean(R.bool.app_support_notifications)
        // NotificationChannel exists only from API 26, so this check guards the constructor call
        // below on older devices.
        val isOreoOrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        if (hasNotificationSupport && isOreoOrNewer) {
            val name = context.getString(R.string.app_default_notification_channel_description_name)
            val description = context.getString(R.string.app_default_notification_channel_description)
            val channel = NotificationChannel(context.getString(R.string.app_default_notification_channel), name, NotificationManager.IMPORTANCE_HIGH)
            channel.description = description
            channel.enableVibration(true)
            channel.enableLights(true)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // If a channel with this id is already registered, the system keeps that one channel
            // and refreshes only its name and description.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
