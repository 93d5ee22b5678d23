package com.lanlatix.frame.tceffect.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * What the effect players report: the licence check of an effect SDK, and the playing of an
 * effect, with the error code (0 when it went well).
 */
class EffectStatEvent(override val action: StatisticsAction) : BaseStatEvent("effect") {

    val errorCode = Extra("error_code")

    val initErrorMsg = Extra("init_error_msg")

    val effectType = Extra("effect_type")

    val effectId = Extra("effect_id")

    enum class Action(override val value: String) : StatisticsAction {
        INIT("init"),
        PLAY("play")
    }

    /** Which effect SDK. */
    enum class Type(override val value: String) : StatisticsAction {
        TC("tc")
    }
}
