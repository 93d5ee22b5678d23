/*
 * Checks two profile label views on a plain Application. UserIdView shows an id and copies it, and
 * a MerchantLabelView is built from an attribute set.
 */
package com.lanlatix.weparty.module.profile.view

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.game.GameTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileLabelViewsTest {
    /**
     * The getter reads the current application on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppUtil.setApp(app)

    @Test
    fun userIdShowsTheIdAndCopiesIt() {
        val view = UserIdView(app)
        view.setUserID(0, "1234")
        // The id "1234" is shown with the prefix as "ID:1234".
        assertEquals("ID:1234", view.findViewById<GameTextView>(R.id.short_id).text.toString())

        view.setCopyOptions(canCopy = true, showCopy = true)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.v_copy).visibility)
        // Only the bare id goes to the clipboard, without the "ID:" prefix.
        view.copyId()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("1234", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun merchantLabelDrawsItsTagBehindTheText() {
        // The attributes give only a height and a text size, so the label text has to come from
        // the view itself.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.label_height, "18dp").addAttribute(R.attr.label_text_size, "10dp").build()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MerchantLabelView(activity, attrs)
        activity.setContentView(view)
        // Runs posted layout work before the views are read.
        ShadowLooper.idleMainLooper()
        assertEquals("Coin seller", view.findViewById<GameTextView>(R.id.tv_merchant).text.toString())
        assertNotNull(view.findViewById<ImageView>(R.id.iv_mark).drawable)
    }
}
