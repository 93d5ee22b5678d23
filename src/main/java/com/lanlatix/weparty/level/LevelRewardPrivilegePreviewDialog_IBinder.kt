/*
 * Copies the three reward arguments into a LevelRewardPrivilegePreviewDialog, keeping a field's
 * current value whenever its argument is missing.
 */
package com.lanlatix.weparty.level

import com.lanlatix.frame.router.TargetBinder

class LevelRewardPrivilegePreviewDialog_IBinder : TargetBinder {

    override fun bind(target: Any) {
        val t = target as LevelRewardPrivilegePreviewDialog
        t.imgUrl = t.arguments?.getString("key_reward_img") ?: t.imgUrl
        t.rewardDesc = t.arguments?.getString("key_reward_desc") ?: t.rewardDesc
        t.rewardSubDesc = t.arguments?.getString("key_reward_sub_desc") ?: t.rewardSubDesc
    }
}
