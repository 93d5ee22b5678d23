package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/** A user's intimacy with another user: the two and their intimacy level. */
class IntimacyInfo(
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("targetUid") val targetUid: Long = 0,
    @SerializedName("level") val level: Int = 0
) {
    /** The other one of the two. */
    fun getPartnerUid(uid: Long): Long = if (uid == this.uid) targetUid else this.uid
}
