package app.game.match

/**
 * 标记接口
 */
interface EventMarker
