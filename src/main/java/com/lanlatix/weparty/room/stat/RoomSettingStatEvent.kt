/*
 * Builds and reports 'room_setting' events: a SHOW event for the page, a BTN_CLICK event carrying
 * the tapped entry, or an edit action carrying its result and error text.
 */
package com.lanlatix.weparty.room.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.statistics.StatisticsAction

/** The room settings panel's statistics: its page view, each entry tapped and each edit's result. */
class RoomSettingStatEvent(override val action: StatisticsAction) : BaseStatEvent("room_setting") {

    val btn = Extra("btn")
    val result = Extra("result")
    val error = Extra("error")

    enum class Btn(override val value: String) : StatisticsAction {
        // Entries are sent as numeric codes, not names.
        ROOM_COVER("1"), ROOM_NAME("2"), ROOM_ANNOUNCEMENT("3"), ROOM_MUSIC("4")
    }

    enum class Action(override val value: String) : StatisticsAction {
        EDIT_ROOM_COVER("edit_room_cover")
    }

    companion object {
        fun trackPage() = RoomSettingStatEvent(CommonEventValue.Action.SHOW).report()

        fun logClick(btn: Btn) = RoomSettingStatEvent(CommonEventValue.Action.BTN_CLICK).apply { this.btn.setValue(btn) }.report()

        /**
         * The action here is the edit itself (so far only the cover), not BTN_CLICK; error is set
         * on every call, whatever the result.
         */
        fun trackResult(action: Action, result: CommonEventValue.Result, error: String) =
            RoomSettingStatEvent(action).apply {
                this.result.setValue(result)
                this.error.setValue(error)
            }.report()
    }
}
