package com.lanlatix.weparty.wallet.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction
import com.lanlatix.weparty.module.wallet.data.PayChannel

/**
 * The wallet's pay events ("pay"): a button click on the wallet page, and each step of a
 * recharge (product lists, order, pay, verify, consume) with its channel, order and result.
 */
class PayStatEvent(override val action: StatisticsAction) : BaseStatEvent("pay") {
    val button = Extra("btn")
    val channelExtra = Extra("pay_channel")
    val amountExtra = Extra("amount")
    val currencyExtra = Extra("currency")
    val priceExtra = Extra("price")
    val resultExtra = Extra("result")
    val errorCodeExtra = Extra("error_code")
    val attemptExtra = Extra("attempt")
    val orderSeqExtra = Extra("order_seq")
    val purchasedExtra = Extra("purchased")

    // The names the wallet page gives the same values.
    val btn get() = button
    val payChannel get() = channelExtra
    val paymentType get() = channelExtra
    val coin get() = amountExtra
    val amount get() = amountExtra
    val currency get() = currencyExtra
    val result get() = resultExtra
    val errorCode get() = errorCodeExtra

    enum class Action(override val value: String) : StatisticsAction {
        QUERY_PURCHASE("query_purchase"),
        GET_RECHARGE_LIST("get_recharge_list"),
        GET_THIRD_SKU_LIST("get_third_sku_list"),
        CREATE_ORDER("create_order"),
        PAY("pay"),
        VERIFY_ORDER("verify_order"),
        CONSUME_ORDER("consume_order"),
    }

    enum class Btn(override val value: String) : StatisticsAction {
        RECHARGE("recharge"),
    }

    /** The pay channel, or the third-party pay method, of a recharge. */
    enum class Type(override val value: String) : StatisticsAction {
        GOOGLE("google"),
        HUAWEI("huawei"),
        MADA("mada"),
        VISA("visa"),
        KNET("knet"),
        BENEFIT("benefit"),
        FAWRY("fawry"),
    }
}

/** The stat type of a pay channel. */
fun PayChannel.toStatValue(): StatisticsAction = when (this) {
    PayChannel.Google -> PayStatEvent.Type.GOOGLE
    PayChannel.HuaWei -> PayStatEvent.Type.HUAWEI
}

/** The stat type of a product's channel value, or null for a channel the app does not know. */
fun String.toStatValue(): StatisticsAction? = PayChannel.fromValue(this)?.toStatValue()

/** Maps a product's channel value to its stat type. */
object PayStatMapper {
    fun map(channel: String): StatisticsAction? = channel.toStatValue()
}
