/*
 * init records a channel name and creates the default channel. onPushMessage makes sure that
 * channel exists, then builds a notification whose tap opens the message link inside this app's
 * package, carrying the push type and id extras. The message id, cut to Int, serves as both the
 * PendingIntent request code and the notification id. A later message with the same id therefore
 * replaces the earlier notification and its tap intent. Posting is skipped when the permission
 * check fails; requestPermissionIfNeeded asks for the permission.
 */
package com.lanlatix.weparty.push

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.lanlatix.frame.push.manager.PushService
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import pushmessage.PushLabelClass
import pushnotify.PushNotification

/**
 * The app's notifications: their channels, the push messages shown as notifications (a tap opens
 * the message's deeplink) and the permission to post them.
 */
object NotificationUtil {
    const val DEFAULT_CHANNEL = "notification.event"
    private const val PERMISSION_REQUEST_CODE = 0x3101

    /**
     * Empty until init runs; while it is empty, ensureChannel names a new channel after its id.
     */
    private var defaultChannelName = ""

    /** Makes the default channel, named [channelName]. */
    fun init(channelName: String) {
        defaultChannelName = channelName
        ensureChannel(DEFAULT_CHANNEL)
    }

    fun ensureChannel(channelId: String) {
        // Channels exist only from Android O; on older systems nothing is created and the channel
        // id given to the builder is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = AppUtil.context.getSystemService(NotificationManager::class.java) ?: return
        // Only a missing channel is created, so repeated calls keep the name and importance the
        // channel first got. Every channel made after init takes the default name, whatever its
        // id.
        if (manager.getNotificationChannel(channelId) == null) {
            val name = defaultChannelName.ifEmpty { channelId }
            manager.createNotificationChannel(NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    /** A push message that arrived while the app runs is shown on the default channel. */
    fun onPushMessage(message: PushLabelClass) {
        ensureChannel(DEFAULT_CHANNEL)
        showNotification(PushNotification(message, DEFAULT_CHANNEL))
    }

    fun showNotification(notification: PushNotification) {
        val context = AppUtil.context
        val message = notification.message
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message.link))
            .setPackage(context.packageName)
            .putExtra(PushService.EXTRA_PUSH_TYPE, message.pushType)
            .putExtra(PushService.EXTRA_PUSH_ID, message.id)
        val tap = PendingIntent.getActivity(
            context, message.id.toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val built = NotificationCompat.Builder(context, notification.channelId)
            .setSmallIcon(R.drawable.push_notification_ic)
            .setContentTitle(message.title)
            .setContentText(message.content)
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        // The notification is built even without permission; it is simply not posted.
        if (hasPermission()) {
            NotificationManagerCompat.from(context).notify(message.id.toInt(), built)
        }
    }

    private fun hasPermission(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions count as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(AppUtil.context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
    }

    /** Asks for the permission to post notifications where the system needs it and it is missing. */
    fun requestPermissionIfNeeded(activity: Activity) {
        if (hasPermission()) return
        // The answer arrives in the activity's onRequestPermissionsResult under
        // PERMISSION_REQUEST_CODE; nothing here reads it.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), PERMISSION_REQUEST_CODE)
    }
}
