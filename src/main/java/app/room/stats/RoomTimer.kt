/*
 * Collects elapsed-time marks while entering a room and, outside release builds, shows the
 * resulting durations as a toast. Callers record marks through the setters, and reset starts a new
 * measurement. logLoadTimes subtracts each mark from SystemClock.elapsedRealtime(), so every mark
 * must come from that same clock. All marks live in one shared singleton with no locking, so the
 * last caller to set a mark wins.
 */
package app.room.stats

import android.os.SystemClock
import platform.AppConfigs
import app.level.log.ToastHelper

object RoomTimer {

    private var enterRoomStartTime = 0L
    private var networkStartTime = 0L
    private var networkEndTime = 0L
    private var uiStartTime = 0L
    private var roomStartTime = 0L

    fun setUiStartTime(time: Long) {
        uiStartTime = time
    }

    /**
     * Zeroes every mark except the enter-room start, which takes the given time. A mark still zero
     * when logging makes its duration equal the whole uptime.
     */
    fun reset(time: Long) {
        networkStartTime = 0L
        enterRoomStartTime = time
        networkEndTime = 0L
        uiStartTime = 0L
        roomStartTime = 0L
    }

    fun logLoadTimes() {
        if (AppConfigs.isRelease()) return
        val curTime = SystemClock.elapsedRealtime()
        val msgBuilder = StringBuilder()
        msgBuilder.append("房间加载时间:")
            .append(curTime - roomStartTime).append(",")
            .append("UI加载时间:")
            .append(curTime - uiStartTime).append(",")
        // Network time is shown only when positive: start 1000 and end 1450 give 450. If the end
        // is unset (0) or earlier than the start, the segment is left out.
        if ((networkEndTime - networkStartTime) > 0) {
            msgBuilder.append("网络耗时:")
                .append(networkEndTime - networkStartTime).append(",")
        }
        val text = msgBuilder.append("进房总耗时:").append(curTime - enterRoomStartTime)
        ToastHelper.showToastText(text)
    }

    fun logMessage(msg: String) {
        // 空实现，调用处不输出任何内容
    }

    fun setNetworkStartTime(networkStartTime: Long) {
        this.networkStartTime = networkStartTime
    }

    fun setNetworkEndTime(networkEndTime: Long) {
        this.networkEndTime = networkEndTime
    }

    fun setRoomStartTime(roomStartTime: Long) {
        this.roomStartTime = roomStartTime
    }

    fun setEnterRoomStartTime(enterRoomStartTime: Long) {
        this.enterRoomStartTime = enterRoomStartTime
    }
}
