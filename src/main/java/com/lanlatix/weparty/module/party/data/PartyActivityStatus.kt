package com.lanlatix.weparty.module.party.data

/**
 * A party activity's `activityStatus`: under review, refused, published and waiting for its start,
 * running, and started while its room is closed. The started ones come from Running on.
 */
enum class PartyActivityStatus(val status: Int) {
    Auditing(0),
    Published(1),
    Running(2),
    StartButRoomOffline(3),
    Refused(-1),
}
