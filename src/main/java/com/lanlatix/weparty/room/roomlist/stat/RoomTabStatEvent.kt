/*
 * Describes the "room_tab_click" statistics event. Its action is one entry of Type, Btn or Page,
 * and each entry carries a code value and a readable desc.
 */
package com.lanlatix.weparty.room.roomlist.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

internal class RoomTabStatEvent(override val action: StatisticsAction): BaseStatEvent("room_tab_click") {
    /**
     * The value strings repeat across the three enums, so "1" stands for follow in each of them.
     */
    enum class Type(override val value: String, val desc: String): StatisticsAction {
        Follow("1", "关注"),
        POPULAR("2", "热门")
    }

    enum class Btn(override val value: String, val desc: String): StatisticsAction {
        FOLLOW("1", "关注"),
        POPULAR("2", "热门")
    }

    enum class Page(override val value: String, val desc: String): StatisticsAction {
        FOLLOW("1", "关注"),
        POPULAR("2", "热门"),
        ROOM_TAB("3", "room_tab")
    }

    /**
     * Extra keys for attaching the page, button, result and room details.
     */
    val pageParam = Extra("page") // 页面
    val btnParam = Extra("btn") // 按钮
    val resultParam = Extra("result") // 结果
    val roomIdParam = Extra("room_id") // 房间id
    val roomNameParam = Extra("room_name") // 房间名称
    val roomListParam = Extra("room_list") // 房间列表
    val roomPositionParam = Extra("room_position") // 出现位置
}
