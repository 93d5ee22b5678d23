/*
 * Describes the stat event of the register gender step: which page, which button and which gender
 * was chosen. Each value goes into one of three extras. Callers reach the extras through the
 * accessor methods, because the fields are private.
 */
package com.lanlatix.weparty.account.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * Events of the register screen's gender step, sent under "account_gender_select".
 */
class AccountGenderSelectStatEvent(override val action: StatisticsAction) : BaseStatEvent("account_gender_select") {
    /**
     * Each enum passes its value string to the event through StatisticsAction.
     */
    enum class Page(override val value: String) : StatisticsAction { GENDER_SELECT("gender_select") }
    enum class Btn(override val value: String) : StatisticsAction { NEXT("next") }
    enum class Type(override val value: String) : StatisticsAction { MALE("male"), FEMALE("female") }

    /**
     * The extras' keys, as sent; they are set only through pageParam, btnParam and typeParam.
     */
    private val page = Extra("page")
    private val btn = Extra("btn")
    private val type = Extra("type")

    fun pageParam() = page
    fun btnParam() = btn
    fun typeParam() = type
}
