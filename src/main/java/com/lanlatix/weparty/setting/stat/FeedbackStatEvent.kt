package com.lanlatix.weparty.setting.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * Clicks on the feedback screen, sent under "feedback".
 */
class FeedbackStatEvent(override val action: StatisticsAction) : BaseStatEvent("feedback") {
    enum class Btn(override val value: String) : StatisticsAction { COMPLETE("complete") }

    val btn = Extra("btn")
}
