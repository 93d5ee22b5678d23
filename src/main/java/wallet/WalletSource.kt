package wallet

import androidx.lifecycle.LiveData
import app.payment.model.UserChargeNotify
import platform.ApiResult

/**
 * Balance and gift totals are Long values, and charge notifications come as a list. Each is
 * wrapped in ApiResult.
 */
interface WalletSource {
    fun balanceLiveData(): LiveData<ApiResult<Long>>

    fun refreshBalance()

    fun cancelBalanceRequest()

    fun giftLiveData(): LiveData<ApiResult<Long>>

    fun refreshGifts()

    fun itemsLiveData(): LiveData<ApiResult<List<UserChargeNotify>>>
}
