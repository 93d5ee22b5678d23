/*
 * Copies the dialog's bundle arguments into its level and rocketIndex fields when bound.
 */
package com.lanlatix.weparty.game.rocket.dialog

import com.lanlatix.frame.router.TargetBinder

class RocketUserRewardDialog_IBinder : TargetBinder {
    override fun bind(target: Any) {
        val _target = target as RocketUserRewardDialog
        val bundle = _target.arguments
        // For each key, an Int value wins. If there is none, a numeric string is used, then the
        // current field, then 0. For example, the string "2" gives 2. With no bundle, the field is
        // left unchanged.
        _target.level =
            if (bundle != null) bundle.getInt(
                "extra_reward_level",
                bundle.getString("extra_reward_level")?.toIntOrNull() ?: (_target.level ?: 0)
            ) else _target.level
        _target.rocketIndex =
            if (bundle != null) bundle.getInt(
                "extra_rocket_num",
                bundle.getString("extra_rocket_num")?.toIntOrNull() ?: (_target.rocketIndex ?: 0)
            ) else _target.rocketIndex
    }
}
