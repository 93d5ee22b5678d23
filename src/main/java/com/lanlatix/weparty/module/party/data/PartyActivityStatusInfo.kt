package com.lanlatix.weparty.module.party.data

/**
 * A party activity as the server lists it: its settings, its creator, its room and where it
 * stands (`activityStatus`, one of `PartyActivityStatus`'s statuses).
 */
data class PartyActivityStatusInfo(
    var activityId: String = "",
    var configInfo: PartyActivityConfigInfo = PartyActivityConfigInfo(),
    var creatorId: Long = 0,
    var creatorUid: Long = 0,
    var creatorImgUrl: String = "",
    var numSubscribed: Int = 0,
    var relatedRoomId: Long = 0,
    var roomOnline: Int = 0,
    var leftSeconds: Long = 0,
    var subscribed: Boolean = false,
    var activityStatus: Int = 0,
    var activityCanUpdate: Boolean = false,
)
