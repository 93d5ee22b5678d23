/*
 * Statistics event "click_share_link_enter_room" that records the inviter key and room id as
 * extras, with an action the caller supplies.
 */
package sharelink

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class ShareLinkEnterRoomEvent(override val action: StatisticsAction) :
    BaseStatEvent("click_share_link_enter_room") {

    ///分享者的key
    val inviter = Extra("inviter")

    ///房间id
    val roomId = Extra("room_id")
}
