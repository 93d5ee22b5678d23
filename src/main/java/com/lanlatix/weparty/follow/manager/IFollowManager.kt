/*
 * A suspending contract: every member but clear answers with an ApiResult, so a caller checks for
 * failure as a value. Several reads take a useCache flag from the caller.
 */
package com.lanlatix.weparty.follow.manager

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import follow.model.NewFan
import follow.model.UserFollowingInfo
import platform.ApiResult

/** The follow state of the current user: follows, the block list and their caches. */
interface IFollowManager {
    suspend fun getBlacklist(): ApiResult<BaseResponse<List<NewFan>>>
    /**
     * Answers a map keyed by user ID, with a Boolean for each user.
     */
    suspend fun getFollows(uid: Long, uids: Set<Long>, useCache: Boolean, excludeCached: Boolean): ApiResult<Map<Long, Boolean>>
    suspend fun getFollows(uids: Set<Long>, useCache: Boolean): ApiResult<Map<Long, Boolean>>
    suspend fun follow(uid: Long, isFollow: Boolean, from: FollowOpFrom, scene: FromScene, followInRoom: Long?): ApiResult<BaseResponse<Any>>
    suspend fun getFollowList(): ApiResult<BaseResponse<List<UserFollowingInfo>>>
    suspend fun checkIsBlacklist(uid: Long, useCache: Boolean): ApiResult<Boolean>
    suspend fun addToBlacklist(uid: Long): ApiResult<Any>
    suspend fun delBlacklist(uid: Long): ApiResult<Any>
    suspend fun getFollow(uid: Long, useCache: Boolean): ApiResult<Boolean>
    /**
     * The one member that is not a suspend function, so it can be called outside a coroutine.
     */
    fun clear()
}
