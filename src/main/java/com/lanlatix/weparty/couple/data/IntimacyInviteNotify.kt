package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.SerializedName

/** The socket's INTIMACY_INVITE_NOTIFY: [userInfo] invites the user to a relation of [type]. */
class IntimacyInviteNotify(
    @SerializedName("type") val type: Int = 0,
    @SerializedName("userInfo") val userInfo: CoupleUserInfo = CoupleUserInfo(),
) {
    /** Null for a type the app does not know. */
    val coupleType: CoupleType? get() = CoupleType.fromType(type)
}
