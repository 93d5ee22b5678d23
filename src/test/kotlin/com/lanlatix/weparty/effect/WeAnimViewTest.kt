/*
 * Robolectric test that gives AvatarFrameView.setFile an mp4 of 16 zero bytes with loopCount 0 and
 * mute, and then a path that does not exist. It expects start and end from the first file, in that
 * order, followed by one error string for the missing file that names its path.
 */
package com.lanlatix.weparty.effect

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WeAnimViewTest {

    @Test
    fun mp4PlaysOnTheVapPlayerWhileTencentEffectsAreUnlicensedAndReportsItsCallbacks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AvatarFrameView(activity)
        activity.setContentView(view)
        val frame = File(activity.filesDir, "frame.mp4").apply { writeBytes(ByteArray(16)) }
        val events = mutableListOf<String>()

        view.setFile(frame.path, null, EffectConfig(loopCount = 0, mute = true),
            onStart = { events += "start" }, onEnd = { events += "end" }, onError = { events += "error $it" })
        // Idles the main looper so the first file's callbacks are delivered before the second
        // call.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast gives the null a type so the call resolves to the setFile that takes an
        // EffectConfig; only onError is passed here.
        view.setFile(File(activity.filesDir, "missing.mp4").path, null, null as EffectConfig?,
            onError = { events += it })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("start", "end", "errorType:10001, errorMsg:file can't read: ${activity.filesDir}/missing.mp4"), events)
    }
}
