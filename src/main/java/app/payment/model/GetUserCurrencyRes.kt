/*
 * Gson-mapped response that pairs a uid with its virtual currency entries.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class GetUserCurrencyRes(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("currencyInfo")
    val currencyInfo: List<UserVirtualCurrencyInfo>
)
