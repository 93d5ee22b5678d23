/*
 * Loads a user's medal wall through MedalApi and keeps it in a timeout LRU cache keyed by uid.
 * getMedalsWall answers from the cache when allowed; otherwise it fetches and stores any
 * successful non-null result. updateMyMedalInfo edits the current user's cached wall and notifies
 * MedalWallListener listeners. sendMedalRequest posts an update without touching the cache.
 */
package com.lanlatix.weparty.medal.manager

import app.medal.MedalWallListener
import app.network.response.BaseResponse
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.ext.toInt
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.storage.cache.TimeoutLruCache
import com.lanlatix.weparty.App
import com.lanlatix.weparty.medal.datasource.MedalApi
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import com.lanlatix.weparty.module.profile.ProfileModule
import medal.model.UpdateUserNewMedalReq as UpdateUserMedalReq
import platform.ApiResult

class MedalWallManager: BaseFrame<MedalWallListener>() {

    val medalWallHttpService: MedalApi by lazy {
        App.instance.networkService.getService(MedalApi::class.java)
    }

    /**
     * Created with the arguments 100 and 3*60*1000L, which is 180000 ms or three minutes.
     */
    val medalWallCache: TimeoutLruCache<Long, UserMedalsWallRes> by lazy {
        TimeoutLruCache<Long, UserMedalsWallRes>(
            100,
            3*60*1000L
        )
    }

    /**
     * With useCache false the cached entry is skipped, but a successful fetch still overwrites it.
     * forceUpdate is sent to the server as an Int via toInt.
     */
    suspend fun getMedalsWall(uid : Long, useCache:Boolean, forceUpdate:Boolean): ApiResult<UserMedalsWallRes> {
        if (useCache && medalWallCache.get(uid) != null) {
            return ApiResult.Success(medalWallCache.get(uid)!!)
        } else {
            return when (val response =
                medalWallHttpService.getUserNewMedalsWall(
                    uid, forceUpdate.toInt()
                )) {
                is ApiResult.Success -> {
                    // Null data becomes Failure(CommonDataNullError), and the cache is left
                    // unchanged.
                    response.value.data?.let { response ->
                        medalWallCache.put(uid, response)
                        ApiResult.Success(response)
                    } ?: ApiResult.Failure(CommonDataNullError())
                }

                is ApiResult.Failure -> {
                    response
                }
            }
        }
    }

    /**
     * Does nothing and notifies no one unless the current uid's wall is already cached. Null
     * arguments replace the cached lists with null.
     */
    fun updateMyMedalInfo(bestMedals:List<MedalInfoData>?, otherMedals:List<MedalInfoData>?){
        val currentUserId = ProfileModule.getCurrentUid()
        val mWall = medalWallCache.get(currentUserId)
        mWall?.apply {
            this.bestMedals = bestMedals
            this.otherMedals = otherMedals
            medalWallCache.put(currentUserId, this)
            // 通知所有监听者勋章墙已更新
            notifyListeners { it.onMedalsWallLoaded(this@apply) }
        }
    }

    /**
     * Leaves the cache unchanged; only updateMyMedalInfo edits the cached wall.
     */
    suspend fun sendMedalRequest(
        req:UpdateUserMedalReq
    ): ApiResult<out BaseResponse<Any>> {
        return medalWallHttpService.updateUserNewMedal(req)
    }
}
