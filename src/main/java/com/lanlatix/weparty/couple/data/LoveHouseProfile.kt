package com.lanlatix.weparty.couple.data

/** A couple's love-house profile, as it is saved. */
class LoveHouseProfile
