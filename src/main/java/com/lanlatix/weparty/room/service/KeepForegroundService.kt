/*
 * Holds an ongoing notification so the process runs as a foreground service. start() launches it
 * through the foreground-start path, onStartCommand builds the notification and promotes the
 * service, and stop() ends it along with its notification; nothing binds to it.
 */
package com.lanlatix.weparty.room.service

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.push.NotificationUtil

/**
 * Keeps the app's process running while the user is in a room: a foreground service, with its
 * ongoing notification, that the room service starts and stops.
 */
class KeepForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // On Android 8 and later a notification is shown only on a channel that exists, so the
        // channel is ensured before building.
        NotificationUtil.ensureChannel(CHANNEL_ID)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.push_notification_ic)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.room_keep_foreground_text))
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Must be reached soon after start(): a service launched with startForegroundService
            // that doesn't go foreground in time is stopped by the system with an error.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // If the system kills the process, the service isn't recreated until start() runs again.
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "notification.room"
        private const val NOTIFICATION_ID = 0x3102

        fun start() {
            val context = AppUtil.getContext()
            ContextCompat.startForegroundService(context, Intent(context, KeepForegroundService::class.java))
        }

        fun stop() {
            val context = AppUtil.getContext()
            context.stopService(Intent(context, KeepForegroundService::class.java))
        }
    }
}
