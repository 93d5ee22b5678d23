package com.lanlatix.weparty.gift.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import app.gift.notify.SendGiftParam
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.backpack.manager.backpackManager
import com.lanlatix.weparty.effect.EffectSaveResource
import com.lanlatix.weparty.gift.data.BuyUpdateCustomGiftReq
import com.lanlatix.weparty.gift.data.RenewCustomGiftReq
import com.lanlatix.weparty.gift.manager.GiftManager
import com.lanlatix.weparty.gift.manager.giftManager
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.UpgradeableGiftGroupInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import platform.ApiResult
import platform.ServerError
import java.io.File

/** The work of [GiftViewModel]'s calls, each handing its outcome to the LiveData it is given. */
internal suspend fun runSendGift(param: SendGiftParam, viewModel: GiftViewModel) = viewModel.sendGiftByParam(param)

internal suspend fun runSendGiftToUsers(
    gift: GiftInfo?,
    toUidSet: Set<Long>,
    count: Int,
    voucherNum: Int,
    isUseLuck: Boolean,
    viewModel: GiftViewModel
) = viewModel.sendGiftToUsers(gift, toUidSet, count, FromScene.IN_ROOM.scene, false)

/** Gives the backpack item to each receiver in turn; the first failure ends it. */
internal suspend fun runSendBackpackItem(
    toUidSet: Set<Long>,
    viewModel: GiftViewModel,
    result: LiveData<ApiResult<Any>>,
    userPackageInfo: UserPackageInfo,
    senderId: Int,
    pageType: Int,
    amount: Int?
) {
    val uid = ProfileModule.getCurrentUid()
    for (toUid in toUidSet) {
        val sent = backpackManager.useMyPackage(uid, userPackageInfo, toUid)
        if (sent is ApiResult.Failure) {
            viewModel.emit(result, sent)
            return
        }
    }
    viewModel.emit(result, ApiResult.Success(true))
}

internal suspend fun runGetGiftInfoEffectPath(
    giftInfo: GiftInfo,
    viewModel: GiftViewModel,
    result: LiveData<ApiResult<EffectSaveResource>>
) = viewModel.emit(result, giftManager.downloadGiftEffect(giftInfo, TaskPriority.HIGH))

/** The cover and video are uploaded, then the custom gift is saved (UploadCustomGiftFlow.kt). */
internal suspend fun runUploadCustomGift(
    imageUrl: String?,
    videoUrl: String?,
    effectUrl: String,
    viewModel: GiftViewModel,
    result: LiveData<ApiResult<Any>>,
    duration: Int,
    startTime: Long?
) = viewModel.uploadCustomGiftFlow(viewModel.scope, imageUrl, videoUrl, effectUrl, result, duration, startTime)

internal suspend fun runGetUpgradeableGiftList(
    giftId: Int,
    viewModel: GiftViewModel,
    result: LiveData<UpgradeableGiftGroupInfo?>
) = viewModel.emit(result, (giftManager.getUpgradeableGroup(giftId) as? ApiResult.Success)?.value)

internal suspend fun runRenewalCustomGift(
    userGiftId: Long,
    validTime: Long,
    viewModel: GiftViewModel,
    result: LiveData<ApiResult<Any>>
) = viewModel.emit(result, (giftManager as GiftManager).giftHttpService.renewCustomGift(RenewCustomGiftReq(userGiftId, validTime)))

internal suspend fun runBuyUpdateCustomGiftNum(
    customId: Long,
    viewModel: GiftViewModel,
    result: LiveData<ApiResult<Any>>
) = viewModel.emit(result, (giftManager as GiftManager).giftHttpService.buyUpdateCustomGiftNum(BuyUpdateCustomGiftReq(customId)))

/** A custom gift's video can be uploaded when its file is there and not empty. */
internal fun runCheckCustomGiftVideoValid(
    path: String,
    viewModel: GiftViewModel,
    result: LiveData<ApiResult<Any>>
) {
    val file = File(path)
    viewModel.emit(result, if (file.isFile && file.length() > 0) ApiResult.Success(path) else ApiResult.Failure(ServerError("invalid video")))
}

/** A free gift that changed gets its effect fetched, as a sent gift's is. */
internal suspend fun runOnFreeGiftInfoUpdated(giftInfo: GiftInfo, viewModel: GiftViewModel) {
    if (!giftInfo.isEffectGift()) return
    val result = giftManager.downloadGiftEffect(giftInfo, TaskPriority.HIGH)
    if (result is ApiResult.Success) giftInfo.effectSaveResource = result.value
}

/** Confirming the no-couple dialog opens the love house, where a couple is made. */
internal fun gotoLoveHouseListener(sendId: Int, activity: Activity): () -> Unit = {
    Router.build(activity, "/love_house").start()
}
