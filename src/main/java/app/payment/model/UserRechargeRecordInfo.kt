package app.payment.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 充值记录信息数据类
 * 用于存储单次充值操作的详细信息
 */
data class UserRechargeRecordInfo(
    /**
     * 充值金额
     */
    @SerializedName("amount")
    val amount: Int,

    /**
     * 货币类型
     */
    @SerializedName("currency")
    val currency: String,

    /**
     * 获取的金币数量
     */
    @SerializedName("goldCoins")
    val goldCoins: Int,

    @SerializedName("orderId")
    val orderId: String,

    @SerializedName("paymentType")
    val paymentType: String,

    /**
     * 订单状态
     */
    @SerializedName("status")
    val status: Int,

    /**
     * 时间戳
     */
    @SerializedName("ts")
    val ts: Long,

    /**
     * 错误码
     */
    @GsonNullable
    @SerializedName("errorCode")
    val errorCode: String?,

    /**
     * 充值订单号
     */
    @SerializedName("orderNumber")
    val orderNumber: String,

    /**
     * 变更前金币数
     */
    @GsonNullable
    @SerializedName("coinsFrom")
    val coinsFrom: Long = 0L,

    /**
     * 变更后金币数
     */
    @GsonNullable
    @SerializedName("coinsTo")
    val coinsTo: Long = 0L,

    /**
     * 充值渠道
     */
    @GsonNullable
    @SerializedName("channel")
    val channel: String?,

    /**
     * 原因
     */
    @GsonNullable
    @SerializedName("reasonFromOfficialRecharge")
    val reason: String?
)
