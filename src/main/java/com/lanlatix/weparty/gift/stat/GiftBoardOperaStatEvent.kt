/*
 * Builds and sends "gift_box" analytics events for the gift board. Each companion helper creates
 * an event with its action, fills room_id from the media manager's getUid() and sets page to
 * GIFT_BOARD. The click helper also adds the pressed button, and each helper reports the event at
 * once. The Page and Btn enums supply the string values stored in these extras.
 */
package com.lanlatix.weparty.gift.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue.Action
import com.lanlatix.frame.statistics.StatisticsAction
import com.lanlatix.weparty.App

class GiftBoardOperaStatEvent(action: StatisticsAction) :
    BaseStatEvent("gift_box") {

    override val action = action

    val roomId = Extra("room_id")
    val btn = Extra("btn")
    val page = Extra("page")
    val ownerId = Extra("owner_id")

    companion object {
        fun reportShow() {
            val event = GiftBoardOperaStatEvent(Action.SHOW)
            event.roomId.put(App.instance.mediaManager.getUid())
            event.page.put(Page.GIFT_BOARD)
            event.reportNow()
        }
        fun reportBtnClick(btn: Btn) {
            val event = GiftBoardOperaStatEvent(Action.BTN_CLICK)
            event.roomId.put(App.instance.mediaManager.getUid())
            event.btn.put(btn)
            event.page.put(Page.GIFT_BOARD)
            event.reportNow()
        }
    }
    enum class Page(override val value: String, val desc: String) : StatisticsAction {
        GIFT_BOARD("gift_box", "礼物栏")
    }
    enum class Btn(override val value: String, val desc: String) : StatisticsAction {
        /**
         * The Btn values "1" to "4" are the codes sent under btn; desc is only a readable label.
         */
        SELECT_USER( "1", "礼物栏内送礼对象选择"),
        COINS_BALANCE( "2", "礼物栏内余额按钮"),
        SEND_BTN( "3", "送礼按钮"),
        SELECT_COUNT( "4", "选择数量"),
    }
}
