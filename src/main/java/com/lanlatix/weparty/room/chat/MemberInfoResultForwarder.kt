/*
 * Reduces a nullable Result<UserInfo> to the UserInfo itself for the callback. A Success yields
 * its value, and a failure, any other result or null yields null.
 */
package com.lanlatix.weparty.room.chat

import com.lanlatix.weparty.module.profile.data.UserInfo
import kotlin.jvm.internal.Lambda
import platform.ApiResult as Result

internal class MemberInfoResultForwarder(
    private val callback: (UserInfo?) -> Unit
) : Lambda<Unit>(1), Function1<Result<UserInfo>?, Unit> {

    override fun invoke(result: Result<UserInfo>?) {
        callback(if (result is Result.Success) result.value else null)
    }
}
