/*
 * Names each uno screen by a tag and pairs it with a lambda that builds its fragment through
 * createInstance when invoked.
 */
package com.lanlatix.weparty.uno.data

import androidx.fragment.app.Fragment
import com.lanlatix.weparty.uno.fragment.GameFragment
import com.lanlatix.weparty.uno.fragment.GameStartFragment

enum class UnoGamePage(val tag:String,val init:()->Fragment) {
    GAME_START("game_start",{GameStartFragment.createInstance()}),
    GAME("game",{GameFragment.createInstance()}),
}
