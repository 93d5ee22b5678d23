/*
 * Describes the stat event sent when the app ends a session on its own, with the reason as its
 * action and the user's uid as its only extra.
 */
package com.lanlatix.weparty.account.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * Sent under "account_logout" when the app ends a session itself.
 */
class AccountLogoutStatEvent(override val action: StatisticsAction) : BaseStatEvent("account_logout") {
    enum class Action(override val value: String) : StatisticsAction {
        TOKEN_EXPIRE("token_expire"), USER_BANNED("user_banned"),
    }

    private val uid = Extra("uid")

    /**
     * Inner, so putUid writes the uid extra of the event that created it through getParams.
     */
    inner class Params {
        fun putUid(value: Long) = uid.setValue(value)
    }

    fun getParams() = Params()
}
