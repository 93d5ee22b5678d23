/*
 * Fetches a user's gift wall through GiftModule and returns the wrapped response without
 * unwrapping its data.
 */
package com.lanlatix.weparty.profile.viewmodel

import app.gift.notify.GetUserGiftWallRes
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.gift.GiftModule
import platform.ApiResult as Result

internal suspend fun fetchUserGiftWall(uid: Long): Result<BaseResponse<GetUserGiftWallRes>> {
    return GiftModule.fetchGiftWall(uid)
}
