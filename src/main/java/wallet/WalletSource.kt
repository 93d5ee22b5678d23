package wallet

import androidx.lifecycle.SSs5SSS55S_2
import app.payment.model.UserChargeNotify
import platform.Result2

/**
 * Balance and gift totals are Long values, and charge notifications come as a list. Each is
 * wrapped in Result2.
 */
interface WalletSource {
    fun balanceLiveData(): SSs5SSS55S_2<Result2<Long>>

    fun refreshBalance()

    fun cancelBalanceRequest()

    fun giftLiveData(): SSs5SSS55S_2<Result2<Long>>

    fun refreshGifts()

    fun itemsLiveData(): SSs5SSS55S_2<Result2<List<UserChargeNotify>>>
}
