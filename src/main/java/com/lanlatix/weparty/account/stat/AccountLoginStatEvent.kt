/*
 * Describes the stat event of the login and register screens. The nested enums give the allowed
 * values as StatisticsAction, and the Extra fields are the keys that callers fill before
 * reporting. getStatLoginType and AccountLoginStatHelper map a ThirdType onto the event's login
 * type and button.
 */
package com.lanlatix.weparty.account.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction
import com.lanlatix.weparty.account.login.data.ThirdType

/**
 * Events of the login screens, sent under "account_login".
 */
class AccountLoginStatEvent(override val action: StatisticsAction) : BaseStatEvent("account_login") {
    enum class Page(override val value: String) : StatisticsAction { SIGN_UP_LOG_IN("sign_up_log_in") }

    /**
     * Btn holds every constant name of Type, so fromThirdType can look up a button by a type's
     * name.
     */
    enum class Btn(override val value: String) : StatisticsAction {
        FB("fb"), GOOGLE("google"), APPLE("apple"), PHONE("phone"), EMAIL("email"), SNAPCHAT("snapchat"),
        HUAWEI("huawei"), LOG_IN("log_in"), FORGET_PASSWORD("forget_password"),
        GET_VERIFY_CODE("get_verify_code"), SET_PASSWORD("set_password"),
    }

    enum class Type(override val value: String) : StatisticsAction {
        FB("fb"), GOOGLE("google"), APPLE("apple"), PHONE("phone"), EMAIL("email"), SNAPCHAT("snapchat"), HUAWEI("huawei"),
    }

    enum class Reason(override val value: String) : StatisticsAction {
        REGISTER("register"), RESET_PASSWORD("reset_password"),
    }

    /**
     * Where a login result is tagged as coming from; LoginViewModel posts third-party results with
     * LOGIN.
     */
    enum class Source(override val value: String) : StatisticsAction { LOGIN("login"), REGISTER("register") }

    enum class Result(override val value: String) : StatisticsAction { SUCCESS("success"), FAILED("failed") }

    /**
     * The fields are public, and some also have accessor methods; either way reaches the same
     * Extra.
     */
    val page = Extra("page")
    val btn = Extra("btn")
    val type = Extra("type")
    val loginType = Extra("login_type")
    val source = Extra("source")
    val statSource = Extra("stat_source")
    val from = Extra("from")
    val phone = Extra("phone")
    val countryCode = Extra("country_code")
    val reason = Extra("reason")
    val pageDuration = Extra("page_duration")
    /**
     * LoginViewModel's verifyAndLogin sets this together with pageDuration and reason.
     */
    val verifyCodeDuration = Extra("verify_code_duration")

    fun btn() = btn
    fun type() = type
    fun source() = source
    fun statSource() = statSource
    fun phone() = phone
    fun countryCode() = countryCode
    fun reason() = reason
}

/** The login type that the stat events report for [type]. */
fun getStatLoginType(type: ThirdType): AccountLoginStatEvent.Type = when (type) {
    // The when has no else branch, so each ThirdType value needs its own arm here.
    ThirdType.FB -> AccountLoginStatEvent.Type.FB
    ThirdType.GOOGLE -> AccountLoginStatEvent.Type.GOOGLE
    ThirdType.APPLE -> AccountLoginStatEvent.Type.APPLE
    ThirdType.PHONE -> AccountLoginStatEvent.Type.PHONE
    ThirdType.EMAIL -> AccountLoginStatEvent.Type.EMAIL
    ThirdType.SNAPCHAT -> AccountLoginStatEvent.Type.SNAPCHAT
    ThirdType.HUAWEI -> AccountLoginStatEvent.Type.HUAWEI
}

/**
 * fromThirdType turns a type into its button by name: for example, SNAPCHAT becomes Type.SNAPCHAT,
 * whose name "SNAPCHAT" picks Btn.SNAPCHAT; a Type with no Btn of the same name would throw.
 */
object AccountLoginStatHelper {
    /** The button of the login screen that starts a [type] login. */
    fun fromThirdType(type: ThirdType): AccountLoginStatEvent.Btn = AccountLoginStatEvent.Btn.valueOf(getStatLoginType(type).name)
}
