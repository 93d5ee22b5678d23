package com.lanlatix.weparty.room.attr.setting

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.lanlatix.weparty.App
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.data.WelcomeMsgSettingContract
import com.lanlatix.weparty.room.attr.data.WelcomeMsgSettingResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings panel's welcome message editor, opened through its contract: it shows the room's
 * message and hands the edited one back when a finger taps Save.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeMsgSettingTest {

    @Test
    fun theEditorHandsBackTheEditedMessage() {
        val contract = WelcomeMsgSettingContract()
        val activity = Robolectric.buildActivity(
            WelcomeMsgSettingActivity::class.java,
            contract.createIntent(App.instance, "Hello")
        ).setup().get()
        val edit = activity.findViewById<EditText>(R.id.edit_text)
        assertEquals("Hello", edit.text.toString())
        edit.setText("Welcome, everyone")
        // A finger on Save's centre: down and up there, through the window.
        val save = activity.findViewById<View>(R.id.save_btn)
        val at = IntArray(2).also { save.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + save.width / 2f, at[1] + save.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val shadow = shadowOf(activity)
        assertEquals(
            WelcomeMsgSettingResult(Activity.RESULT_OK, "Welcome, everyone"),
            contract.parseResult(shadow.resultCode, shadow.resultIntent)
        )
    }
}
