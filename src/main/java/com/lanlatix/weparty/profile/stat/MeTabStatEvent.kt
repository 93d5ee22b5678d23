/*
 * Builds one me_tab_click event around the action passed in; setBtn and setPage put a Btn or Page
 * code into the btn and page extras.
 */
package com.lanlatix.weparty.profile.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/** The me tab's show and button-click events. */
class MeTabStatEvent(override val action: StatisticsAction) : BaseStatEvent("me_tab_click") {
    enum class Btn(override val value: String) : StatisticsAction {
        AVATAR("1"), FAN("2"), FOLLOW("3"), RECHARGE_AND_INCOME("4"), SVIP("5"), LEVEL("6"),
        LANGUAGE("7"), FEEDBACK("8"), SETTINGS("9")
    }

    enum class Page(override val value: String) : StatisticsAction {
        ME_TAB("1")
    }

    val btn = Extra("btn")
    val page = Extra("page")

    /**
     * Returns the event itself, so extras can be set on it in a chain; pageParams does the same.
     */
    fun btnParams() = this

    fun pageParams() = this

    fun setBtn(value: Btn) = btn.set(value)

    fun setPage(value: Page) = page.set(value)
}
