/*
 * The caller picks the event's action; the only extra, btn, is set through the Params object that
 * params returns.
 */
package com.lanlatix.weparty.follow.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * Clicks on the fans and following lists, sent under "fans_follow_list".
 */
class FansFollowListStatEvent(override val action: StatisticsAction) : BaseStatEvent("fans_follow_list") {
    enum class Btn(override val value: String) : StatisticsAction {
        AVATAR("avatar"),
    }

    private val btn = Extra("btn")

    /**
     * Inner, so it writes the btn extra of the event that made it.
     */
    inner class Params {
        fun setBtn(value: StatisticsAction) = btn.setValue(value)
    }

    fun params() = Params()
}
