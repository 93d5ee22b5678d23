/*
 * Decides whether two party activity status records match, comparing each listed property with ==
 * and handing the nested config to isSameConfig. Both functions return true only when every
 * compared property is equal; properties not named here do not affect the result.
 */
package app.party.activity

import com.lanlatix.weparty.module.party.data.PartyActivityConfigInfo
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo

/**
 * PartyActivity 的逐字段比较方法。
 */
fun PartyActivityStatusInfo.isSameActivityStatus(other: PartyActivityStatusInfo): Boolean {
    // Evaluation stops at the first mismatch, so configInfo is compared field by field only when
    // activityId already matches.
    return activityId == other.activityId
            && configInfo.isSameConfig(other.configInfo)
            && creatorId == other.creatorId
            && numSubscribed == other.numSubscribed
            && relatedRoomId == other.relatedRoomId
            && roomOnline == other.roomOnline
            && leftSeconds == other.leftSeconds
            && subscribed == other.subscribed
            && activityStatus == other.activityStatus
            && creatorUid == other.creatorUid
            && activityCanUpdate == other.activityCanUpdate
}

/**
 * Called from isSameActivityStatus, so a change to any field listed here also makes two whole
 * status records differ.
 */
fun PartyActivityConfigInfo.isSameConfig(other: PartyActivityConfigInfo): Boolean {
    return activityType == other.activityType
            && activityStartupTime == other.activityStartupTime
            && activityDuration == other.activityDuration
            && activityCover == other.activityCover
            && description == other.description
            && topic == other.topic
            && banner == other.banner
            && notifyFans == other.notifyFans
}
