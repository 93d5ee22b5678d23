package com.lanlatix.weparty.module.family.data

/** 家族开播状态
 * INVALID 无效
 * Play 播放
 *
 */
public enum class FamilyStreamerState {
    INVALID, Play;

    /**
     * The empty companion lets extension functions be declared on FamilyStreamerState.Companion.
     */
    public companion object
}
