package com.lanlatix.weparty.setting.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * Clicks on the block list, sent under "black_list".
 */
class BlackListStatEvent(override val action: StatisticsAction) : BaseStatEvent("black_list") {
    enum class Btn(override val value: String) : StatisticsAction { DELETE("delete") }

    val btn = Extra("btn")
}
