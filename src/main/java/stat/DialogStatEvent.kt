package stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * Clicks on a confirm dialog's buttons, sent under "dialog".
 */
class DialogStatEvent(override val action: StatisticsAction) : BaseStatEvent("dialog") {
    private val btn = Extra("btn")

    inner class Params {
        fun button(value: StatisticsAction) = btn.setValue(value)
    }

    fun params() = Params()
}
