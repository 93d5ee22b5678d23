/*
 * Makes the operation feature available as one object that is both the BaseDynamicModule for
 * IOperationService and an implementation of that interface. Every override passes its arguments
 * to getService() and returns the result unchanged. Seven overrides call checkModuleInit() before
 * delegating: the floating, invite, popup, task and operation entry getters, fetchConfig and init.
 * The rest delegate without that check. emptyService() supplies the fallback implementation, and
 * moduleName() returns the name of the module.
 */
package com.lanlatix.weparty.module.operation

import banner.repository.BannerRepository
import banner.model.BannerInfo
import anchor.message.model.AnchorMessage
import app.signin.ShowSignInData
import viewmodel.BaseViewModel
import platform.ApiResult
import recharge.RechargeProductBinder
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import com.lanlatix.weparty.module.anchor.data.AnchorMessageReplyCode
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.module.operation.banner.data.BannerType
import com.lanlatix.weparty.module.operation.invite.data.TorvaRelInviteData
import com.lanlatix.weparty.module.operation.newuserinvite.data.NewUserInviteReward
import com.lanlatix.weparty.module.profile.data.UserInfo
import app.live.flag.BooleanLiveSource
import room.service.RoomService
import app.network.response.BaseResponse
import reward.RewardEntryLiveSource
import badge.ActivityBadgeLiveSource
import java.util.EnumMap

/**
 * Because this object is both the module and the service, callers can invoke IOperationService
 * methods on it directly instead of fetching the service themselves.
 */
object OperationModule : BaseDynamicModule<IOperationService>(IOperationService::class), IOperationService {

    override fun getFloatingEntry(owner: ViewModelStoreOwner): RechargeProductBinder? {
        // Runs the module init check before delegating; getRewardEntry and getActivityBadge
        // further down skip this check.
        checkModuleInit()
        return getService().getFloatingEntry(owner)
    }

    override fun getInviteEntry(owner: ViewModelStoreOwner): BooleanLiveSource? {
        checkModuleInit()
        return getService().getInviteEntry(owner)
    }

    override fun getPopupEntry(owner: ViewModelStoreOwner): BaseViewModel? {
        checkModuleInit()
        return getService().getPopupEntry(owner)
    }

    override fun getTaskEntry(owner: ViewModelStoreOwner): RoomService? {
        checkModuleInit()
        return getService().getTaskEntry(owner)
    }

    /**
     * No checkModuleInit here, unlike the entry getters around it, so this call goes straight to
     * the current service.
     */
    override fun getPendingTarget(): Pair<String, String>? = getService().getPendingTarget()

    override fun getOperationEntry(owner: ViewModelStoreOwner): BannerRepository? {
        checkModuleInit()
        return getService().getOperationEntry(owner)
    }

    /**
     * Side-effect setters like this one forward without the init check, and the fallback ignores
     * them.
     */
    override fun setRedDotShown(shown: Boolean) = getService().setRedDotShown(shown)

    override fun isPopupShowing(): Boolean = getService().isPopupShowing()

    override suspend fun fetchConfig(): ShowSignInData? {
        // fetchConfig is the only suspend fetch that runs the init check first.
        checkModuleInit()
        return getService().fetchConfig()
    }

    override suspend fun fetchTorvaRelInvites(
        lastId: String,
        pageSize: String
    ): ApiResult<BaseResponse<TorvaRelInviteData>> {
        // No init check here; if the fallback is in place, the result is
        // ApiResult.Failure(AABModuleNotInitError).
        return getService().fetchTorvaRelInvites(lastId, pageSize)
    }

    override suspend fun fetchBannerList(
        types: List<BannerType>
    ): ApiResult<EnumMap<BannerType, List<BannerInfo>>> {
        return getService().fetchBannerList(types)
    }

    override fun init() {
        // init checks module initialization before forwarding to the service's own init;
        // resetCache and release below forward without that check.
        checkModuleInit()
        getService().init()
    }

    override fun resetCache() = getService().resetCache()

    override fun release() = getService().release()

    override fun recordEvent(type: String?, detail: String?) {
        getService().recordEvent(type, detail)
    }

    override fun loadRoomActivity(roomId: String) {
        getService().loadRoomActivity(roomId)
    }

    override fun setFloatingVisible(visible: Boolean) = getService().setFloatingVisible(visible)

    override fun isOperationEnabled(): Boolean = getService().isOperationEnabled()

    override fun isActive(): Boolean = getService().isActive()

    override fun getRewardEntry(owner: ViewModelStoreOwner): RewardEntryLiveSource? {
        return getService().getRewardEntry(owner)
    }

    /**
     * The fallback returns 0, so a zero count cannot be told apart from the fallback case.
     */
    override fun getUnreadCount(): Int = getService().getUnreadCount()

