package com.lanlatix.weparty.room.emotion

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.room.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import standin.TestBackend
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "/room/room_game_emotion", the game room's emotion panel, and its pages. */
@RunWith(RobolectricTestRunner::class)
class MelsaLorEmotionPanelTest {

    // The emotion manager, made once a run, keeps the HTTP service of the app that first opens a panel:
    // this test's app talks to the stand-in, as the app talks to its one server.
    init {
        TestBackend.pointAppAtIt()
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun theGameEmotionPanelOpensWithItsPackagesAndAPageFillsItsFirstRow() {
        val panel = (Router.RouterNavigator.getFragment(MelsaLorEmotionPanelFragment::class.java.name) as BaseDialogFragment?)!!
        panel.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(panel.requireView().findViewById<TabLayout>(R.id.tab_package))

        val page = MelsaLorEmotionPageFragment.newInstance(
            arrayListOf(EmotionInfo(id = 1), EmotionInfo(id = 2)), false, 0, false, 0
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, page.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
