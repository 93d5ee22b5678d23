/*
 * Defines the input_box statistics event, which carries room_id, btn and result extras. The
 * Factory builds one for a given action and fills room_id from the channel host's current room;
 * SEND_MESSAGE reports the value "1".
 */
package com.lanlatix.weparty.room.chat.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction
import com.lanlatix.weparty.room.sdk.service.roomService

class InputBoxStatEvent(override val action: StatisticsAction) : BaseStatEvent("input_box") {
    val roomIdParam = Extra("room_id")
    val btnParam = Extra("btn")
    val resultParam = Extra("result")

    enum class Btn(override val value: String, val desc: String) : StatisticsAction {
        SEND_MESSAGE("1", "发送消息")
    }

    companion object Factory {

        fun createAndSend(action: StatisticsAction) = InputBoxStatEvent(action).apply {
            roomIdParam.putReturningEvent(roomService.channelHost.roomId)
        }
    }
}
