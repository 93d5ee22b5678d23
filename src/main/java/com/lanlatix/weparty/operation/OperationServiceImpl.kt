package com.lanlatix.weparty.operation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import activity.api.BigRichInviteApi
import app.api.activity.ActivityApi
import anchor.message.model.AnchorMessage
import app.group.JoinGroupReq
import app.network.response.BaseResponse
import app.signin.ShowSignInData
import app.user.api2.SignInApi
import app.viewmodel.AppViewModelFactory
import banner.model.BannerInfo
import banner.repository.BannerRepository
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.anchor.data.AnchorMessageReplyCode
import com.lanlatix.weparty.module.anchor.data.AnchorMessageType
import com.lanlatix.weparty.module.operation.IOperationService
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.banner.data.BannerType
import com.lanlatix.weparty.module.operation.invite.data.TorvaRelInviteData
import com.lanlatix.weparty.module.operation.newuserinvite.data.NewUserInviteReward
import com.lanlatix.weparty.module.operation.supergift.SuperGiftEnergyBoxDialog
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.operation.banner.BannerViewModel
import com.lanlatix.weparty.operation.invite.datasource.local.TorvaRelInviteLocalService
import com.lanlatix.weparty.operation.manager.operationManager
import com.lanlatix.weparty.operation.rechargepackage.viewmodel.RechargePackageViewModel
import com.lanlatix.weparty.operation.roomactivity.RoomActivityViewModel
import com.lanlatix.weparty.operation.signinreward.viewmodel.SignInViewModel
import com.lanlatix.weparty.operation.supersupporter.BecomeSuperSupporterDialog
import com.lanlatix.weparty.operation.viewmodel.RateAppViewModel
import config.DecorApi
import config.GlobalConfigReq
import platform.ApiResult
import recharge.RechargeProductBinder
import reward.RewardEntryLiveSource
import room.flag.RoomFlagViewModel
import room.service.RoomService
import viewmodel.BaseViewModel
import app.live.flag.BooleanLiveSource
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The operation module's service, loaded by [OperationModule]: [init] starts the operation
 * manager (the server's rate-app and daily free-coin notifies); the home's floating entry is the
 * rate-app view model, the sign-in entry the sign-in view model, the popup entry the recharge
 * package's, the operation entry the banners', the task entry the room's activities' and the reward entry the flag raisings'. The fetches go to the server's activity, config
 * and sign-in calls; the pending invite of a link is kept in the big support invite's store; an
 * anchor message's reply dialog is the energy box's or the super supporter's. The entries, dialogs
 * and fetches whose screens and requests the tree does not hold (the activity badge, the reward
 * details) answer as the module's empty service does.
 */
internal class OperationServiceImpl : IOperationService by OperationModule.emptyService() {
    private val started = AtomicBoolean(false)

    private val activityApi get() = App.instance.networkService.getService(ActivityApi::class.java)

    private val signInApi get() = App.instance.networkService.getService(SignInApi::class.java)

    override fun getService(): IOperationService = this

    override fun init() {
        if (started.compareAndSet(false, true)) operationManager.init()
    }

    override fun getFloatingEntry(owner: ViewModelStoreOwner): RechargeProductBinder =
        ViewModelProvider(owner)[RateAppViewModel::class.java]

    override fun getInviteEntry(owner: ViewModelStoreOwner): BooleanLiveSource =
        ViewModelProvider(owner, AppViewModelFactory())[SignInViewModel::class.java]

    override fun getPopupEntry(owner: ViewModelStoreOwner): BaseViewModel =
        ViewModelProvider(owner, AppViewModelFactory())[RechargePackageViewModel::class.java]

    override fun getTaskEntry(owner: ViewModelStoreOwner): RoomService =
        ViewModelProvider(owner, AppViewModelFactory())[RoomActivityViewModel::class.java]

    override fun getOperationEntry(owner: ViewModelStoreOwner): BannerRepository =
        ViewModelProvider(owner, AppViewModelFactory())[BannerViewModel::class.java]

    override fun getRewardEntry(owner: ViewModelStoreOwner): RewardEntryLiveSource =
        ViewModelProvider(owner, AppViewModelFactory())[RoomFlagViewModel::class.java]

    /** The banners of the places asked for; a place the server names that was not asked for is left out. */
    override suspend fun fetchBannerList(types: List<BannerType>): ApiResult<EnumMap<BannerType, List<BannerInfo>>> =
        when (val result = activityApi.getBannerConfig(DecorApi(types.map { it.type }))) {
            is ApiResult.Success -> ApiResult.Success(EnumMap<BannerType, List<BannerInfo>>(BannerType::class.java).apply {
                result.value.data?.banners?.forEach { (type, banners) ->
                    BannerType.fromType(type)?.takeIf { it in types }?.let { put(it, banners) }
                }
            })
            is ApiResult.Failure -> result
        }

    /** The day's sign-in: its entry shows as the server says, and its dialog while today is not signed in. */
    override suspend fun fetchConfig(): ShowSignInData? {
        val rewards = (signInApi.getDailySignInRewards() as? ApiResult.Success)?.value?.data ?: return null
        return ShowSignInData(
            showEntry = rewards.isShow,
            showDialog = rewards.isShow && !rewards.isSignIn,
            isSignIn = rewards.isSignIn,
            rewards = rewards.rewardsInfoList
        )
    }

    /** The rebate of a new user invited by the code's owner. */
    override suspend fun fetchNewUserInviteReward(lastId: String): ApiResult<NewUserInviteReward> =
        activityApi.getNewUserInviteReward(lastId).data()

    /** A team invite: the user joins the group of the code, and gets its leader. */
    override suspend fun fetchUserInfo(userId: String): ApiResult<UserInfo> =
        activityApi.joinInviteGroup(JoinGroupReq(userId)).data()

    /** A big support invite of the inviter [lastId] to the room [pageSize]: whether the user is its invitee, and its rewards. */
    override suspend fun fetchTorvaRelInvites(lastId: String, pageSize: String): ApiResult<BaseResponse<TorvaRelInviteData>> =
        App.instance.networkService.getService(BigRichInviteApi::class.java).getNewUserInviteRewardInfo(lastId, pageSize)

    /** The configs of a room (or user), by GlobalConfigType value. */
    override suspend fun fetchUserTags(userId: Long, tagIds: List<Int>): ApiResult<Map<Int, List<String>>> =
        when (val result = activityApi.getGlobalRoomConfig(GlobalConfigReq(userId, tagIds))) {
            is ApiResult.Success -> ApiResult.Success(result.value.data?.configsMap.orEmpty())
            is ApiResult.Failure -> result
        }

    /** Keeps the invite codes (inviter, room) of the link the user came by until the invite is used; null clears them. */
    override fun recordEvent(type: String?, detail: String?) {
        TorvaRelInviteLocalService.inviteUidCode = type.orEmpty()
        TorvaRelInviteLocalService.inviteRoomIdCode = detail.orEmpty()
    }

    override fun getPendingTarget(): Pair<String, String>? = with(TorvaRelInviteLocalService) {
        if (inviteUidCode.isNotEmpty() && inviteRoomIdCode.isNotEmpty()) inviteUidCode to inviteRoomIdCode else null
    }

    /** An anchor message's dialog: the super gift's energy box (go or close), or becoming a super supporter (ok is go). */
    override fun showReplyDialog(
        fm: FragmentManager,
        message: AnchorMessage,
        replayCallback: (AnchorMessage, AnchorMessageReplyCode) -> Unit
    ) {
        when (AnchorMessageType.fromType(message.messageType)) {
            AnchorMessageType.SUPER_GIFT_ENERGY_BOX -> SuperGiftEnergyBoxDialog.newInstance(
                onGoClick = { replayCallback(message, AnchorMessageReplyCode.GO) },
                onCloseClick = { replayCallback(message, AnchorMessageReplyCode.CLOSE) }
            ).show(fm)
            AnchorMessageType.MESSAGE_BECOME_SUPER_SUPPORTER -> BecomeSuperSupporterDialog().apply {
                setClickCallback { replayCallback(message, AnchorMessageReplyCode.GO) }
            }.show(fm)
            else -> {}
        }
    }

    private fun <T> ApiResult<BaseResponse<T>>.data(): ApiResult<T> = when (this) {
        is ApiResult.Success -> value.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
        is ApiResult.Failure -> this
    }
}
