/*
 * Describes a net_monitor statistics event for network traffic, whose fields are set through named
 * Extras.
 */
package com.lanlatix.frame.network.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class NetMonitorStatEvent(override val action: StatisticsAction) : BaseStatEvent("net_monitor") {

    val uri = Extra("uri")
    val host = Extra("host")
    val amount = Extra("amount")
    val duration = Extra("duration")

    var protocol = Extra("protocol")
    var newVersion = Extra("new_version")

    enum class Action(override val value: String,val desc: String) : StatisticsAction {
        // TRAFFIC, with value "1", is the only action this event defines.
        TRAFFIC("1","网络流量")
    }
}
