package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.module.room.RoomModule

class IsUserOnMicHandler : JsNativeMethod.JsMethodHandler<UserOnMicReq, Boolean> {
    override val methodName = "isUserOnMic"

    override fun getAction(): String = methodName

    override fun handle(data: UserOnMicReq, callback: JsBridgeCallbacks.JsCallback<Boolean>?) {
        // One Boolean answers for the whole uidSet, as decided by RoomModule.containsUsers.
        callback?.respond(RoomModule.containsUsers(data.uidSet))
    }
}
