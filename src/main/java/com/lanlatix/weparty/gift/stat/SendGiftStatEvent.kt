/*
 * Defines the "send_gift" analytics event. It has extras for room, recipient, gift, count,
 * currency and result, plus enums for its single action and for where the gift was sent from. It
 * has no reporting helper, so callers fill the extras and report the event.
 */
package com.lanlatix.weparty.gift.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class SendGiftStatEvent(action: StatisticsAction) : BaseStatEvent("send_gift") {
    override val action = action
    val roomId = Extra("room_id")
    /**
     * toUid is declared var, unlike the other extras, so the Extra object itself can be
     * reassigned.
     */
    var toUid = Extra("to_uid")
    val giftId = Extra("gift_id")
    val num = Extra("num")
    val currencyType = Extra("currency_type")
    val currencyCount = Extra("currency_count")
    val location = Extra("location") // 1=房间用户资料卡，2=礼物栏
    val result = Extra("result")

    enum class Action(override val value: String, val desc: String) : StatisticsAction {
        SEND_GIFT("send_gift", "送礼"),
    }

    enum class Location(override val value: String, val desc: String) : StatisticsAction {
        ROOM_PROFILE("1", "房间用户资料卡"),
        GIFT_BOX("2", "礼物栏"),
    }

}
