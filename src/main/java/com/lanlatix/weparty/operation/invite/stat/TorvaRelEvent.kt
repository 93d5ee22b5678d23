/*
 * Describes a "top_supporter_invite" statistics event with two extras, result and code. The enums
 * supply the string codes that StatisticsAction expects.
 */
package com.lanlatix.weparty.operation.invite.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class TorvaRelEvent(override val action: StatisticsAction) : BaseStatEvent("top_supporter_invite") {
    val resultParam = Extra("result")
    val codeParam = Extra("code")

    enum class Action(override val value: String, val desc: String): StatisticsAction {
        SHOW_BIG_SUPPORT("0", "大R邀请页曝光"),
        SHARE("1", "分享")
    }

    /**
     * Also implements StatisticsAction, with codes 0, 1 and 2 paired with Chinese descriptions.
     */
    enum class SHARE_RESULT(override val value: String, val desc: String): StatisticsAction {
        SUCCESS("0", "成功"),
        FAIL("1", "失败"),
        CANCEL("2", "取消")
    }
}
