/*
 * A statistics event named top_banner that takes its action from the constructor and carries a
 * page extra.
 */
package app.topbanner

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * 顶部横幅统计事件
 */
class TopBannerStats(action: StatisticsAction) : BaseStatEvent("top_banner") {
    override val action = action
    val page = Extra("page") // 页面
}
