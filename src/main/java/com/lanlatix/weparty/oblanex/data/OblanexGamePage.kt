/*
 * Lists game pages, each with a fragment tag and a factory; GAME's factory returns null.
 */
package com.lanlatix.weparty.oblanex.data

import androidx.fragment.app.Fragment

import com.lanlatix.weparty.oblanex.fragment.GameStartFragment

/**
 *  游戏页面
 */
enum class OblanexGamePage(val tag: String, val init: () -> Fragment?) {
    GAME_START("game_start", {GameStartFragment.newInstance()}), // 游戏开始
    GAME("game", {null})
}
