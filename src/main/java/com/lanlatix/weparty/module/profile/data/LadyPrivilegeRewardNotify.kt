/*
 * Gson model of a reward notification with seqId and rewardReason; the reward-type list and
 * condition-parameter map may be absent, so they default to null.
 */
package com.lanlatix.weparty.module.profile.data

import com.google.gson.annotations.SerializedName

data class LadyPrivilegeRewardNotify(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("rewardReason") val rewardReason: Long,
    @SerializedName("listRewardTypes") val listRewardTypes: List<Long>? = null,
    @SerializedName("rewardConditionParams") val rewardConditionParams: Map<String, Long>? = null,
)
