package app.room.host

import platform.ServerError

/**
 * 房间事件回调协调边界。
 */
interface RoomEventCallback {
    /** 操作失败回调。 */
    fun onFailure(tag: String, error: ServerError)

    /** 操作成功回调。 */
    fun onSuccess(tag: String)
}
