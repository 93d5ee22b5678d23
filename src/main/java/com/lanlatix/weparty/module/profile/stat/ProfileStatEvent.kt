/*
 * Defines the profile statistics event with page and btn extras; Page codes the master or guest
 * view, and Btn codes the tapped control, each value being the string its StatisticsAction
 * reports.
 */
package com.lanlatix.weparty.module.profile.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class ProfileStatEvent(override val action: StatisticsAction): BaseStatEvent("profile") {

	val page = Extra("page")

	val button = Extra("btn")

	enum class Page(override val value: String, val desc: String): StatisticsAction {
		MASTER ("1", "主态"),
		GUEST ("2", "客态" );
	}

	enum class Btn(override val value: String, val desc: String): StatisticsAction {
		ENTER_ROOM("1", "进房"),
		AVATAR("2", "头像"),
		COPY_ID("3", "复制id"),
		FOLLOW("4", "关注"),
		UN_FOLLOW("5", "取消关注"),
		PHOTO("6", "照片墙"),
		MENU("7", "菜单");
	}
}
