/*
 * Defines a click statistics event reported under "store_click". Callers set its named extras from
 * the coded values in the Btn and Page enums, or from shared result values, and then report it.
 * The companion object maps a store goods type to its page code.
 */
package com.lanlatix.weparty.store.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction
import com.lanlatix.weparty.module.store.data.StoreGoodType

class StoreStatEvent(override val action: StatisticsAction) : BaseStatEvent("store_click") {
    val page = Extra("page")
    val button = Extra("btn")
    private val result = Extra("result")
    val purchaseResult = Extra("purchase_result")
    val previewResult = Extra("preview_result")

    enum class Btn(override val value: String, val desc: String) : StatisticsAction {
        PURCHASE("4", "购买"),
        PREVIEW("5", "预览"),
    }

    enum class Page(override val value: String, val desc: String) : StatisticsAction {
        VEHICLE("1", "座驾"),
        FRAME("2", "相框"),
        THEME("3", "主题"),
        RING("4", "戒指")
    }

    companion object {
        /**
         * Only ENTRY_EFFECTS, FRAME, THEME and RING have a page. Any other goods type returns
         * null, so callers must handle a missing page.
         */
        fun toPage(goodType: StoreGoodType): Page? {
            return when (goodType) {
                StoreGoodType.ENTRY_EFFECTS -> Page.VEHICLE
                StoreGoodType.FRAME -> Page.FRAME
                StoreGoodType.THEME -> Page.THEME
                StoreGoodType.RING -> Page.RING
                else -> null
            }
        }
    }
}
