package com.lanlatix.weparty.message.sessiondetail

import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.Result2

internal class MsgItemUserInfoCallback(private val callback: (UserInfo) -> Unit) :
    (Result2<UserInfo>) -> Unit {
    /**
     * Only a success reaches the callback; a failure is dropped without notice.
     */
    override fun invoke(result: Result2<UserInfo>) {
        (result as? Result2.Success)?.let {
            callback(
                it.data
            )
        }
    }
}
