/*
 * Builds statistics events under the "music" category. The action is one of the Action constants,
 * and details go into named Extra fields such as name, duration, source, result and error.
 */
package com.lanlatix.weparty.module.music.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * 音乐功能数据埋点
 */
class MusicStatEvent(override val action: StatisticsAction) : BaseStatEvent("music") {

    companion object {
        /**
         * Lives in the companion object, so every instance shares one mutable value, starting at
         * 0.
         */
        var sessionStartTime = 0L
    }

    enum class Action(override val value: String, val desc: String) : StatisticsAction {
        ADD_MUSIC("add_music", "添加音乐"),
        REMOVE_MUSIC("remove_music","移除音乐"),
        DOWNLOAD_MUSIC("download_music","下载音乐"),
        SEARCH_MUSIC("search_music","搜索音乐"),
        PLAY_MUSIC("play_music", "播放音乐"),
    }

    val nameStat = Extra("name") //音乐名
    val contentStat = Extra("content")
    val durationStat = Extra("duration")//音乐时长
    val sourceStat = Extra("source")//来源（音乐引导，房间设置）
    val resultStat = Extra("result")//成功/失败

    // 音乐来源
    enum class Source(override val value: String, val desc: String) : StatisticsAction {
        // Codes are the strings "1" and "2", not the constants' ordinal positions.
        MUSIC_GUIDE("1","音乐引导"),
        ROOM_SETTING("2","房间设置"),
    }

    // 搜索来源
    enum class SearchSource(override val value: String, val desc: String) : StatisticsAction {
        /**
         * Reuses the codes "1" to "3" independently of Source, so a code alone does not show which
         * enum it came from.
         */
        MY_MUSIC("1","我的音乐"),
        POPULAR_MUSIC("2","热门音乐"),
        LOCAL_MUSIC("3","本地音乐"),
    }
    
    val errorStat = Extra("error")
}
