package com.lanlatix.weparty.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * The app opened by a deeplink, sent under "deeplink" with whether the user was logged in.
 */
object DeeplinkStat {
    private class DeeplinkStatEvent(override val action: StatisticsAction) : BaseStatEvent("deeplink") {
        val login = Extra("is_login")
    }

    fun report(isLogin: Boolean) {
        DeeplinkStatEvent(CommonEventValue.Action.SHOW).apply { login.setValue(isLogin) }.reportNow()
    }
}
