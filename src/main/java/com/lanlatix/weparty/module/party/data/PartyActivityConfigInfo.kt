package com.lanlatix.weparty.module.party.data

/** The settings of a party activity that its creator gives: start time and duration in seconds. */
data class PartyActivityConfigInfo(
    var activityType: Int = 0,
    var activityStartupTime: Long = 0,
    var activityDuration: Long = 0,
    var activityCover: String = "",
    var description: String = "",
    var topic: String = "",
    var banner: String = "",
    var notifyFans: Boolean = false,
)
