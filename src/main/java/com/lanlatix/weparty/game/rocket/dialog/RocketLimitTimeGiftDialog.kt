/*
 * Shows the limited-time gift passed in the arguments as one line with its experience multiple and
 * its expiry. The send button only closes the dialog.
 */
package com.lanlatix.weparty.game.rocket.dialog

import android.os.Parcelable
import android.text.format.DateFormat
import app.ui.binding2.LimitTimeGiftBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData

/**
 * "/game/rocket/limit_time_gift": the limited-time gift that a rocket reward gave the room
 * ("extra_reward_info"): its experience multiple and until when it lasts.
 */
class RocketLimitTimeGiftDialog : BaseDialogFragment(R.layout.dialog_rocket_limit_time_gift) {

    private val binding by viewBinding(LimitTimeGiftBinding::bind)

    override fun initViews() {
        super.initViews()
        // Null when the argument is missing or of another type. The subtitle then keeps its layout
        // text.
        val gift = arguments?.getParcelable<Parcelable>("extra_reward_info") as? RoomLimitTimeGiftData
        if (gift != null) {
            // The multiple is truncated to an Int. expireTime is read as epoch milliseconds and
            // formatted as month/day hour:minute in the device's time zone.
            binding.subTitleText.text = getString(
                R.string.game_rocket_limit_gift_desc, gift.expAddMultiple.toInt(),
                DateFormat.format("MM/dd HH:mm", gift.expireTime).toString()
            )
        }
        binding.sendButton.setOnClickListener { dismissAllowingStateLoss() }
    }
}
