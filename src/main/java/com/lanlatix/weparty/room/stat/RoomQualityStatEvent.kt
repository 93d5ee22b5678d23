/*
 * Events under 'room_quality' are built with create() from one of the three actions below; the
 * caller fills the extras that action uses and reports the event.
 */
package com.lanlatix.weparty.room.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/** The room's quality statistics: how entering a room and joining its voice channel went. */
class RoomQualityStatEvent(override val action: StatisticsAction) : BaseStatEvent("room_quality") {

    val result = Extra("result")
    val statError = Extra("error")
    val from = Extra("from")
    val duration = Extra("duration")
    val firstTime = Extra("first_time")
    val secondTime = Extra("second_time")
    val channel = Extra("channel")
    val memberCount = Extra("member_count")

    enum class Action(override val value: String) : StatisticsAction {
        // Sent as the codes "1", "2" and "3", not as names.
        JOIN_ROOM("1"), JOIN_CHANNEL("2"), MEMBER_COUNT("3")
    }

    companion object {
        fun create(action: Action) = RoomQualityStatEvent(action)
    }
}
