/*
 * Copies extra_reward_coin from the dialog's arguments into coins. A Long value is used directly,
 * a numeric String such as "300" gives 300, and otherwise the current coins or 0 is kept.
 */
package com.lanlatix.weparty.room.game.dialog

import com.lanlatix.frame.router.TargetBinder

class NewUserRewardDialog_IBinder : TargetBinder {

    override fun bind(target: Any) {
        val t = target as NewUserRewardDialog
        t.coins = t.arguments?.let { bundle ->
            bundle.getLong(
                "extra_reward_coin",
                bundle.getString("extra_reward_coin")?.toLongOrNull() ?: t.coins ?: 0L
            )
        } ?: t.coins
    }

}
