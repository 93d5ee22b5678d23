/*
 * Gives NamePlateView one nameplate with style extraInfo and one without, and checks which of its
 * views show.
 */
package com.lanlatix.weparty.module.nameplate.view

import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.game.GameTextView
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NamePlateViewTest {

    @Test
    fun aStyledPlateShowsItsTitleAndAPlainOneOnlyItsImage() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        val view = NamePlateView(RuntimeEnvironment.getApplication())
        // Explicit 200×88 layout params are in place before any title is set.
        view.layoutParams = ViewGroup.LayoutParams(200, 88)
        val title = view.findViewById<GameTextView>(R.id.tv_title)

        // The extra JSON carries start and end font colours, with an empty head and background
        // URL.
        val extra = """{"fontStartColor":"#FFFF0000","fontEndColor":"#FF00FF00","head":"","bgUrl":""}"""
        view.setTitle(Nameplate(name = "King", extraInfo = extra))
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("King", title.text.toString())

        // With no extraInfo, both the title and the head image are hidden.
        view.setTitle(Nameplate(name = "Plain"))
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_head).visibility)
    }
}
