/*
 * Decides whether two reward details describe the same reward by comparing eleven fields with
 * Kotlin ==, which calls equals and treats two nulls as equal.
 */
package app.reward

import com.lanlatix.weparty.module.operation.activity.RewardDetailData

fun RewardDetailData.isSameReward(other: RewardDetailData): Boolean {
    // The && chain stops at the first mismatching field and returns false without reading later
    // ones.
    return this.rewardResourceType == other.rewardResourceType &&
        this.rewardResourceId == other.rewardResourceId &&
        this.rewardNum == other.rewardNum &&
        this.rewardDuration == other.rewardDuration &&
        this.rewardEffectTime == other.rewardEffectTime &&
        this.issueToPackage == other.issueToPackage &&
        this.carveUpNum == other.carveUpNum &&
        this.dynamicResourceUrl == other.dynamicResourceUrl &&
            this.rewardResourceName == other.rewardResourceName &&
            this.rewardResourceUrl == other.rewardResourceUrl &&
        this.num == other.num
}
