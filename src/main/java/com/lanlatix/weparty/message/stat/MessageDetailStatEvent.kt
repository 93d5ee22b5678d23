package com.lanlatix.weparty.message.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/** An action on a private chat's screen (a message sent), with its peer, result and source. */
class MessageDetailStatEvent(override val action: StatisticsAction) : BaseStatEvent("message_detail") {
    enum class Btn(override val value: String) : StatisticsAction {
        SEND_MSG("send_msg"),
    }

    val btn = Extra("btn")
    val opUid = Extra("op_uid")
    val result = Extra("result")
    val error = Extra("error")
    val source = Extra("source")
}
