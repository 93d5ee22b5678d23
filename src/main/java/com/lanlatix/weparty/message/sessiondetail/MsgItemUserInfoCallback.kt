/*
 * Forwards the UserInfo of a successful result to the wrapped callback; failures and any other
 * result types are ignored without notice.
 */
package com.lanlatix.weparty.message.sessiondetail

import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.ApiResult

internal class MsgItemUserInfoCallback(private val callback: (UserInfo) -> Unit) :
    (ApiResult<UserInfo>) -> Unit {
    override fun invoke(result: ApiResult<UserInfo>) {
        (result as? ApiResult.Success)?.let {
            callback(
                it.data
            )
        }
    }
}
