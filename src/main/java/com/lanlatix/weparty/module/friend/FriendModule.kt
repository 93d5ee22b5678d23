/*
 * FriendModule implements the friend service itself and forwards each call to getService() from
 * BaseDynamicModule. createEmptyService builds the fallback answers: a null view model, and
 * Failure(AABModuleNotInitError) for the suspend calls. Callers therefore always have to handle a
 * null view model and that failure.
 */
package com.lanlatix.weparty.module.friend

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import com.lanlatix.weparty.friend.viewmodel.FriendViewModel
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import platform.ApiResult as Result

/**
 * Facade of the friend module: every call is forwarded to its service, or answered empty while
 * the module is not loaded.
 */
object FriendModule : BaseDynamicModule<IFriendService>(IFriendService::class), IFriendService {

    /**
     * The name under which the base class identifies this dynamic module.
     */
    override fun getModuleName(): String = "friend"

    override fun createEmptyService(): IFriendService {
        return object : IFriendService {
            /**
             * The fallback reports no underlying service.
             */
            override fun getService(): IFriendService? = null

            override fun getViewModel(owner: ViewModelStoreOwner): FriendViewModel? = null

            override suspend fun fetchUnReadCount(): Result<Int> = Result.Failure(AABModuleNotInitError())

            override suspend fun getRelationshipStatus(uid: Long, type: RelationshipType): Result<RelationshipStatus> =
                Result.Failure(AABModuleNotInitError())
        }
    }

    /**
     * May be null whenever the fallback service answers, so callers must check before using the
     * view model.
     */
    override fun getViewModel(owner: ViewModelStoreOwner): FriendViewModel? = getService().getViewModel(owner)

    override suspend fun fetchUnReadCount(): Result<Int> = getService().fetchUnReadCount()

    override suspend fun getRelationshipStatus(uid: Long, type: RelationshipType): Result<RelationshipStatus> =
        getService().getRelationshipStatus(uid, type)
}
