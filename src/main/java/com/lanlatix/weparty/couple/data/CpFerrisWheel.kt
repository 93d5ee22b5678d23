/*
 * A ranking entry parsed from JSON that holds couple users, an intimacy id, a rank and a score.
 * intimacyId and rankScore are private, so outside code can read only couples and rank. All four
 * fields still take part in equals, hashCode and toString, so two entries that differ only in
 * score are unequal.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

class CpFerrisWheel(
    @SerializedName("couples")
    @GsonNullable
    val couples: List<CoupleUserInfo>? = null,
    @SerializedName("intimacyId")
    private val intimacyId: String,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("rankScore")
    private val rankScore: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpFerrisWheel) return false

        if (couples != other.couples) return false
        if (intimacyId != other.intimacyId) return false
        if (rank != other.rank) return false
        if (rankScore != other.rankScore) return false

        return true
    }

    /**
     * Folds in the fields in the same order that equals checks them, and a null couples list adds
     * 0. intimacyId and rankScore are non-null, so their hashCode calls always run.
     */
    override fun hashCode(): Int {
        var result = couples?.hashCode() ?: 0
        result = 31 * result + intimacyId.hashCode()
        result = 31 * result + rank
        result = 31 * result + rankScore.hashCode()
        return result
    }

    override fun toString(): String {
        return "CpFerrisWheel(couples=$couples, intimacyId=$intimacyId, rank=$rank, rankScore=$rankScore)"
    }
}
