package com.lanlatix.weparty.push

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * What is done with a push notification; the tapped message's id and type go with it.
 */
class PushStatEvent(override val action: StatisticsAction) : BaseStatEvent("push") {
    val selectLabels = Extra("push_id")
    val classId = Extra("push_type")

    enum class Action(override val value: String) : StatisticsAction {
        CLICK("1")
    }
}
