/*
 * The request body for a proposal, which Gson serializes under the keys shown, including
 * weedingTime as spelled. All fields are private, so once built the object can only be serialized,
 * compared or printed.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

class ProposalReq(
    @SerializedName("goodsId")
    private val goodsId: Int,
    @SerializedName("targetUid")
    private val targetUid: Long,
    @SerializedName("weedingTime")
    private val weedingTime: Long,
    @SerializedName("inUserPackage")
    private val inUserPackage: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProposalReq) return false
        if (goodsId != other.goodsId) return false
        if (targetUid != other.targetUid) return false
        if (weedingTime != other.weedingTime) return false
        return inUserPackage == other.inUserPackage
    }

    /**
     * Starts from goodsId and folds in each field with 31. For example, goodsId 1, targetUid 2,
     * weedingTime 0 and inUserPackage true give ((1*31+2)*31+0)*31+1 = 31714.
     */
    override fun hashCode(): Int {
        var result = goodsId
        result = 31 * result + targetUid.hashCode()
        result = 31 * result + weedingTime.hashCode()
        result = 31 * result + (if (inUserPackage) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ProposalReq(goodsId=$goodsId, targetUid=$targetUid, weedingTime=$weedingTime, inUserPackage=$inUserPackage)"
    }
}
