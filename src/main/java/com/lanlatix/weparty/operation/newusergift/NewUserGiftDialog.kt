/*
 * Shows the new user's mic gift from its Parcelable argument and, on Go, routes into the gift's
 * room. onCreate reads the argument before initViews fills the views from it, and every read of
 * giftData tolerates null, so a missing argument gives empty views and a Go that only closes.
 */
package com.lanlatix.weparty.operation.newusergift

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import app.binding.GiftContentBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.operation.newusergift.data.NewUserGiftData
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.operation.R

/**
 * "/operation/newUserGift": the new user's gift for going on a mic ([NewUserGiftData] in
 * "extra_new_user_gift"): its first reward, the coins it is worth, and Go, which enters its room.
 */
class NewUserGiftDialog : BaseDialogFragment(R.layout.fragment_new_user_gift) {

    /**
     * Null until onCreate runs, and stays null when the argument is absent.
     */
    var giftData: NewUserGiftData? = null

    private val binding by viewBinding(GiftContentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        giftData = arguments?.getParcelable("extra_new_user_gift")
    }

    override fun initViews() {
        super.initViews()
        // Only the first reward is shown; with no rewards the image and count both get null.
        val reward = giftData?.rewards?.firstOrNull()
        binding.ivGift.setImageUrl(reward?.rewardResourceUrl)
        binding.tvCount.text = reward?.getCountDesc()
        // The value shown is the sum of all giftCoins, e.g. coins of 10 and 20 show "30"; a null
        // gift or coin list shows "0".
        binding.tvValue.text = ResourceUtils.getString(
            com.lanlatix.weparty.R.string.common_lucky_coins, giftData?.giftCoins?.sum()?.toString() ?: "0"
        )
        binding.tvGo.setOnClickListener { onGoClick() }
    }

    private fun onGoClick() {
        // A missing gift or room id maps to 0, which skips the navigation; the dialog closes
        // either way.
        val roomId = giftData?.roomId ?: 0L
        val activity = activity
        if (roomId != 0L && activity != null) {
            Router.navigate(activity, "/room")
                .withParcelable("extra_enter_room_info", EnterRoomInfo(roomId, JoinRoomFrom.NEW_USER_GIFT_DIALOG.from))
                .navigate()
        }
        dismiss()
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ScreenUtils.dp(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
