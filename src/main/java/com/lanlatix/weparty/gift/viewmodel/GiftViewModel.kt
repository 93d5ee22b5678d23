/*
 * Holds the gift panel's state as a set of event streams and forwards both gift-manager callbacks
 * and UI actions into them. Construction registers the view model with giftManager and onDestroy
 * removes it, so notifications arrive only in between. UI actions either update local state
 * (selected users, current page) and emit it, or launch a coroutine in scope that hands this view
 * model to a run* helper. Request-style calls also pass a fresh ObservableLiveData to the helper
 * and return it at once. selectGift only emits when its page equals currentPageType, so
 * selectPageType has to be called before gifts of a new page can be selected.
 */
package com.lanlatix.weparty.gift.viewmodel

import app.gift.notify.BackpackItemNotify
import app.gift.notify.MomentSendGiftNotify
import app.gift.notify.NewerSendFirstGiftNotify
import app.gift.notify.SendGiftNotify
import app.gift.notify.SendGiftParam
import giftevent.GiftEventListener
import viewmodel.IGiftViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.level.log.ToastHelper.showRequestFailure
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.download.manager.downloadRepository
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.oss.ossService
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.weparty.R
import com.lanlatix.weparty.couple.data.LoveHouseType
import com.lanlatix.weparty.effect.EffectSaveResource
import com.lanlatix.weparty.gift.manager.giftManager
import com.lanlatix.weparty.gift.stat.GiftBoardOperaStatEvent
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.couple.dialog.CpCommonDialog
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftLevelUpgradeNotify
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.module.gift.data.BelriLorLotteryNotify
import com.lanlatix.weparty.module.gift.data.NewUserGiftNotify
import com.lanlatix.weparty.module.gift.data.UpgradeableGiftGroupInfo
import com.lanlatix.weparty.module.gift.data.VideoSize
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.storage.file.FilePath
import kotlinx.coroutines.launch
import platform.ApiResult

class GiftViewModel : BaseViewModel(), IGiftViewModel, GiftEventListener {

    private val giftListLiveData = MutableLiveData<List<GiftInfo>>()
    /**
     * Each value pairs a page type with its filtered gifts, so one observer can route the list to
     * the right tab.
     */
    private val pageGiftsLiveData = EventLiveData<Pair<GiftPageType, List<GiftInfo>>>()
    private val giftNotifyLiveData = EventLiveData<SendGiftNotify>()
    private val selectedGiftLiveData = EventLiveData<GiftInfo>()
    private val giftUpdateLiveData = EventLiveData<NewerSendFirstGiftNotify>()
    private val customGiftConfigLiveData = MutableLiveData<CustomGiftConfig>()
    private val freeGiftLiveData = EventLiveData<GiftInfo>()
    private val pageTypeLiveData = EventLiveData<GiftPageType>()
    private val uidSetLiveData = EventLiveData<Set<Long>>()
    private val newUserGiftLiveData = EventLiveData<NewUserGiftNotify>()
    private val belriLorLiveData = EventLiveData<BelriLorLotteryNotify>()
    private val userPackageLiveData = EventLiveData<UserPackageInfo>()
    private val backpackNotifyLiveData = EventLiveData<BackpackItemNotify>()
    private val uidLiveData = EventLiveData<Long>()
    private val sendParamLiveData = EventLiveData<SendGiftParam>()
    private var flagLiveData = EventLiveData<Boolean>()
    private var giftSendLiveData = EventLiveData<SendGiftParam>()
    private val backpackLiveData = EventLiveData<BackpackItemNotify>()
    private val giftCoinsLiveData = EventLiveData<MomentSendGiftNotify>()
    private val levelUpgradeLiveData = EventLiveData<GiftLevelUpgradeNotify>()
    private val countLiveData = EventLiveData<Int>()
    private val panelHeightLiveData = EventLiveData<Int>()

    /**
     * Replaced by a LinkedHashSet copy in selectUsers, so it keeps the caller's order. Starts as
     * an empty set and can only be reassigned inside this class.
     */
    var selectedUids: Set<Long> = HashSet()
        private set
    /**
     * Starts at NORMAL and changes only through selectPageType; selectGift compares against it.
     */
    private var currentPageType: GiftPageType = GiftPageType.NORMAL

    override var isLoading: Boolean = false

    /**
     * Written only by markEffectClosed and returned unchanged by isEffectPlaying.
     */
    private var effectClosed = false

    override fun isEffectPlaying(): Boolean = effectClosed

    override fun markEffectClosed(closed: Boolean) {
        effectClosed = closed
    }

    /**
     * Paired with removeListener in onDestroy; callbacks such as onSendGiftNotify and
     * onGiftListUpdate reach this instance only while it is registered.
     */
    init {
        giftManager.addListener(this)
    }

