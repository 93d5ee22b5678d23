/*
 * Describes a statistics event in the "user_tags" category whose action the caller supplies; SET
 * is the only action defined here.
 */
package com.lanlatix.weparty.profile.tags.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class UserTagsStatEvent(
    override val action: StatisticsAction
): BaseStatEvent("user_tags") {

    val tagsCategory = Extra("tags")

    enum class Action(override val value: String, val desc: String): StatisticsAction {
        SET("set", "设置")
    }
}
