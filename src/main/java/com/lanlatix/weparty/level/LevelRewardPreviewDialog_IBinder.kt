/*
 * Copies reward name, image, dynamic source, full-screen flag and type from
 * LevelRewardPreviewDialog's arguments, keeping the current values when arguments are absent.
 */
package com.lanlatix.weparty.level

import com.lanlatix.frame.router.TargetBinder

internal class LevelRewardPreviewDialog_IBinder : TargetBinder {
    override fun bind(target: Any) {
        target as LevelRewardPreviewDialog
        target.rewardName = target.arguments?.getString("key_reward_name")
            ?: target.rewardName
        target.imgUrl = target.arguments?.getString("key_reward_img")
            ?: target.imgUrl
        target.dynamicSource = target.arguments?.getString("key_reward_dynamic_source")
            ?: target.dynamicSource
        // Takes a Boolean, or a String where only "true" in any case gives true. Any other string
        // gives false, and a missing key keeps the current value, or false if that is null.
        target.fullScreen = target.arguments?.getBoolean("key_reward_full_screen",
            target.arguments?.getString("key_reward_full_screen")?.toBoolean() ?: target.fullScreen ?: false) ?: target.fullScreen
        // Takes an Int or a numeric String, e.g. "2" gives 2, and otherwise keeps the current
        // rewardtype, or 0 if that is null.
        target.rewardtype = target.arguments?.getInt("key_reward_type",
            target.arguments?.getString("key_reward_type")?.toIntOrNull() ?: target.rewardtype ?: 0) ?: target.rewardtype
    }
}
