package com.lanlatix.weparty.module.level.data

import android.os.Parcelable
import com.lanlatix.weparty.module.profile.data.UserInfo
import kotlinx.parcelize.Parcelize

/**
 * A user's level went up from preLevel to curLevel: what LevelManager tells its listeners and the
 * upgrade dialog ("upgrade_notify"), built from the server's push with the user's info.
 */
@Parcelize
data class LevelUpgradeNotify(
    val uid: Long,
    val preLevel: Int,
    val curLevel: Int,
    val type: Int,
    val issueReward: Boolean,
    val userInfo: UserInfo?,
    val rewardItems: List<UserLevelConfigRewardData>?
) : Parcelable {
    /** The user's SVIP level, from his info. */
    val svipLevel: Int get() = userInfo?.sVipLevel ?: 0
}
