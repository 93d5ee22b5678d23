/*
 * Checks that GameButton shows its text, left icon and button type through its inner views and
 * background. The properties are set one after another and then read back from the name view, the
 * two icon views and the background.
 */
package com.lanlatix.weparty.commonui.game

import android.app.Application
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameButtonTest {

    @Test
    fun showsItsTextAndIconOverAStateBackgroundOfItsType() {
        // The application is registered with AppUtil before any GameButton is built.
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        val button = GameButton(RuntimeEnvironment.getApplication())
        button.text = "Play"
        button.leftDrawableRes = R.drawable.common_default_avatar_ic
        button.buttonType = GameButton.GameButtonType.Confirm

        assertEquals("Play", button.findViewById<GameTextView>(R.id.tv_name).text.toString())
        assertEquals(View.VISIBLE, button.findViewById<ImageView>(R.id.iv_left).visibility)
        // Only leftDrawableRes was set, so the right icon stays gone.
        assertEquals(View.GONE, button.findViewById<ImageView>(R.id.iv_right).visibility)
        assertTrue(button.background is StateListDrawable)
        // The Confirm type gives a state-list background whose pressed state maps to the small
        // confirm pressed drawable.
        assertEquals(R.drawable.game_confirm_btn_small_pressed, button.getBackgroundRes(GameButton.ButtonStatus.Pressed))
    }
}
