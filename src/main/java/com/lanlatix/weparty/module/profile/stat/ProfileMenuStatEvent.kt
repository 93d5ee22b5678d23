/*
 * Defines the profile_menu statistics event with a btn extra; its Btn enum provides the
 * StatisticsAction codes "1" to "3" for report, block and unblock.
 */
package com.lanlatix.weparty.module.profile.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class ProfileMenuStatEvent(override val action: StatisticsAction): BaseStatEvent("profile_menu") {

	val button = Extra("btn")

	enum class Btn(override val value: String, val desc: String): StatisticsAction {
		REPORT("1", "举报"),
		ADD_BLOCKED_LIST("2", "加入黑名单"),
		REMOVE_BLOCKED_LIST("3", "移除黑名单");
	}
}
