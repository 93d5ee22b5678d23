/*
 * Receives each dispatched danmaku entity paired with its marker.
 */
package app.danmaku

import app.danmaku2.DanmakuEntity

/**
 * 弹幕回调接口
 *
 * 接收弹幕实体及其标记的分发。
 */
interface DanmakuCallback {
    fun dispatchDanmaku(entity: DanmakuEntity<out DanmakuCallback>, marker: DanmakuMarker)
}
