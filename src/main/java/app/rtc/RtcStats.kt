/*
 * Mutable call-statistics snapshot, delivered through RtcEventHandler.onRtcStats, with every
 * counter zero by default.
 */
package app.rtc

data class RtcStats(
    var totalDuration: Int = 0, //总时长。
    var txAudioKBitRate: Int = 0, //音频上行流量(kbps)。
    var rxAudioKBitRate: Int = 0, //音频下行流量(kbps)。
    var lastmileDelay: Int = 0, //延迟时间。
    var gatewayRtt: Int = 0 //从本地客户端到网关服务器的往返时间。
    ) {
    override fun toString(): String =
        "WeNextRtcStats(totalDuration=$totalDuration, txAudioKBitRate=$txAudioKBitRate, rxAudioKBitRate=$rxAudioKBitRate, lastmileDelay=$lastmileDelay, gatewayRtt=$gatewayRtt)"
}
