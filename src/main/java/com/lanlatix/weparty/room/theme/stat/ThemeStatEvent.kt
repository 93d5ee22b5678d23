/*
 * Describes the room_theme_click statistics event, which carries a caller-chosen action and
 * declares result, id and btn extras; Btn supplies the action values 1 and 2.
 */
package com.lanlatix.weparty.room.theme.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class ThemeStatEvent(
    override val action: StatisticsAction
) : BaseStatEvent("room_theme_click") {
    val resultParam = Extra("result")
    val idParam = Extra("id")
    val btnParam = Extra("btn")

    enum class Btn(override val value: String, val desc: String) : StatisticsAction {
        USE("1", "点击使用"),
        USING("2", "点击使用中")
    }
}
