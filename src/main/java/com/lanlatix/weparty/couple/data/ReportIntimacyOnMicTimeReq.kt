/*
 * The request body that reports a duration for a list of user ids. Equality and hashing compare
 * the list element by element and also the duration.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

class ReportIntimacyOnMicTimeReq (
    @SerializedName("uids")
    val uids: List<Long>,
    @SerializedName("duration")
    val duration: Long
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportIntimacyOnMicTimeReq) return false

        if (uids != other.uids) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * For example, an empty uids list hashes to 1, so with duration 5 the result is 31*1+5 = 36.
     */
    override fun hashCode(): Int {
        var result = uids.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportIntimacyOnMicTimeReq(uids=$uids, duration=$duration)"
    }
}
