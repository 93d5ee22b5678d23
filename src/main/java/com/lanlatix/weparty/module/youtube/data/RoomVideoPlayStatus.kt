/*
 * Maps the room video player's three playback states to integer codes and text labels.
 */
package com.lanlatix.weparty.module.youtube.data

enum class RoomVideoPlayStatus(val status: Int, val desc:String) {
    STOP(0, "idle"), // 空闲(停止播放)
    PLAYING(1, "playing"), // 播放中
    PAUSE(2, "pause")  // 暂停中

    ;
    companion object {}

}