    override fun getActivityBadge(owner: ViewModelStoreOwner): ActivityBadgeLiveSource? {
        return getService().getActivityBadge(owner)
    }

    override suspend fun fetchRewardDetails(): List<RewardDetailData>? {
        return getService().fetchRewardDetails()
    }

    override fun showReplyDialog(
        fm: FragmentManager,
        message: AnchorMessage,
        replayCallback: (AnchorMessage, AnchorMessageReplyCode) -> Unit
    ) {
        // The callback is passed on untouched; whether it is ever called depends only on the
        // service.
        getService().showReplyDialog(fm, message, replayCallback)
    }

    override suspend fun fetchUserInfo(userId: String): ApiResult<UserInfo> {
        return getService().fetchUserInfo(userId)
    }

    override suspend fun fetchUserTags(userId: Long, tagIds: List<Int>): ApiResult<Map<Int, List<String>>> {
        return getService().fetchUserTags(userId, tagIds)
    }

    override suspend fun fetchNewUserInviteReward(
        lastId: String
    ): ApiResult<NewUserInviteReward> {
        return getService().fetchNewUserInviteReward(lastId)
    }

    /**
     * The constant "operation" is returned as this module's name.
     */
    override fun moduleName(): String = "operation"

    /**
     * Fallback implementation: getters return null, checks return false, the unread count is 0,
     * side-effect calls do nothing, and ApiResult fetches fail with AABModuleNotInitError.
     */
    override fun emptyService(): IOperationService {
        // A new stateless anonymous object is built on each emptyService() call, so every instance
        // gives the same fixed answers.
        return object : IOperationService {
            override fun getFloatingEntry(owner: ViewModelStoreOwner): RechargeProductBinder? = null

            override fun getInviteEntry(owner: ViewModelStoreOwner): BooleanLiveSource? = null

            override fun getPopupEntry(owner: ViewModelStoreOwner): BaseViewModel? = null

            override fun getTaskEntry(owner: ViewModelStoreOwner): RoomService? = null

            override fun getOperationEntry(owner: ViewModelStoreOwner): BannerRepository? = null

            override fun getRewardEntry(owner: ViewModelStoreOwner): RewardEntryLiveSource? = null

            override fun getActivityBadge(owner: ViewModelStoreOwner): ActivityBadgeLiveSource? = null

            /**
             * Overrides getService from BaseService to return null, so this fallback has no
             * further service behind it.
             */
            override fun getService(): IOperationService? = null

            override fun loadRoomActivity(roomId: String) {}

            override fun setFloatingVisible(visible: Boolean) {}

            /**
             * Queries answer false, so callers see the feature as inactive and no popup as
             * showing.
             */
            override fun isPopupShowing(): Boolean = false

            override fun getPendingTarget(): Pair<String, String>? = null

            override fun recordEvent(type: String?, detail: String?) {}

            override fun isOperationEnabled(): Boolean = false

            override fun isActive(): Boolean = false

            override fun setRedDotShown(shown: Boolean) {}

            override fun getUnreadCount(): Int = 0

            override fun showReplyDialog(
                fm: FragmentManager,
                message: AnchorMessage,
                replayCallback: (AnchorMessage, AnchorMessageReplyCode) -> Unit
            ) {}

            override suspend fun fetchUserInfo(userId: String): ApiResult<UserInfo> {
                // Each ApiResult fetch builds a new AABModuleNotInitError per call, so callers can
                // recognize this case by the error type.
                return ApiResult.Failure(AABModuleNotInitError())
            }

            override suspend fun fetchUserTags(userId: Long, tagIds: List<Int>): ApiResult<Map<Int, List<String>>> {
                return ApiResult.Failure(AABModuleNotInitError())
            }

            /**
             * fetchConfig and fetchRewardDetails return null instead, because their return types
             * are not ApiResult.
             */
            override suspend fun fetchConfig(): ShowSignInData? = null
            override suspend fun fetchTorvaRelInvites(
                lastId: String,
                pageSize: String
            ): ApiResult<BaseResponse<TorvaRelInviteData>> {
                return ApiResult.Failure(AABModuleNotInitError())
            }
            override suspend fun fetchBannerList(
                types: List<BannerType>
            ): ApiResult<EnumMap<BannerType, List<BannerInfo>>> {
                return ApiResult.Failure(AABModuleNotInitError())
            }
            override suspend fun fetchRewardDetails(): List<RewardDetailData>? = null
            override suspend fun fetchNewUserInviteReward(
                lastId: String
            ): ApiResult<NewUserInviteReward> {
                return ApiResult.Failure(AABModuleNotInitError())
            }

            /**
             * Lifecycle calls do nothing, so calling init and then release on the fallback leaves
             * nothing to undo.
             */
            override fun init() {}

            override fun resetCache() {}

            override fun release() {}
        }
    }
}
