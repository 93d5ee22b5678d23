package com.lanlatix.weparty.room.attr.info.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.statistics.StatisticsAction

/** The room info panel's statistics: its page view and each follow or unfollow of a user. */
class RoomInfoStatEvent(override val action: StatisticsAction) : BaseStatEvent("room_info") {

    val btn = Extra("btn")

    enum class Btn(override val value: String) : StatisticsAction {
        FOLLOWING("1"), UN_FOLLOWING("2")
    }

    companion object {
        fun logPageEnter() = RoomInfoStatEvent(CommonEventValue.Action.SHOW).report()

        fun logClick(btn: Btn) = RoomInfoStatEvent(CommonEventValue.Action.BTN_CLICK).apply { this.btn.setValue(btn) }.report()
    }
}
