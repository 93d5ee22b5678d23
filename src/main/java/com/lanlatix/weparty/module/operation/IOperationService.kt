/*
 * Declares the operation feature's contract: entry getters scoped to a ViewModelStoreOwner, UI
 * toggles and queries, event recording, a reply dialog, suspend fetches, and the init, release and
 * resetCache lifecycle calls. OperationModule implements it by forwarding each call to the object
 * returned by getService(), and its emptyService() provides the fallback implementation.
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
import com.lanlatix.frame.aab.BaseService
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
 * Every member here has a fallback in OperationModule.emptyService: entry getters give null, flags
 * false, the unread count 0, and ApiResult fetches a Failure, so callers must handle each of those.
 */
interface IOperationService : BaseService<IOperationService> {
  /**
   * Each entry getter takes the caller's ViewModelStoreOwner and returns a nullable object, so
   * callers must handle absence whether it comes from the real service or from the fallback's
   * null.
   */
  fun getFloatingEntry(owner: ViewModelStoreOwner): RechargeProductBinder?

  fun getInviteEntry(owner: ViewModelStoreOwner): BooleanLiveSource?

  fun getPopupEntry(owner: ViewModelStoreOwner): BaseViewModel?

  fun getTaskEntry(owner: ViewModelStoreOwner): RoomService?

  fun getOperationEntry(owner: ViewModelStoreOwner): BannerRepository?

  fun getRewardEntry(owner: ViewModelStoreOwner): RewardEntryLiveSource?

  fun getActivityBadge(owner: ViewModelStoreOwner): ActivityBadgeLiveSource?

  fun loadRoomActivity(roomId: String)

  fun setRedDotShown(shown: Boolean)

  fun getUnreadCount(): Int

  fun setFloatingVisible(visible: Boolean)

  fun isPopupShowing(): Boolean

  fun getPendingTarget(): Pair<String, String>?

  fun recordEvent(type: String?, detail: String?)

  fun isOperationEnabled(): Boolean

  fun isActive(): Boolean

  /**
   * The callback receives the message together with an AnchorMessageReplyCode; the fallback's body
   * is empty and never invokes it, so callers cannot rely on it firing.
   */
  fun showReplyDialog(
    fm: FragmentManager,
    message: AnchorMessage,
    replayCallback: (AnchorMessage, AnchorMessageReplyCode) -> Unit
  )

  suspend fun fetchUserInfo(userId: String): ApiResult<UserInfo>

  suspend fun fetchUserTags(userId: Long, tagIds: List<Int>): ApiResult<Map<Int, List<String>>>

  /**
   * Both paging arguments are passed as strings, pageSize included.
   */
  suspend fun fetchTorvaRelInvites(lastId: String, pageSize: String): ApiResult<BaseResponse<TorvaRelInviteData>>

  /**
   * A null result carries no error cause, unlike the ApiResult fetches.
   */
  suspend fun fetchRewardDetails(): List<RewardDetailData>?

  suspend fun fetchNewUserInviteReward(lastId: String): ApiResult<NewUserInviteReward>

  /**
   * Results come back in an EnumMap keyed by BannerType, so iteration follows the enum's
   * declaration order rather than the order of the requested types.
   */
  suspend fun fetchBannerList(
    types: List<BannerType>
  ): ApiResult<EnumMap<BannerType, List<BannerInfo>>>

  /**
   * Like fetchRewardDetails, this reports failure only as null.
   */
  suspend fun fetchConfig(): ShowSignInData?

  fun init()

  fun release()

  fun resetCache()
}
