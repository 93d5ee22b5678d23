package com.lanlatix.weparty.couple.data

/** A user's couple details, as the couple service returns them. */
class CoupleUserInfo
