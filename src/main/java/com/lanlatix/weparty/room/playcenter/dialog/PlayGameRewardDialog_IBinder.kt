/*
 * Router binder for PlayGameRewardDialog: when the dialog has arguments, it sets operatorData to
 * the "extra_reward_data" parcelable, or null if that is absent; otherwise it keeps the current
 * value.
 */
package com.lanlatix.weparty.room.playcenter.dialog

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.room.data.RewardDetailData

class PlayGameRewardDialog_IBinder: TargetBinder {

    override fun inject(target: Any){
        // Any other target type throws ClassCastException.
        val dialog = target as com.lanlatix.weparty.room.playcenter.dialog.PlayGameRewardDialog
        dialog.operatorData = if(dialog.arguments == null){ dialog.operatorData } else {dialog.arguments?.getParcelable<RewardDetailData>("extra_reward_data") as? RewardDetailData }

    }
}
