package com.lanlatix.weparty.couple.data

/** A couple's detail, as the couple service returns it for a user: the couple, the friends and how many friends one may have. */
class DecorApi(
    val cp: CoupleUserInfo?,
    val friendList: List<CoupleUserInfo>,
    val friendMaxNum: Int,
)
