package app.payment.model

import com.google.gson.annotations.SerializedName

/**
 * 用户虚拟货币
 */
data class UserVirtualCurrencyInfo(
    /**
     * 虚拟货币类型
     */
    @SerializedName("currencyType")
    val currencyType: Byte,

    /**
     * 虚拟货币数量
     */
    @SerializedName("currencyValue")
    val currencyValue: Long,

    /**
     * 货币信息版本号
     */
    @SerializedName("valueVersion")
    val valueVersion: Long
)
