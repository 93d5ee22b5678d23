/*
 * Implements the friend service by handing out FriendViewModel instances through a
 * ViewModelProvider and forwarding count and relationship queries to friendManager.
 * getRelationshipStatus converts the manager's raw value into a RelationshipStatus and turns an
 * unrecognised value into a failure.
 */
package com.lanlatix.weparty.friend

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.friend.manager.friendManager
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import com.lanlatix.weparty.friend.viewmodel.FriendViewModelFactory
import com.lanlatix.weparty.module.friend.IFriendService
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import platform.ApiResult as Result

internal class FriendServiceImpl : IFriendService {
    override fun getService(): IFriendService {
        return this
    }

    override fun getViewModel(owner: ViewModelStoreOwner): FriendViewModel {
        // A new factory is made per call, but ViewModelProvider returns the FriendViewModel
        // already held in the owner's store, so repeated calls for one owner give the same
        // instance.
        val factory = FriendViewModelFactory()
        return ViewModelProvider(owner, factory)[FriendViewModel::class.java]
    }

    override suspend fun fetchUnReadCount(): Result<Int> {
        return friendManager.getFriendCount()
    }

    override suspend fun getRelationshipStatus(uid: Long, type: RelationshipType): Result<RelationshipStatus> {
        val result = friendManager.getRelationCount(uid, type)
        return when (result) {
            is Result.Success -> {
                val status = RelationshipStatus.fromValue(result.data.data)
                // When fromValue finds no matching status it returns null, and the call then fails
                // with CommonDataNullError; a manager failure is returned as it is.
                if (status != null) {
                    Result.Success(status)
                } else {
                    Result.Failure(CommonDataNullError())
                }
            }

            is Result.Failure -> {
                result
            }
        }
    }
}
