package com.lanlatix.weparty.couple.countdown

/** Hears a [CountDownView]: each second's time left, and the end. */
interface CountDownCallback {
    fun onTick(millisLeft: Long)

    fun onFinish()
}
