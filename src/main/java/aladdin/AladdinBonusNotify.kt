/*
 * Immutable payload that Gson fills from the JSON keys currencyValue and addValue, both as Long.
 */
package aladdin

import com.google.gson.annotations.SerializedName

data class AladdinBonusNotify(
    /**
     * 当前货币值
     */
    @SerializedName("currencyValue")
    val currencyValue: Long,
    /**
     * 添加货币值
     */
    @SerializedName("addValue")
    val addValue: Long,
)
