package viewmodel

import androidx.lifecycle.LiveData
import app.gift.notify.MomentSendGiftNotify
import app.gift.notify.NewerSendFirstGiftNotify
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType

/**
 * The gift panel's state that a screen shares with the gift module (GiftViewModel): the gifts,
 * the selected page, gift and receivers, and what the panel sends.
 */
interface GiftViewModel2 {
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
}
