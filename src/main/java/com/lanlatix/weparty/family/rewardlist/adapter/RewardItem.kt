/*
 * Converts a RewardDetailData into the FamilyRewardItem that FamilyRewardItemViewBinder displays.
 * It copies the URLs, name, count description and extra flag, and takes the styling values from
 * the caller.
 */
package com.lanlatix.weparty.family.rewardlist.adapter

import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.family.home.rank.FamilyRewardItem
import com.lanlatix.weparty.module.operation.activity.RewardDetailData

/**
 * By default the item gets the normal background, and its description background is 0, which
 * setBackgroundResource treats as no background. A rewardResourceType that is not a whole number
 * becomes null.
 */
fun RewardDetailData.toRewardItem(
    rewardBgRes: Int = R.drawable.family_rank_reward_item_bg_normal,
    rewardDescBg: Int = 0,
    rewardDescColor: Int = -1
): FamilyRewardItem {
    return FamilyRewardItem(
        this.rewardResourceUrl,
        this.rewardResourceName,
        this.getCountDesc(),
        rewardBgRes,
        rewardDescBg,
        rewardDescColor,
        this.rewardResourceType.toIntOrNull(),
        this.dynamicResourceUrl,
        this.showExtra
    )
}