    /**
     * The getters expose the private streams under their read-only interface types; the class
     * itself emits through these same getters.
     */
    override fun getUid(): ObservableData<Long> = uidLiveData

    override fun getFlag(): ObservableData<Boolean> = flagLiveData

    override fun getCustomGiftConfig(): LiveData<CustomGiftConfig> = customGiftConfigLiveData

    override fun getCount(): ObservableData<Int> = countLiveData

    override fun getPageType(): ObservableData<GiftPageType> = pageTypeLiveData

    override fun getNewUserGift(): ObservableData<NewUserGiftNotify> = newUserGiftLiveData

    override fun getUidSet(): ObservableData<Set<Long>> = uidSetLiveData

    override fun getSelectedGift(): ObservableData<GiftInfo> = selectedGiftLiveData

    override fun getGiftList(): LiveData<List<GiftInfo>> = giftListLiveData

    override fun getGiftUpdate(): ObservableData<NewerSendFirstGiftNotify> = giftUpdateLiveData
    override fun getSendParam(): ObservableData<SendGiftParam> = sendParamLiveData

    override fun getGiftNotify(): ObservableData<SendGiftNotify> = giftNotifyLiveData

    override fun getPageGifts(): ObservableData<Pair<GiftPageType, List<GiftInfo>>> = pageGiftsLiveData

    override fun getGiftCoins(): ObservableData<MomentSendGiftNotify> = giftCoinsLiveData
    override fun getLevelUpgrade(): ObservableData<GiftLevelUpgradeNotify> = levelUpgradeLiveData
    override fun getFreeGift(): ObservableData<GiftInfo> = freeGiftLiveData
    override fun getGiftSend(): ObservableData<SendGiftParam> = giftSendLiveData
    override fun getBackpackItems(): ObservableData<BackpackItemNotify> = backpackLiveData
    override fun getBackpackNotify(): ObservableData<BackpackItemNotify> = backpackNotifyLiveData
    override fun getBelriLorItems(): ObservableData<BelriLorLotteryNotify> = belriLorLiveData
    override fun getUserPackage(): ObservableData<UserPackageInfo> = userPackageLiveData

    override fun getCurrentPage(): GiftPageType = currentPageType

    /**
     * 发送礼物
     */
    override fun sendGift(param: SendGiftParam) {
        // Nothing is returned to the caller; runSendGift receives this view model instead.
        scope.launch {
            runSendGift(param, this@GiftViewModel)
        }
    }

    /**
     * 发送背包道具
     */
    override fun sendBackpackItem(
        toUidSet: Set<Long>,
        userPackageInfo: UserPackageInfo,
        senderId: Int,
        pageType: Int,
        amount: Int?
    ): LiveData<ApiResult<Any>> {
        // A new result holder is made per call and returned before the coroutine finishes, so each
        // caller observes only its own outcome and sees nothing until runSendBackpackItem emits
        // into it.
        val result = ObservableLiveData<ApiResult<Any>>()
        scope.launch {
            runSendBackpackItem(toUidSet, this@GiftViewModel, result, userPackageInfo, senderId, pageType, amount)
        }
        return result
    }

    /**
     * 获取礼物特效路径
     */
    override fun getGiftInfoEffectPath(giftInfo: GiftInfo): LiveData<ApiResult<EffectSaveResource>> {
        val result = ObservableLiveData<ApiResult<EffectSaveResource>>()
        scope.launch {
            runGetGiftInfoEffectPath(giftInfo, this@GiftViewModel, result)
        }
        return result
    }

