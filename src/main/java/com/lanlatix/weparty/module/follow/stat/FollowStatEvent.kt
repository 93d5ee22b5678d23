package com.lanlatix.weparty.module.follow.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/** A follow or unfollow of a user, with its target, where it was made and its error. */
class FollowStatEvent(override val action: StatisticsAction) : BaseStatEvent("follow") {

    enum class Action(override val value: String) : StatisticsAction {
        FOLLOW("follow"),
        UN_FOLLOW("un_follow"),
    }

    val opUid = Extra("op_uid")
    val source = Extra("source")
    val error = Extra("error")
}
