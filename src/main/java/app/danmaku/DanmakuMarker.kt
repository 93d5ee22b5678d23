package app.danmaku

/**
 * 弹幕标记接口
 *
 * 分发弹幕时与弹幕实体一同传递。
 */
interface DanmakuMarker
