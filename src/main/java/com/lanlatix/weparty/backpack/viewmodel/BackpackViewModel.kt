/*
 * Backs the backpack screen. It loads the user's package list and their goods, and runs use, send,
 * batch-send, receive and reject actions through backpackManager inside viewModelScope. Each
 * action method builds a fresh ObservableLiveData, launches a coroutine and publishes one Result
 * into it, turning a success into Result.Success(true) so callers learn only that it worked.
 * Successful use and send calls also push true into loadingState, which observeBackpackEnabled
 * exposes as the cue to refresh. Load methods write instead into long-lived holders (packageList,
 * myBackpackItems, usingBackpackItems), so each reload replaces the value observers already hold.
 */
package com.lanlatix.weparty.backpack.viewmodel

import app.network.ErrorMapper
import app.backpack.item.BackpackGoodsItem
import app.backpack.item.BackpackEmptyItem as BackpackListErrorItem
import app.backpack.item.BackpackListItem as MyBackpackItem
import platform.ApiResult as Result
import app.backpack.remote.MyPackageRepository
import app.level.log.ToastHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.backpack.data.BackpackListErrorEmptyType
import com.lanlatix.weparty.backpack.manager.backpackManager
import com.lanlatix.weparty.module.backpack.GiftGoodId
import com.lanlatix.weparty.module.backpack.GiftGoodIdOpType
import com.lanlatix.weparty.module.backpack.PackageItemType
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.skin.SkinModule
import kotlinx.coroutines.launch

/**
 * Acts as its own MyPackageRepository, so code typed against the interface reaches the same
 * LiveData holders that the screen observes here.
 */
class BackpackViewModel : BaseViewModel(), MyPackageRepository {

    //我的背包
    private val packageList: LiveData<Result<List<UserPackageInfo>>> = MutableLiveData()

    //背包使用成功之后，loading to refresh
    val loadingState: LiveData<Boolean> = MutableLiveData()

    /**
     * Returns loadingState itself, so interface observers and screen observers see the same true
     * after a successful use or send.
     */
    override fun observeBackpackEnabled(): LiveData<Boolean> = loadingState

    //背包物品，包括未使用与使用中
    val usingBackpackItems: LiveData<List<BackpackGoodsItem>> = MutableLiveData()

    //背包物品列表
    val myBackpackItems: LiveData<List<MyBackpackItem>> = MutableLiveData()

    var selectedPackage: UserPackageInfo? = null
    var selectedIndex = 0

    override fun getBackpackList(): LiveData<Result<List<UserPackageInfo>>> {
        return packageList
    }

    /**
     * Unlike the single-item methods, this uses an exhaustive when, so every result kind maps to a
     * value; the success payload is dropped and replaced with true.
     */
    override fun batchSendMyPackage(
        userId: Long,
        packageInfo: UserPackageInfo,
        count: Int,
        receivers: List<Long>,
        goodId: Long?,
        roomId: Long?,
        needPersonalNotify: Int?,
    ): LiveData<Result<Any>> {
        // A new holder per call keeps results of overlapping actions apart, since none of them
        // share the returned LiveData.
        return ObservableLiveData<Result<Any>>().also {
            viewModelScope.launch {
                val result = backpackManager.batchUseMyPackage(
                    userId,
                    packageInfo,
                    count,
                    receivers,
                    goodId,
                    roomId,
                    needPersonalNotify
                )
                it.setResultValue(
                    when (result) {
                        is Result.Success -> {
                            // Signalled before the caller's holder gets its value, so a refresh
                            // observer fires ahead of the action's own result.
                            markLoading()
                            Result.Success(true)
                        }
                        is Result.Failure -> result
                    }
                )
            }
        }
    }

    /**
     * Uses the item on the current user; a failure is passed through unmapped, unlike the
     * custom-id and letter variants.
     */
    fun usePackageGood(packageInfo: UserPackageInfo): LiveData<Result<Any>> {
        return ObservableLiveData<Result<Any>>().also {
            viewModelScope.launch {
                val result = backpackManager.useMyPackage(ProfileModule.getCurrentUid(), packageInfo, null)
                if (result is Result.Success) {
                    markLoading()
                    // Only skin-type goods switch the skin module on; other types just trigger the
                    // refresh.
                    if (packageInfo.goodsType == PackageItemType.SKIN.type) {
                        //开启
                        SkinModule.setEnabled(true)
                    }
                    it.setResultValue(Result.Success(true))
                } else if (result is Result.Failure) {
                    it.setResultValue(result)
                }
            }
        }
    }

