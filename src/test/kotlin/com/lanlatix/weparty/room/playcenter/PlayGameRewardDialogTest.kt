/*
 * Builds a RewardDetailData with two items and opens PlayGameRewardDialog through the router,
 * passing it as the "extra_reward_data" parcelable. It then lays out the reward list by hand and
 * reads each row's name and value. The names are JSON maps keyed by the app's current language
 * code, so the dialog shows them as plain "Coins" and "Rose".
 */
package com.lanlatix.weparty.room.playcenter

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.room.data.RewardDetailData
import com.lanlatix.weparty.module.room.data.RewardItemData
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.playcenter.dialog.PlayGameRewardDialog
import com.lanlatix.weparty.zalvovo.data.RoomPlayCenterOperatorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "/room/reward_dialog", as the game center panel opens it with a lucky game's rewards. */
@RunWith(RobolectricTestRunner::class)
class PlayGameRewardDialogTest {

    @Test
    fun theRewardDialogShowsTheCoinsAndTheGiftWithItsCount() {
        // The reward names below are keyed by this code, so they resolve in whatever language the
        // app is running.
        val lang = App.instance.languageManager.languageCode
        // The second item's 3 is shown as a count on its name ("Rose x 3") and its 20 as its
        // value, while the first item shows 500 with its bare name.
        val rewards = RewardDetailData(
            RoomPlayCenterOperatorType.LUCKY_GAME_REWARD,
            listOf(
                RewardItemData("", 500, 0, "{\"$lang\":\"Coins\"}", 0),
                RewardItemData("", 3, 1, "{\"$lang\":\"Rose\"}", 20),
            )
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = (Router.RouterNavigator.getFragment(PlayGameRewardDialog::class.java.name) as BaseDialogFragment?)!!
        dialog.arguments = Bundle().apply { putParcelable("extra_reward_data", rewards) }
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.reward_list)
        // The list is measured and laid out by hand, so the RecyclerView creates its child rows
        // before they are read.
        list.measure(0, 0); list.layout(0, 0, 720, 400)
        // Only attached children are read, so both rows must fit within the 400-pixel height.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_reward_name).text.toString() to
                it.findViewById<TextView>(R.id.tv_reward_value).text.toString()
        }
        assertEquals(listOf("Coins" to "500", "Rose x 3" to "20"), rows)
    }
}
