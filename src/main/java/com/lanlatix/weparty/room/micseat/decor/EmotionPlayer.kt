/*
 * Declares the decoration callback that plays a sent emotion on a seat.
 */
package com.lanlatix.weparty.room.micseat.decor

import app.emotion.data.SendEmotionNotify

/**
 * 播放表情
 */
interface EmotionPlayer : DecorCallback {

    fun playEmotion(notify: SendEmotionNotify, weather: Boolean = true)
}
