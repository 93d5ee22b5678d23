/*
 * Wraps the user-relation HTTP API with two in-memory caches keyed by user id: one holds follow
 * states and one holds blacklist states. Each call that returns relation data writes what it
 * learns into the matching cache. The single-user and batch lookups can answer from those caches
 * before going to the server. A successful follow or unfollow also updates the cache and notifies
 * registered listeners through onSeqStateChanged, while clear() empties both caches so later
 * lookups reach the server again.
 */
package com.lanlatix.weparty.follow.manager

import activities.callback.ActivitySeqCallback
import app.network.response.BaseResponse
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.storage.cache.TimeoutLruCache
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.follow.data.FollowOpType
import follow.model.FollowUserReq
import follow.model.NewFan
import follow.model.UserFollowingInfo
import follow.model.UserRelationShipsReq
import platform.ApiResult
import user.relation.UserRelationApi

class FollowManager: BaseFrame<ActivitySeqCallback>(),
    IFollowManager {

    /**
     * Resolved from App.instance.networkService on first use and reused by every request method
     * below.
     */
    val followHttpService by lazy {
        App.instance.networkService.getService(UserRelationApi::class.java)
    }

    /**
     * Holds true for ids seen as blacklisted and false after a successful delBlacklist; written by
     * getBlacklist, checkIsBlacklist, addToBlacklist and delBlacklist.
     */
    val userInBlackListCache by lazy {
        TimeoutLruCache<Long, Boolean>(1000, 600_000L)
    }

    /**
     * Written by both getFollows overloads, getFollow, getFollowList and follow; read by getFollow
     * and the getFollows overloads when useCache is true.
     */
    val followCache by lazy {
        TimeoutLruCache<Long, Boolean>(1000, 600_000L)
    }

    private fun notifyFollowChanged(uid: Long, isFollow: Boolean) {
        notifyListeners { it.onSeqStateChanged(uid, isFollow) }
    }

    override suspend fun getBlacklist(): ApiResult<BaseResponse<List<NewFan>>> {
        val result = followHttpService.getBlacklists()
        return when (result) {
            is ApiResult.Success -> {
                // Only true entries are added, so ids no longer on the server's list are not
                // removed here; a null payload still returns Success with the cache untouched.
                result.data.data?.forEach { userInBlackListCache.put(it.uid, true) }
                result
            }
            is ApiResult.Failure -> {
                result
            }
        }
    }

    override suspend fun getFollows(
        uid: Long,
        uids: Set<Long>,
        useCache: Boolean,
        excludeCached: Boolean
    ): ApiResult<Map<Long, Boolean>> {
        // Insertion order means cached hits come first in the order of uids, followed by server
        // entries in response order.
        val resultMap = linkedMapOf<Long, Boolean>()
        val waitList = uids.toMutableList()
        if (useCache) {
            uids.forEach {
                // With excludeCached true, cached ids are dropped from both the request and the
                // result. For example, uids {1,2,3} with 2 cached sends [1,3], and 2 appears in
                // the map only when excludeCached is false.
                if (followCache.get(it) != null) {
                    if (!excludeCached) {
                        resultMap[it] = followCache.get(it)!!
                    }
                    waitList.remove(it)
                }
            }
        }
        // An empty uids set or a fully cached one returns with no network call; with excludeCached
        // this map can be empty.
        if (waitList.isEmpty()) {
            return ApiResult.Success(resultMap)
        }
        val result = followHttpService.getUserRelationShips(UserRelationShipsReq(uid, waitList))
        return when (result) {
            is ApiResult.Success -> {
                // Ids the server omits are simply absent from the map, and a null payload yields
                // only the cached part.
                result.data.data?.forEach {
                    resultMap[it.buid] = it.followed
                    followCache.put(it.buid, it.followed)
                }
                ApiResult.Success(resultMap)
            }
            is ApiResult.Failure -> {
                // A failure discards any cached hits gathered above.
                result
            }
        }
    }

    override suspend fun follow(
        uid: Long,
        isFollow: Boolean,
        from: FollowOpFrom,
        scene: FromScene,
        followInRoom: Long?
    ): ApiResult<BaseResponse<Any>> {
        // The boolean picks the FOLLOW or UN_FOLLOW op code; followInRoom is passed through as
        // given, including null.
        val params = FollowUserReq(
            if (isFollow) FollowOpType.FOLLOW.op else FollowOpType.UN_FOLLOW.op,
            uid,
            scene.scene,
            followInRoom
        )
        val result = followHttpService.follow(params)
        // The cache and listeners change only on success, so a failed request leaves the known
        // state as it was.
        if (result is ApiResult.Success) {
            followCache.put(uid, isFollow)
            notifyFollowChanged(uid, isFollow)
        }
        return result
    }

    override suspend fun getFollowList(): ApiResult<BaseResponse<List<UserFollowingInfo>>> {
        val result = followHttpService.getFollowings()
        return when (result) {
            is ApiResult.Success -> {
                // uid is converted with toLong to match the Long-keyed cache, and only true
                // entries are written.
                result.data.data?.forEach { followCache.put(it.uid.toLong(), true) }
                result
            }
            is ApiResult.Failure -> {
                result
            }
        }
    }

    override suspend fun checkIsBlacklist(uid: Long, useCache: Boolean): ApiResult<Boolean> {
        if (useCache) {
            val cache = userInBlackListCache.get(uid)
            // A cached false is returned as well, because only a missing entry forces the request.
            if (cache != null) {
                return ApiResult.Success(cache)
            }
        }
        val result = followHttpService.checkIsBlacklist(uid)
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data.data
                if (data != null) {
                    userInBlackListCache.put(uid, data)
                    ApiResult.Success(data)
                } else {
                    // A success carrying no payload becomes a failure, and nothing is cached.
                    ApiResult.Failure(CommonDataNullError())
                }
            }
            is ApiResult.Failure -> {
                result
            }
        }
    }

    override fun clear() {
        userInBlackListCache.clear()
        followCache.clear()
    }

    /**
     * Works like the overload above but always returns cached hits and queries the batch endpoint
     * without a caller uid.
     */
    override suspend fun getFollows(uids: Set<Long>, useCache: Boolean): ApiResult<Map<Long, Boolean>> {
        val resultMap = linkedMapOf<Long, Boolean>()
        val waitList = uids.toMutableList()
        if (useCache) {
            uids.forEach {
                if (followCache.get(it) != null) {
                    resultMap[it] = followCache.get(it)!!
                    waitList.remove(it)
                }
            }
        }
        if (waitList.isEmpty()) {
            return ApiResult.Success(resultMap)
        }
        val result = followHttpService.getBatchUserRelationShip(waitList)
        return when (result) {
            is ApiResult.Success -> {
                result.data.data?.forEach {
                    resultMap[it.buid] = it.followed
                    followCache.put(it.buid, it.followed)
                }
                ApiResult.Success(resultMap)
            }
            is ApiResult.Failure -> {
                result
            }
        }
    }

    override suspend fun addToBlacklist(uid: Long): ApiResult<Any> {
        val result = followHttpService.addBlacklist(uid)
        when (result) {
            is ApiResult.Success -> {
                userInBlackListCache.put(uid, true)
            }
            is ApiResult.Failure -> {
            }
        }
        return result
    }

    override suspend fun delBlacklist(uid: Long): ApiResult<Any> {
        val result = followHttpService.delBlacklist(uid)
        when (result) {
            is ApiResult.Success -> {
                // Stores false instead of removing the entry, so a later cached checkIsBlacklist
                // answers false without a request.
                userInBlackListCache.put(uid, false)
            }
            is ApiResult.Failure -> {
            }
        }
        return result
    }

    override suspend fun getFollow(uid: Long, useCache: Boolean): ApiResult<Boolean> {
        if (useCache) {
            val cache = followCache.get(uid)
            if (cache != null) {
                return ApiResult.Success(cache)
            }
        }
        val result = followHttpService.getUserRelationShip(uid)
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data.data
                if (data != null) {
                    // Only the followed flag of the relation is kept in the cache.
                    followCache.put(uid, data.followed)
                    ApiResult.Success(data.followed)
                } else {
                    ApiResult.Failure(CommonDataNullError())
                }
            }
            is ApiResult.Failure -> {
                result
            }
        }
    }
}