    /**
     * Same flow as usePackageGood but with a custom id, and failures pass through
     * ErrorMapper.mapError before being published.
     */
    fun usePackageCustomId(packageInfo: UserPackageInfo, customId: String): LiveData<Result<Any>> {
        return ObservableLiveData<Result<Any>>().also {
            viewModelScope.launch {
                // toLongOrNull means a non-numeric id such as "12a" sends null, the same as
                // usePackageGood, while "12" sends 12L.
                val result = backpackManager.useMyPackage(
                    ProfileModule.getCurrentUid(),
                    packageInfo,
                    customId.toLongOrNull()
                )
                if (result is Result.Success) {
                    markLoading()
                    it.setResultValue(Result.Success(true))
                } else if (result is Result.Failure) {
                    it.setResultValue(Result.Failure(ErrorMapper.mapError(result.error)))
                }
            }
        }
    }

    /**
     * Identical to usePackageCustomId except the target is toUserId rather than the current uid.
     */
    fun sendPackageCustomId(
        packageInfo: UserPackageInfo,
        customId: String,
        toUserId: Long
    ): LiveData<Result<Any>> {
        return ObservableLiveData<Result<Any>>().also {
            viewModelScope.launch {
                val result = backpackManager.useMyPackage(
                    toUserId,
                    packageInfo,
                    customId.toLongOrNull()
                )
                if (result is Result.Success) {
                    markLoading()
                    it.setResultValue(Result.Success(true))
                } else if (result is Result.Failure) {
                    it.setResultValue(Result.Failure(ErrorMapper.mapError(result.error)))
                }
            }
        }
    }

    /**
     * Passes null for the numeric id and the string as a fourth argument instead, so the item data
     * travels as text.
     */
    fun usePackageLetterId(
        packageInfo: UserPackageInfo,
        strGoodIdInfo: String
    ): LiveData<Result<Any>> {
        return ObservableLiveData<Result<Any>>().also {
            viewModelScope.launch {
                val result = backpackManager.useMyPackage(
                    ProfileModule.getCurrentUid(),
                    packageInfo,
                    null,
                    strGoodIdInfo
                )
                if (result is Result.Success) {
                    markLoading()
                    it.setResultValue(Result.Success(true))
                } else if (result is Result.Failure) {
                    it.setResultValue(Result.Failure(ErrorMapper.mapError(result.error)))
                }
            }
        }
    }

    /**
     * Only ever sets true; nothing in this class sets loadingState back to false.
     */
    private fun markLoading() {
        loadingState.setResultValue(true)
    }

    /**
     * Accepting does not call markLoading, so loadingState is left unchanged here.
     */
    fun receiveGiftGoodId(giftGoodId: GiftGoodId): LiveData<Result<Any>> {
        return ObservableLiveData<Result<Any>>().also {
            viewModelScope.launch {
                val result = backpackManager.operateGiftGoodId(
                    giftGoodId.id,
                    GiftGoodIdOpType.Receive
                )
                if (result is Result.Success) {
                    it.setResultValue(Result.Success(true))
                } else if (result is Result.Failure) {
                    it.setResultValue(result)
                }
            }
        }
    }

    /**
     * Mirrors receiveGiftGoodId with the Reject operation; loadingState is likewise not touched.
     */
    fun rejectGiftGoodId(giftGoodId: GiftGoodId): LiveData<Result<Any>> {
        return ObservableLiveData<Result<Any>>().also {
            viewModelScope.launch {
                val result = backpackManager.operateGiftGoodId(
                    giftGoodId.id,
                    GiftGoodIdOpType.Reject
                )
                if (result is Result.Success) {
                    it.setResultValue(Result.Success(true))
                } else if (result is Result.Failure) {
                    it.setResultValue(result)
                }
            }
        }
    }

    /**
     * Reuses useMyPackage with the recipient's id in place of the current uid; the failure is
     * published unmapped.
     */
    fun sendPackageGood(
        toUserId: Long,
        packageInfo: UserPackageInfo
    ): LiveData<Result<Any>> {
        return ObservableLiveData<Result<Any>>().also {
            viewModelScope.launch {
                val result = backpackManager.useMyPackage(toUserId, packageInfo, null)
                if (result is Result.Success) {
                    markLoading()
                    it.setResultValue(Result.Success(true))
                } else if (result is Result.Failure) {
                    it.setResultValue(result)
                }
            }
        }
    }

