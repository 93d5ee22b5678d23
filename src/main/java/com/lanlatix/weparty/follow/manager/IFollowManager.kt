package com.lanlatix.weparty.follow.manager

import app.network.response.BaseResponse
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import follow.model.NewFan
import follow.model.UserFollowingInfo
import platform.Result2

/** The follow state of the current user: follows, the block list and their caches. */
interface IFollowManager {
    suspend fun getBlacklist(): Result2<BaseResponse<List<NewFan>>>
    suspend fun getFollows(uid: Long, uids: Set<Long>, useCache: Boolean, excludeCached: Boolean): Result2<Map<Long, Boolean>>
    suspend fun getFollows(uids: Set<Long>, useCache: Boolean): Result2<Map<Long, Boolean>>
    suspend fun follow(uid: Long, isFollow: Boolean, from: FollowOpFrom, scene: FromScene, followInRoom: Long?): Result2<BaseResponse<Any>>
    suspend fun getFollowList(): Result2<BaseResponse<List<UserFollowingInfo>>>
    suspend fun checkIsBlacklist(uid: Long, useCache: Boolean): Result2<Boolean>
    suspend fun addToBlacklist(uid: Long): Result2<Any>
    suspend fun delBlacklist(uid: Long): Result2<Any>
    suspend fun getFollow(uid: Long, useCache: Boolean): Result2<Boolean>
    fun clear()
}
