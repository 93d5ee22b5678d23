/*
 * Checks how AppUtil follows activity lifecycles once onAttached has been given the application.
 * currentActivity is the newest live activity. Foreground starts with the first started activity
 * and ends when the last one stops, and ActivityLifecycleListener and ForegroundListener each hear
 * every transition once. The second test shows that recreating an activity records no background
 * and foreground pair.
 */
package com.lanlatix.frame.util

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilTest {
    @Test
    fun tracksTheTopActivityAndForegroundFromActivityLifecycles() {
        AppUtil.onAttached(RuntimeEnvironment.getApplication())
        val events = mutableListOf<String>()
        val listener = object : ActivityLifecycleListener {
            override fun onForeground() { events += "foreground" }
            override fun onBackground() { events += "background" }
        }
        AppUtil.addActivityLifecycleListener(listener)
        val changes = mutableListOf<Boolean>()
        AppUtil.addForegroundListener(object : ForegroundListener {
            override fun onForegroundChanged(isForeground: Boolean) { changes += isForeground }
        })

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // Both activities are resumed, and the one set up later is the current activity.
        assertSame(second.get(), AppUtil.currentActivity())
        assertTrue(AppUtil.isAppForeground())

        second.pause().stop().destroy()
        // Destroying the top activity hands currentActivity back to the one below it.
        assertSame(first.get(), AppUtil.currentActivity())
        first.pause().stop()
        // Stopping the last started activity moves the app to the background; the destroy that
        // follows clears currentActivity to null.
        assertTrue(AppUtil.isBackground())
        first.destroy()
        assertNull(AppUtil.currentActivity())

        // one foreground for both activities, one background when the last one stopped
        assertEquals(listOf("foreground", "background"), events)
        assertEquals(listOf(true, false), changes)
        AppUtil.removeLifecycleListener(listener)
        // The app has stayed in the background since the first activity stopped, so isForeground
        // is still false.
        assertFalse(AppUtil.isForeground)
    }

    @Test
    fun rotatingTheScreenIsNoTripToTheBackground() {
        AppUtil.onAttached(RuntimeEnvironment.getApplication())
        val changes = mutableListOf<Boolean>()
        val listener = object : ForegroundListener {
            override fun onForegroundChanged(isForeground: Boolean) { changes += isForeground }
        }
        AppUtil.addForegroundListener(listener)

        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        // recreate destroys and rebuilds the activity with no false recorded in between, so
        // changes holds only true, then false when the screen is torn down.
        screen.recreate()
        assertTrue(AppUtil.isForeground)
        screen.pause().stop().destroy()

        assertEquals(listOf(true, false), changes)
        AppUtil.removeForegroundListener(listener)
    }
}
