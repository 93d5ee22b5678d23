/*
 * Wraps one expireTime value read from JSON. Equality, hashing and text output all depend only on
 * that field.
 */
package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

class CoupleMarryConfig(
    @SerializedName("expireTime")
    val expireTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoupleMarryConfig) return false

        if (expireTime != other.expireTime) return false

        return true
    }

    /**
     * Uses Long hashing, which matches the single-field equals.
     */
    override fun hashCode(): Int {
        return expireTime.hashCode()
    }

    override fun toString(): String {
        return "CoupleMarryConfig(expireTime=$expireTime)"
    }
}
