package com.lanlatix.weparty.gift.belrilor.dialog

import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.gift.data.BelriLorLotteryNotify

/**
 * A lucky gift won ("/gift/lucky_gift_reward", which the room shows its winner): the gift of
 * "extra_lucky_gift_reward" and the multiple of its price won.
 */
class LuckGiftRewardDialog : BaseDialogFragment(R.layout.dialog_lucky_gift_reward) {

    override fun initViews() {
        val notify = arguments?.getParcelable<BelriLorLotteryNotify>("extra_lucky_gift_reward")
        val view = requireView()
        view.findViewById<TextView>(R.id.tv_lucky_reward).text = notify?.let {
            ResourceUtils.getString(R.string.common_lucky_gift_reward, it.giftInfo.name, it.lotteryRatio)
        }
        view.findViewById<TextView>(R.id.tv_lucky_ok).setOnClickListener { dismissAllowingStateLoss() }
    }
}
