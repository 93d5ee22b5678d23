package com.lanlatix.weparty.couple.data

/** A user's couple details, as the couple service returns them: the couple state ([LoveHouseType]) and level. */
class CoupleUserInfo(val status: Int = 0, val level: Int = 0)
