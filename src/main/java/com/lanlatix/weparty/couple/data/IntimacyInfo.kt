package com.lanlatix.weparty.couple.data

/** A user's intimacy with another user. */
class IntimacyInfo
