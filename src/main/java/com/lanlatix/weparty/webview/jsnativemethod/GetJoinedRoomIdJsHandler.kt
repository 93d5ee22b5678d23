package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.module.room.RoomModule

/** Tells the page the room the user is in, 0 when none. */
class GetJoinedRoomIdJsHandler : JsNativeMethod.JsMethodHandler<Any, GetJoinedRoomIdRes> {
    override val methodName: String = "getJoinedRoomId"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<GetJoinedRoomIdRes>?) {
        callback?.onSuccess(GetJoinedRoomIdRes(RoomModule.getRoomId()?.toLongOrNull() ?: 0L))
    }
}
