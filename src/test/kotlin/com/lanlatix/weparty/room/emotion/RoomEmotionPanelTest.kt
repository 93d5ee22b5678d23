package com.lanlatix.weparty.room.emotion

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import com.lanlatix.weparty.room.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "/room/room_emotion", the room's emotion panel, and its package pages. */
@RunWith(RobolectricTestRunner::class)
class RoomEmotionPanelTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun theEmotionPanelOpensByItsRoute() {
        val panel = (Router.RouterNavigator.getFragment(RoomEmotionPanelFragment::class.java.name) as BaseDialogFragment?)!!
        panel.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(panel.requireView().findViewById<ViewPager2>(R.id.vp_emotion).adapter)
    }

    @Test
    fun aLockedCpPackageShowsItsLevelAndItsEmotions() {
        val emotions = arrayListOf(EmotionInfo(id = 1, name = "smile"), EmotionInfo(id = 2, name = "wink"))
        val page = RoomEmotionPageFragment.newInstance(
            EmotionPackage(emotionList = emotions, cpType = true, cpDisable = true, minCpLevel = 3), SendEmotionScene.MIC.scene
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = page.requireView()
        assertEquals("Unlocks at CP level 3", view.findViewById<TextView>(R.id.tv_cp_tips).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_check).visibility)
        val grid = view.findViewById<RecyclerView>(R.id.emotion_list)
        grid.measure(0, 0); grid.layout(0, 0, 720, 600)
        val names = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_emotion).text.toString() }
        assertEquals(listOf("smile", "wink"), names)
    }
}
