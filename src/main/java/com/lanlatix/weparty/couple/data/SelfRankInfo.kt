/*
 * The caller's own ranking entry parsed from JSON, with an intimacy id, optional couple users, a
 * rank and a score, all public. Equality and hashing cover every field, and a null couples list
 * hashes as 0.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * couples has a default but sits between required parameters, so a call that leaves it out must
 * pass rank and rankScore as named arguments.
 */
class SelfRankInfo(
    @SerializedName("intimacyId")
    val intimacyId: String,
    @GsonNullable
    @SerializedName("couples")
    val couples: List<CoupleUserInfo>? = null,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("rankScore")
    val rankScore: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfRankInfo) return false
        if (intimacyId != other.intimacyId) return false
        if (couples != other.couples) return false
        if (rank != other.rank) return false
        if (rankScore != other.rankScore) return false
        return true
    }

    /**
     * Combines the fields in the same order that equals checks them, so equal entries always hash
     * the same.
     */
    override fun hashCode(): Int {
        var result = intimacyId.hashCode()
        result = 31 * result + (couples?.hashCode() ?: 0)
        result = 31 * result + rank
        result = 31 * result + rankScore.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelfRankInfo(intimacyId=$intimacyId, couples=$couples, rank=$rank, rankScore=$rankScore)"
    }
}