    /**
     * Writes into the shared packageList instead of returning a holder, so callers observe
     * getBackpackList for the outcome.
     */
    override fun getMyBackpack(scene: Long?) {
        viewModelScope.launch {
            val result = backpackManager.getUserPackageList(scene)
            if (result is Result.Success) {
                // Assumes a success always carries data; a null here would throw inside the
                // coroutine instead of publishing a value.
                getBackpackList().setResultValue(Result.Success(result.value.data!!))
            } else if (result is Result.Failure) {
                getBackpackList().setResultValue(result)
            }
        }
    }

    /**
     * Builds one list: unused goods first, then equipped goods marked selected, and publishes it
     * to usingBackpackItems; myBackpackItems only carries an empty list or a network-error row.
     */
    fun getMyUsingBackpack() {
        viewModelScope.launch {
            // The two fetches run one after the other, since the second suspend call starts only
            // after the first returns.
            val defaultBackpackResult = backpackManager.getUserBackpackGoods()
            val usingBackpackResult = backpackManager.fetchBackpackGoods()
            val list = mutableListOf<BackpackGoodsItem>()
            if (defaultBackpackResult is Result.Success) {
                // A success with null data ends the coroutine here, so neither list is published
                // and the equipped fetch result is discarded.
                val data = defaultBackpackResult.value.data ?: return@launch
                // An empty list clears the error that an earlier failed load left here.
                myBackpackItems.setResultValue(emptyList())
                // Append order fixes display order: cars, frames, themes, rings, bubbles, moment
                // backgrounds, entry effects, info cards, home dynamics, red-packet covers, mic
                // voiceprints.
                list += data.carList.map { BackpackGoodsItem(it) }
                list += data.photoFrameList.map { BackpackGoodsItem(it) }
                list += data.themeList.map { BackpackGoodsItem(it) }
                list += data.ringList.map { BackpackGoodsItem(it) }
                list += data.chatBubblesList.map { BackpackGoodsItem(it) }
                list += data.momentBackList.map { BackpackGoodsItem(it) }
                list += data.entryEffectList.map { BackpackGoodsItem(it) }
                list += data.informationCardList.map { BackpackGoodsItem(it) }
                list += data.homeDynamicList.map { BackpackGoodsItem(it) }
                list += data.redPacketCoverList.map { BackpackGoodsItem(it) }
                list += data.micVoiceprintList.map { BackpackGoodsItem(it) }
            } else if (defaultBackpackResult is Result.Failure) {
                // On failure the merged list stays empty, so a later successful equipped fetch
                // still publishes those goods alone.
                ToastHelper.showFailureResult(defaultBackpackResult)
                myBackpackItems.setResultValue(listOf(BackpackListErrorItem(BackpackListErrorEmptyType.NetError)))
            }
            if (usingBackpackResult is Result.Success) {
                // Null data also returns early, leaving usingBackpackItems at its previous value.
                val data = usingBackpackResult.value.data ?: return@launch
                // selected = true marks these as in use, distinguishing them from the unused
                // entries added above.
                list += data.carList.map { BackpackGoodsItem(it, selected = true) }
                list += data.photoFrameList.map { BackpackGoodsItem(it, selected = true) }
                list += data.themeList.map { BackpackGoodsItem(it, selected = true) }
                list += data.ringList.map { BackpackGoodsItem(it, selected = true) }
                list += data.chatBubblesList.map { BackpackGoodsItem(it, selected = true) }
                list += data.momentBackList.map { BackpackGoodsItem(it, selected = true) }
                list += data.entryEffectList.map { BackpackGoodsItem(it, selected = true) }
                list += data.informationCardList.map { BackpackGoodsItem(it, selected = true) }
                list += data.homeDynamicList.map { BackpackGoodsItem(it, selected = true) }
                list += data.redPacketCoverList.map { BackpackGoodsItem(it, selected = true) }
                list += data.micVoiceprintList.map { BackpackGoodsItem(it, selected = true) }
                usingBackpackItems.setResultValue(list)
            } else if (usingBackpackResult is Result.Failure) {
                // On failure the unused goods are still published; if both fetches failed this
                // publishes an empty list.
                usingBackpackItems.setResultValue(list)
            }
        }
    }

}
