/*
 * Statistics event recorded under "room_activity", whose action is one of the Page values;
 * statPage declares the "page" extra.
 */
package com.lanlatix.weparty.room.activity.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class RoomActivityStatEvent(override val action: StatisticsAction) : BaseStatEvent("room_activity") {
    enum class Page(override val value: String, val desc: String) : StatisticsAction {
        WORLD_CUP("world_cup", "世界杯活动组件"),
    }

    val statPage = Extra("page")
}
