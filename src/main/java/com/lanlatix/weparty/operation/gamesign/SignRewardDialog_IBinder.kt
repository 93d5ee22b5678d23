/*
 * Copies the DailySignRewardReq stored under extra_sign_reward into SignRewardDialog.notify. With
 * no arguments notify keeps its value, and arguments without that key set it to null.
 */
package com.lanlatix.weparty.operation.gamesign

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.operation.gamedailysign.DailySignRewardReq

class SignRewardDialog_IBinder : TargetBinder {

    override fun bind(target: Any) {
        val dialog = target as SignRewardDialog

        if (dialog.arguments == null) {
            dialog.notify = dialog.notify
        } else {
            dialog.notify = dialog.arguments?.getParcelable<DailySignRewardReq>("extra_sign_reward")
        }

    }
}
