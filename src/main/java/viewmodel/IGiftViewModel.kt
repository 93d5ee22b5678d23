package viewmodel

import androidx.lifecycle.LiveData
import app.gift.notify.BackpackItemNotify
import app.gift.notify.MomentSendGiftNotify
import app.gift.notify.NewerSendFirstGiftNotify
import app.gift.notify.SendGiftNotify
import app.gift.notify.SendGiftParam
import com.lanlatix.weparty.effect.EffectSaveResource
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.gift.data.BelriLorLotteryNotify
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig
import com.lanlatix.weparty.module.gift.data.GiftLevelUpgradeNotify
import com.lanlatix.weparty.module.gift.data.NewUserGiftNotify
import com.lanlatix.weparty.module.gift.data.UpgradeableGiftGroupInfo
import com.lanlatix.weparty.module.gift.data.VideoSize
import platform.ApiResult
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType

/**
 * The gift panel's state that a screen shares with the gift module (GiftViewModel): the gifts,
 * the selected page, gift and receivers, and what the panel sends.
 */
interface IGiftViewModel {
    var isLoading: Boolean

    fun getUid(): ObservableData<Long>

    fun getFlag(): ObservableData<Boolean>

    fun getCount(): ObservableData<Int>

    fun getPageType(): ObservableData<GiftPageType>

    fun getUidSet(): ObservableData<Set<Long>>

    fun getSelectedGift(): ObservableData<GiftInfo>

    fun getGiftList(): LiveData<List<GiftInfo>>

    fun getGiftUpdate(): ObservableData<NewerSendFirstGiftNotify>

    fun getPageGifts(): ObservableData<Pair<GiftPageType, List<GiftInfo>>>

    fun getGiftCoins(): ObservableData<MomentSendGiftNotify>

    fun getFreeGift(): ObservableData<GiftInfo>

    fun selectGift(pageType: GiftPageType, selectedGift: GiftInfo?)

    fun updateFlag(flag: Boolean)

    fun selectUsers(uidSet: Set<Long>)

    fun selectPageType(type: GiftPageType)

    fun refreshGiftList()

    /** The height a gift panel measured itself at, for a screen to keep its content above the panel. */
    fun getPanelHeight(): LiveData<Int>

    fun updatePanelHeight(height: Int)

    fun getCustomGiftConfig(): LiveData<CustomGiftConfig>

    fun getNewUserGift(): ObservableData<NewUserGiftNotify>

    fun getSendParam(): ObservableData<SendGiftParam>

    fun getGiftNotify(): ObservableData<SendGiftNotify>

    fun getLevelUpgrade(): ObservableData<GiftLevelUpgradeNotify>

    fun getGiftSend(): ObservableData<SendGiftParam>

    fun getBackpackItems(): ObservableData<BackpackItemNotify>

    fun getBackpackNotify(): ObservableData<BackpackItemNotify>

    fun getBelriLorItems(): ObservableData<BelriLorLotteryNotify>

    fun getUserPackage(): ObservableData<UserPackageInfo>

    fun getCurrentPage(): GiftPageType

    fun sendGift(param: SendGiftParam)

    fun sendGift(toUidSet: Set<Long>, selectedGift: GiftInfo?, giftCount: Int, voucherNum: Int, isUseLuck: Boolean)

    fun sendBackpackItem(
        toUidSet: Set<Long>,
        userPackageInfo: UserPackageInfo,
        senderId: Int,
        pageType: Int,
        amount: Int?
    ): LiveData<ApiResult<Any>>

    fun getGiftInfoEffectPath(giftInfo: GiftInfo): LiveData<ApiResult<EffectSaveResource>>

    fun uploadCustomGift(imageUrl: String?, videoUrl: String?, effectUrl: String, duration: Int, startTime: Long?): LiveData<ApiResult<Any>>

    fun getUpgradeableGiftList(giftId: Int): LiveData<UpgradeableGiftGroupInfo?>

    fun renewalCustomGift(userGiftId: Long, validTime: Long): LiveData<ApiResult<Any>>

    fun buyUpdateCustomGiftNum(customId: Long): LiveData<ApiResult<Any>>

    fun checkCustomGiftVideoValid(path: String): LiveData<ApiResult<Any>>

    fun updateCustomGiftConfig(config: CustomGiftConfig)

    fun updateCount(count: Int)

    fun notifyGiftSend(param: SendGiftParam)

    fun updateUserPackage(userPackageInfo: UserPackageInfo)

    fun updateTabState(enable: Boolean, pageType: GiftPageType?)

    fun getNormalMp4GiftSize(path: String, maxWidth: Int, maxHeight: Int): LiveData<VideoSize>

    /** The flag ([updateFlag]): true while a gift panel shows, where the panel itself sends combos. */
    fun sendingState(): ObservableData<Boolean> = getFlag()

    /** The last gift a panel sent ([notifyGiftSend]), for a combo to go on with once the panel closes. */
    fun comboParam(): ObservableData<SendGiftParam> = getGiftSend()

    /** Each sent gift with its result. */
    fun comboResult(): ObservableData<SendGiftParam> = getSendParam()

    /** The selected gift, as a gift panel checks its effect against the room's settings. */
    fun giftLiveData(): ObservableData<GiftInfo> = getSelectedGift()

    /** A gift panel shows (true) or has closed: the flag of [sendingState]. */
    fun setPanelVisible(visible: Boolean) = updateFlag(visible)

    /** Each sent gift with its result, as a page's gift comp shows its notice and effect. */
    fun sendGiftNotifyLiveData(): ObservableData<SendGiftParam> = getSendParam()

    /** Each backpack item sent (a ring among them). */
    fun sendBackItemNotifyLiveData(): ObservableData<BackpackItemNotify> = getBackpackNotify()

    /** A gift's effect, downloaded ([getGiftInfoEffectPath]). */
    fun getGiftEffectResource(gift: GiftInfo): LiveData<ApiResult<EffectSaveResource>> = getGiftInfoEffectPath(gift)

    /** Whether a gift panel has already told that the room turned gift effects off ([markEffectClosed]). */
    fun isEffectPlaying(): Boolean

    fun markEffectClosed(closed: Boolean)
}
