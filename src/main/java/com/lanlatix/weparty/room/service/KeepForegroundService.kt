package com.lanlatix.weparty.room.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.lanlatix.frame.util.AppUtil

/** Keeps the app's process running while the user is in a room; the room service starts and stops it. */
class KeepForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    companion object {
        fun start() {
            val context = AppUtil.getContext()
            context.startService(Intent(context, KeepForegroundService::class.java))
        }

        fun stop() {
            val context = AppUtil.getContext()
            context.stopService(Intent(context, KeepForegroundService::class.java))
        }
    }
}
