/*
 * Robolectric test that KeepForegroundService.start requests the service, and that the service,
 * once created and given a start command, runs in the foreground. Its notification must be ongoing
 * and on the notification.room channel, and that channel must exist in the NotificationManager.
 * Robolectric records the start instead of running it, so the service is built from the recorded
 * Intent.
 */
package com.lanlatix.weparty.room.service

import android.app.NotificationManager
import com.lanlatix.weparty.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's keep-alive service runs in the foreground, with its ongoing notification, until it is stopped. */
@RunWith(RobolectricTestRunner::class)
class KeepForegroundServiceTest {

    @Test
    fun theServiceGoesToTheForegroundWithItsNotification() {
        KeepForegroundService.start()
        val started = shadowOf(App.instance).nextStartedService
        assertEquals(KeepForegroundService::class.java.name, started.component?.className)

        // startCommand(0, 1) passes flags 0 and start id 1.
        val service = Robolectric.buildService(KeepForegroundService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("notification.room", notification.channelId)
        assertTrue(App.instance.getSystemService(NotificationManager::class.java).getNotificationChannel("notification.room") != null)
        // The service has not left the foreground after starting.
        assertTrue(!shadowOf(service).isForegroundStopped)
    }
}
