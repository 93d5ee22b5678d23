package com.lanlatix.weparty.commonui.widget.floatview

import android.app.Activity
import android.os.Looper
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WindowManagerProxyTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A float view stays in a window of the resumed screen, moves to the next one, and goes when removed. */
    @Test
    fun floatViewFollowsTheResumedScreen() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        // A type of its own: the app shows one view of a type, and other tests may leave theirs.
        val view = object : BaseFloatView() {}
        WindowManagerProxy.addView(view)
        idle()
        assertTrue(view.isAttachedToWindow)
        assertNotNull(view.windowLayoutParams.token)
        assertSame(first.get().window.attributes.token, view.windowLayoutParams.token)

        first.pause()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        assertTrue(view.isAttachedToWindow)
        assertNotSame(first.get().window.attributes.token, view.windowLayoutParams.token)
        assertSame(second.get().window.attributes.token, view.windowLayoutParams.token)

        WindowManagerProxy.removeView(view)
        idle()
        assertFalse(view.isAttachedToWindow)
    }
}
