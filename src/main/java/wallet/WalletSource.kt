package wallet

import androidx.lifecycle.LiveData
import app.payment.model.UserChargeNotify
import platform.Result2

/**
 * Balance and gift totals are Long values, and charge notifications come as a list. Each is
 * wrapped in Result2.
 */
interface WalletSource {
    fun balanceLiveData(): LiveData<Result2<Long>>

    fun refreshBalance()

    fun cancelBalanceRequest()

    fun giftLiveData(): LiveData<Result2<Long>>

    fun refreshGifts()

    fun itemsLiveData(): LiveData<Result2<List<UserChargeNotify>>>
}
