/*
 * Defines the web view stat event, with its one clear-cache action and two extras for the local
 * and cleared web versions.
 */
package com.lanlatix.weparty.webview.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/** Events of the web views, sent under "web_view". */
class WebViewStatEvent(override val action: StatisticsAction) : BaseStatEvent("web_view") {
    enum class Action(override val value: String) : StatisticsAction {
        CLEAR_CACHE("clear_cache"),
    }

    val localWebVersion = Extra("local_web_version")
    val clearCacheWebVersion = Extra("clear_cache_web_version")
}
