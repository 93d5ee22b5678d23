package com.lanlatix.weparty.module.roomtask.viewmodel

/** A video effect that is on the device: where it came from and lies, its size and its length in ms. */
data class EffectInfo(
    val url: String,
    val localPath: String,
    val width: Int,
    val height: Int,
    val duration: Long
)