    /**
     * 上传自定义礼物
     */
    override fun uploadCustomGift(
        imageUrl: String?,
        videoUrl: String?,
        effectUrl: String,
        duration: Int,
        startTime: Long?
    ): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        scope.launch {
            runUploadCustomGift(imageUrl, videoUrl, effectUrl, this@GiftViewModel, result, duration, startTime)
        }
        return result
    }

    /**
     * 获取升级礼物列表
     */
    override fun getUpgradeableGiftList(giftId: Int): LiveData<UpgradeableGiftGroupInfo?> {
        val result = ObservableLiveData<UpgradeableGiftGroupInfo?>()
        scope.launch {
            runGetUpgradeableGiftList(giftId, this@GiftViewModel, result)
        }
        return result
    }

    /**
     * 礼物升级通知：先下载升级弹窗背景视频，成功后再分发
     */
    override fun onGiftLevelUpgradeNotify(giftLevelUpgradeNotify: GiftLevelUpgradeNotify) {
        // Runs on the IO dispatcher. The background video is downloaded to a fixed local path from
        // a URL built by ossService.
        scope.launch(Dispatcher.io()) {
            val download = downloadRepository().downloadResource(
                FilePath.getGiftUpgradeBgPath(),
                ossService().getUrl("/gift/gift_upgrade_bg/level_upgrade_dialog_bg.mp4")
            )
            // Only a successful download emits the notify. On any other result the notify is
            // dropped, with no retry and no error emitted.
            if (download is ApiResult.Success) {
                getLevelUpgrade().emit(giftLevelUpgradeNotify)
            }
        }
    }

    /**
     * 续期自定义礼物
     */
    override fun renewalCustomGift(userGiftId: Long, validTime: Long): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        scope.launch {
            runRenewalCustomGift(userGiftId, validTime, this@GiftViewModel, result)
        }
        return result
    }

    /**
     * 购买自定义礼物数量
     */
    override fun buyUpdateCustomGiftNum(customId: Long): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        scope.launch {
            runBuyUpdateCustomGiftNum(customId, this@GiftViewModel, result)
        }
        return result
    }

    /**
     * 校验视频
     */
    override fun checkCustomGiftVideoValid(path: String): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        scope.launch {
            runCheckCustomGiftVideoValid(path, this@GiftViewModel, result)
        }
        return result
    }

    /**
     * The config goes to a plain MutableLiveData, so the latest value stays there for observers
     * that attach later.
     */
    override fun updateCustomGiftConfig(config: CustomGiftConfig) {
        getCustomGiftConfig().emit(config)
    }

    /**
     * The listener callbacks below forward each notify unchanged to its stream and pass false as
     * the second emit argument.
     */
    override fun onNewUserGiftNotify(giftNotify: NewUserGiftNotify) {
        getNewUserGift().emit(giftNotify, false)
    }

    override fun onSendGiftNotify(giftNotify: SendGiftNotify) {
        getGiftNotify().emit(giftNotify, false)
    }

    override fun onBackpackItemsNotify(notify: BackpackItemNotify) {
        getBackpackItems().emit(notify, false)
    }

    override fun onBelriLorLotteryNotify(notify: BelriLorLotteryNotify) {
        getBelriLorItems().emit(notify, false)
    }

    override fun updateCount(count: Int) {
        getCount().emit(count)
    }

    override fun onBackpackNotify(notify: BackpackItemNotify) {
        getBackpackNotify().emit(notify, false)
    }

    override fun onNewerSendFirstGiftNotify(notify: NewerSendFirstGiftNotify) {
        getGiftUpdate().emit(notify, false)
    }


    /**
     * Unlike the callbacks around it, this one uses the one-argument emit.
     */
    override fun onGiftCoinsNotify(giftCoinsNotify: MomentSendGiftNotify) {
        getGiftCoins().emit(giftCoinsNotify)
    }


    /**
     * selectedGift may be null; it is passed to runSendGiftToUsers without a check here.
     */
    override fun sendGift(
        toUidSet: Set<Long>,
        selectedGift: GiftInfo?,
        giftCount: Int,
        voucherNum: Int,
        isUseLuck: Boolean
    ) {
        scope.launch {
            runSendGiftToUsers(selectedGift, toUidSet, giftCount, voucherNum, isUseLuck, this@GiftViewModel)
        }
    }

    fun updateUid(uid: Long) {
        getUid().emit(uid)
    }

    /**
     * Selections from any page other than the current one are ignored. For example, with
     * currentPageType VIP, a call for NORMAL returns without emitting. When the pages match, a
     * null gift is still passed to emit.
     */
    override fun selectGift(pageType: GiftPageType, selectedGift: GiftInfo?) {
        if (currentPageType != pageType) return
        getSelectedGift().emit(selectedGift)
    }

    override fun notifyGiftSend(param: SendGiftParam) {
        getGiftSend().emit(param, false)
    }

    /**
     * 更新背包
     */
    override fun updateUserPackage(userPackageInfo: UserPackageInfo) {
        getUserPackage().emit(userPackageInfo)
    }

    override fun updateFlag(flag: Boolean) {
        getFlag().emit(flag)
    }

    /**
     * Non-free gifts are ignored entirely.
     */
    override fun onFreeGiftInfoUpdated(giftInfo: GiftInfo) {
        if (!giftInfo.isFreeGift) return
        scope.launch {
            runOnFreeGiftInfoUpdated(giftInfo, this@GiftViewModel)
        }
        // This emit does not wait for the coroutine launched above, so observers may get the gift
        // before runOnFreeGiftInfoUpdated has finished.
        getFreeGift().emit(giftInfo)
    }

    override fun selectUsers(uidSet: Set<Long>) {
        // The copy keeps selectedUids independent of later changes to the caller's set.
        val set = LinkedHashSet<Long>()
        set.addAll(uidSet)
        selectedUids = set
        // Observers get the caller's set itself, not the copy stored in selectedUids.
        getUidSet().emit(uidSet)
        // A stat click is reported on every call, including when the same set is selected again.
        GiftBoardOperaStatEvent.reportBtnClick(GiftBoardOperaStatEvent.Btn.SELECT_USER)
    }

    override fun selectPageType(type: GiftPageType) {
        // The field is set before emitting, so an observer that reacts by calling selectGift for
        // this page already passes the check.
        currentPageType = type
        getPageType().emit(type)
    }

    override fun refreshGiftList() {
        giftManager.refreshGiftList()
    }

    /**
     * Exposed as plain LiveData rather than ObservableData, so updatePanelHeight emits on the
     * field directly.
     */
    override fun getPanelHeight(): LiveData<Int> = panelHeightLiveData

    override fun updatePanelHeight(height: Int) {
        panelHeightLiveData.emit(height)
    }

    override fun onDestroy() {
        super.onDestroy()
        giftManager.removeListener(this)
    }

    /**
     * 格式化礼物分类
     */
    override fun onGiftListUpdate(gifts: List<GiftInfo>, type: GiftPageType?) {
        // Each call emits one list, chosen by type. For example, with gifts A (normal) and B (VIP)
        // and type VIP, the stream gets (VIP, [B]). An empty filter result is still emitted.
        when(type) {
            GiftPageType.NORMAL -> {
                // The NORMAL page collects four kinds: normal, free, BelriLor and upgradable
                // gifts. A gift that also passes another page's filter shows up on both pages.
                getPageGifts().emit(GiftPageType.NORMAL to gifts.filter { it.isNormalGift() || it.isFreeGift || it.isBelriLor || it.isUpgradableGift }, false)
            }
            GiftPageType.VIP -> {
                getPageGifts().emit(GiftPageType.VIP to gifts.filter { it.isVipGift }, false)
            }
            GiftPageType.FLAG -> {
                getPageGifts().emit(GiftPageType.FLAG to gifts.filter { it.isFlagGift }, false)
            }
            GiftPageType.EXCLUSIVE -> {
                getPageGifts().emit(GiftPageType.EXCLUSIVE to gifts.filter { it.isExclusiveGift }, false)
            }
            else -> getGiftList().emit(gifts, false)
        }
    }

    override fun updateTabState(
        enable: Boolean,
        pageType: GiftPageType?
    ) {
        giftManager.updateTabState(enable, pageType)
    }

    /**
     * 校验CP关系
     */
    suspend fun useRing(sendType: Int): Boolean {
        // With no CP id, the invite dialog is shown and false is returned before any request is
        // made.
        CoupleModule.getCpId() ?: run {
            gotoLoveHouse(sendType)
            return false
        }
        // Returns true only for a successful lookup whose status LoveHouseType.isMarried accepts.
        // A successful but unmarried result shows the invite dialog, and a failed request shows a
        // failure toast. Both of those end in false.
        val currentUid = ProfileModule.getCurrentUid()
        when (val result = CoupleModule.getCoupleUserInfo(currentUid)) {
            is ApiResult.Success -> {
                val coupleUserInfo = result.data
                // A null coupleUserInfo passes a null status to isMarried, so the outcome for
                // missing data depends on that check.
                if (LoveHouseType.isMarried(coupleUserInfo?.status)) {
                    return true
                } else {
                    gotoLoveHouse(sendType)
                }
            }
            is ApiResult.Failure -> showRequestFailure(result)
        }
        return false
    }

    /**
     * 显示未绑定CP弹窗
     */
    fun gotoLoveHouse(sendId: Int) {
        // If the top activity is missing or not a FragmentActivity, the method returns without
        // showing anything.
        val activity = AppUtil.getTopActivity() as? FragmentActivity ?: return
        // sendId only travels into the confirm listener built by gotoLoveHouseListener; the dialog
        // text is fixed string resources.
        CpCommonDialog.Builder()
            .setTitle(getString(R.string.common_tips))
            .setMessage(getString(R.string.common_backpack_no_married_tip))
            .setConfirmText(getString(R.string.common_invite))
            .setListener(gotoLoveHouseListener(sendId, activity))
            .setCancelable(true)
            .build()
            .show(activity.supportFragmentManager)
    }

    override fun getNormalMp4GiftSize(
        path: String,
        maxWidth: Int,
        maxHeight: Int
    ): LiveData<VideoSize> {
        // The returned LiveData stays empty until giftManager.getVideoSize returns inside the
        // coroutine. The caller gets it immediately and must observe it to read the size.
        val liveData = ObservableLiveData<VideoSize>()
        scope.launch {
            val videoSize = giftManager.getVideoSize(path, maxWidth, maxHeight)
            liveData.emit(videoSize)
        }
        return liveData
    }

}
