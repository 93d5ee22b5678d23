package com.lanlatix.weparty.level

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.level.data.LevelUpgradeNotify
import com.lanlatix.weparty.module.level.data.UserLevelConfigRewardData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The level-up dialog tells the user the level they reached and lists its rewards. */
@RunWith(RobolectricTestRunner::class)
class LevelUpgradeDialogTest {

    @Test
    fun showsTheNewLevel() {
        // The level's honor medal (reward type 20): without one the dialog has nothing to play and closes.
        val medal = UserLevelConfigRewardData(20, 1L, "", "medal.png", "medal.mp4", 0L, 0L, 1L, 0L, 0, 1L, 0, 0)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = LevelUpgradeDialog().apply {
            arguments = Bundle().apply { putParcelable("upgrade_notify", LevelUpgradeNotify(7L, 1, 2, 0, true, null, listOf(medal))) }
        }
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("Your level is now 2", view.findViewById<TextView>(R.id.level_upgrade_tip).text.toString())
        assertEquals(1, view.findViewById<RecyclerView>(R.id.level_upgrade_reward_list).adapter?.itemCount)
    }
}
