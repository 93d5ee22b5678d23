/*
 * A "setting" stat event whose btn extra is set through params().button(...) to name the Btn that
 * was tapped.
 */
package com.lanlatix.weparty.setting.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * Clicks on the settings screen, sent under "setting".
 */
class SettingStatEvent(override val action: StatisticsAction) : BaseStatEvent("setting") {
    enum class Btn(override val value: String) : StatisticsAction {
        CLEAR_CACHE("clear_cache"), BLACK_LIST("black_list"), POLICY("policy"), UPLOAD_LOG("upload_log"),
        CHANGE_REGION("change_region"), SIGN_OUT("sign_out"),
    }

    /**
     * Private, so Params is the only way to set it.
     */
    private val btn = Extra("btn")

    inner class Params {
        fun button(value: StatisticsAction) = btn.setValue(value)
    }

    fun params() = Params()
}
