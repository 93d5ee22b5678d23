/*
 * Describes a wenext_report event about the statistics store itself. Its action says which step it
 * reports: trimming or clearing kept data, or sending to the server.
 */
package com.lanlatix.frame.statistics.report.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/** How the statistics backend's own storage and sending went. */
class WeNextReportStatEvent(override val action: StatisticsAction) : BaseStatEvent("wenext_report") {
    /**
     * The event can also carry a record count, a result code, the time taken and an error text.
     */
    val count = Extra("count")
    val code = Extra("code")
    val costTime = Extra("cost_time")
    val errorMessage = Extra("error_message")

    enum class Action(override val value: String) : StatisticsAction {
        REDUCE_DATA("reduce_data"), CLEAR_DATA("clear_data"), SEND_SERVER("send_server")
    }
}
