/*
 * Lazily computes the danmaku width limit as 80% of the screen width.
 */
package com.lanlatix.weparty.room.danmaku.util

import com.lanlatix.frame.util.ScreenUtils

val danmakuMaxWidth by lazy {
    ScreenUtils.getScreenWidth() * 0.8f
}
