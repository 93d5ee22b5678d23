/*
 * Playback listener; onComplete and onError must be implemented, the others are optional.
 */
package app.player

/**
 * 播放状态监听器
 */
interface PlayerListener {
    /** 播放开始 */
    fun onPlayStart() {}

    /** 播放完毕 */
    fun onComplete()

    /** 播放出错 **/
    fun onError(errorCode: Int)

    fun onInfiniteLoop() {}
}
