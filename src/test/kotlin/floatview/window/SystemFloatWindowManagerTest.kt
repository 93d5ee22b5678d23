/*
 * Checks SystemFloatWindowManager against Robolectric's overlay setting. Adding a view while
 * overlays are denied leaves it detached. With overlays allowed, it attaches with the
 * application-overlay window type, and removeView detaches it again.
 */
package floatview.window

import android.os.Looper
import android.view.WindowManager
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SystemFloatWindowManagerTest {

    /** Over other apps a float view needs the overlay permission; with it, it goes into an overlay window until removed. */
    @Test
    fun overlayWindowOnlyWithThePermission() {
        val manager = SystemFloatWindowManager()
        val view = object : BaseFloatView() {}
        ShadowSettings.setCanDrawOverlays(false)
        manager.addView(view)
        // The main looper is idled because attaching can be posted rather than done at once.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.isAttachedToWindow)

        ShadowSettings.setCanDrawOverlays(true)
        manager.addView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.isAttachedToWindow)
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, view.windowLayoutParams.type)

        manager.removeView(view, "test")
        assertFalse(view.isAttachedToWindow)
        // The permission is set back to denied at the end.
        ShadowSettings.setCanDrawOverlays(false)
    }
}
