package stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.ui.tab.HomeTab

/**
 * A click on one of the home page's bottom tabs, sent under "home_tab_click" with the tab's name.
 */
class TabStatistics : BaseStatEvent("home_tab_click") {
    override val action = CommonEventValue.Action.BTN_CLICK
    private val tabParam = Extra("tab")

    companion object {
        fun report(tab: HomeTab) = TabStatistics().apply { tabParam.setValue(tab.name.lowercase()) }.report()
    }
}
