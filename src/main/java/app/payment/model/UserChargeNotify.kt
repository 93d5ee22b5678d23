/*
 * Payload for one user charge, giving the user, order, currency type, amount and timestamp.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class UserChargeNotify (
    // 用户uid
    @SerializedName("uid")
    val uid: Long,
    // 充值订单号
    @SerializedName("orderId")
    val orderId: String,
    // 充值币种
    @SerializedName("currencyType")
    val currencyType: Int,
    // 充值金额
    @SerializedName("chargeAmount")
    val chargeAmount: Long,
    // 充值时间戳
    @SerializedName("chargeTs")
    val chargeTs: Long
)
