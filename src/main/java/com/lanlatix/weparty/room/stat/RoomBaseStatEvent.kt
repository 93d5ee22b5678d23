/*
 * Builds 'room_base' events: each companion helper creates an event with the button-click action,
 * fills btn and, when given, result, then sends it.
 */
package com.lanlatix.weparty.room.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.statistics.StatisticsAction

/** The room's button statistics: which button of the room was used, with what result and after how long. */
class RoomBaseStatEvent(override val action: StatisticsAction) : BaseStatEvent("room_base") {

    val btn = Extra("btn")
    val result = Extra("result")
    val duration = Extra("duration")

    enum class Btn(override val value: String) : StatisticsAction {
        ROOM_INFO("room_info"), FOLLOWING("following"), CLOSE_ROOM("close_room")
    }

    enum class Result(override val value: String) : StatisticsAction {
        OPEN("open"), CLOSE("close")
    }

    companion object {
        fun create(action: StatisticsAction) = RoomBaseStatEvent(action)

        /**
         * None of these helpers fills duration; a caller that needs it builds the event with
         * create().
         */
        fun report(btn: Btn, result: Result) = reportClick(btn, result)

        fun reportClick(btn: Btn, result: Result) = create(CommonEventValue.Action.BTN_CLICK).apply {
            this.btn.set(btn)
            this.result.set(result)
        }.send()

        /**
         * Sends the click with only btn filled.
         */
        fun sendEvent(btn: Btn) = create(CommonEventValue.Action.BTN_CLICK).apply { this.btn.set(btn) }.send()
    }
}
