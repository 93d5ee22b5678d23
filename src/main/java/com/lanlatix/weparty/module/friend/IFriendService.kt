package com.lanlatix.weparty.module.friend

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import platform.ApiResult as Result

/**
 * The friend module: friend relationships between users and the view model that applies for,
 * answers and lists them.
 */
interface IFriendService : BaseService<IFriendService> {
    /** The owner's friend view model; null while the module is not loaded. */
    fun getViewModel(owner: ViewModelStoreOwner): FriendViewModel?

    suspend fun fetchUnReadCount(): Result<Int>

    suspend fun getRelationshipStatus(uid: Long, type: RelationshipType): Result<RelationshipStatus>
}
