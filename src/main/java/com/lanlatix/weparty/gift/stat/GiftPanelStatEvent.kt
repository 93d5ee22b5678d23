/*
 * Reports "gift_click" analytics for the gift panel: gift tab switches, activity tab clicks and
 * activity banner clicks. Each companion helper builds an event with its Action, fills either the
 * tab extra or the banner extra, and calls reportNow at once. Gift page types become tab strings
 * through Tab.map.
 */
package com.lanlatix.weparty.gift.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction
import com.lanlatix.weparty.module.gift.data.GiftPageType

class GiftPanelStatEvent(action: StatisticsAction) : BaseStatEvent("gift_click") {
    override val action = action
    val tab = Extra("tab")
    val banner = Extra("banner")

    companion object {
        fun reportActivityBanner(activityId: Long) {
            GiftPanelStatEvent(Action.ACTIVITY_BANNER_CLICK).apply {
                // Activity ids are sent as decimal strings; for example, 42L becomes "42".
                banner.put(activityId.toString())
            }.reportNow()
        }

        fun reportActivityTab(activityId: Long) {
            GiftPanelStatEvent(Action.ACTIVITY_TAB_CLICK).apply {
                tab.put(activityId.toString())
            }.reportNow()
        }

        fun reportGiftTab(type: GiftPageType) {
            GiftPanelStatEvent(Action.GIFT_TAB_CLICK).apply {
                // Sends the tab string for the page type; for example, GiftPageType.VIP maps to
                // "vip".
                tab.put(Tab.map(type).value)
            }.reportNow()
        }

        // Inside this class, Action refers to this companion enum, which is the one the helpers
        // above pass to the constructor.
        enum class Action(override val value: String, val desc: String) : StatisticsAction {
            GIFT_TAB_CLICK("gift_tab_click", "礼物面板Tab点击事件"),
            ACTIVITY_TAB_CLICK("activity_tab_click", "活动礼物Tab点击事件"),
            ACTIVITY_BANNER_CLICK("activity_banner_click", "活动礼物活动Banner点击事件");
        }

    }

    enum class Tab(val type: GiftPageType, override val value: String, val desc: String) : StatisticsAction {
        NORMAL(GiftPageType.NORMAL, "normal", "一般礼物Tab"),
        ACTIVITY(GiftPageType.ACTIVITY, "activity", "活动礼物Tab"),
        VIP(GiftPageType.VIP, "vip", "VIP礼物Tab"),
        CUSTOMIZE(GiftPageType.CUSTOMIZE, "custom", "定制礼物Tab"),
        FLAG(GiftPageType.FLAG, "flag", "国旗礼物Tab"),
        EXCLUSIVE(GiftPageType.EXCLUSIVE, "exclusive", "专属礼物Tab");

        companion object {
            /**
             * Built once from all entries and keyed by their GiftPageType. associateBy would keep
             * the last entry if two entries shared a type.
             */
            private val typeMap = entries.associateBy { it.type }

            // Unknown page types fall back to the normal tab
            @JvmStatic
            fun map(type: GiftPageType): Tab = typeMap[type] ?: NORMAL
        }
    }
}
