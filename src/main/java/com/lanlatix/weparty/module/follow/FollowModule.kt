package com.lanlatix.weparty.module.follow

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.follow.manager.getFollowManager
import com.lanlatix.weparty.follow.viewmodel.FollowViewModel
import com.lanlatix.weparty.follow.viewmodel.FollowViewModelFactory
import follow.model.FollowInfoRes
import platform.ApiResult

/**
 * Entry to the follow feature for the other parts: following users, the follow counts and the
 * blacklist of the current user.
 */
object FollowModule {

    /** The owner's follow view model, shared by everything on that owner. */
    fun getFollowViewModel(owner: ViewModelStoreOwner): FollowViewModel {
        return ViewModelProvider(owner, FollowViewModelFactory())[FollowViewModel::class.java]
    }

    suspend fun isFollowing(uid: Long): ApiResult<Boolean> = getFollowManager().getFollow(uid, true)

    /** The follow and fan counts of [uid]. */
    suspend fun getFollowInfo(uid: Long): ApiResult<FollowInfoRes?> {
        return when (val result = getFollowManager().followHttpService.getFollowInfo(uid)) {
            is ApiResult.Success -> ApiResult.Success(result.value.data)
            is ApiResult.Failure -> result
        }
    }

    suspend fun getBlackListStatus(uid: Long, useCache: Boolean): ApiResult<Boolean> =
        getFollowManager().checkIsBlacklist(uid, useCache)

    suspend fun addBlackList(uid: Long): ApiResult<Any> = getFollowManager().addToBlacklist(uid)

    suspend fun removeBlackList(uid: Long): ApiResult<Any> = getFollowManager().delBlacklist(uid)

    /** Drops the cached follow state, as on logout. */
    fun clear() = getFollowManager().clear()
}
