package com.lanlatix.weparty.room.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.statistics.StatisticsAction

/** The room's global broadcast settings: a broadcast the user turned on or off. */
class RoomStat(override val action: StatisticsAction) : BaseStatEvent("room_global_broadcast") {

    val module = Extra("module")
    val enabled = Extra("enabled")

    companion object {
        fun report(module: String, enabled: Boolean) = RoomStat(CommonEventValue.Action.BTN_CLICK).apply {
            this.module.setValue(module)
            this.enabled.setValue(enabled)
        }.report()
    }
}
