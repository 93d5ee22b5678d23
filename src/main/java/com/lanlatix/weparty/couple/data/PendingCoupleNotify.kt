package com.lanlatix.weparty.couple.data

/** A couple notice waiting for its dialog: an invitation, a break-up or a proposal from [userInfo]. */
class PendingCoupleNotify(
    val notifyType: CoupleNotifyType,
    val coupleType: CoupleType,
    val userInfo: CoupleUserInfo,
)
