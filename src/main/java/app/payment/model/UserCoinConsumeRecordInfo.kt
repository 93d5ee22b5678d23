package app.payment.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 金币消费记录信息数据类
 * 用于存储单次消费操作的详细信息
 */
data class UserCoinConsumeRecordInfo(
    /**
     * 消费金额
     */
    @SerializedName("amount")
    val amount: Long,

    /**
     * 消费前金额
     */
    @SerializedName("coinFrom")
    val coinFrom: Long,

    /**
     * 消费后金额
     */
    @SerializedName("coinTo")
    val coinTo: Long,

    /**
     * 订单id
     */
    @SerializedName("orderId")
    val orderId: String,

    /**
     * 消费渠道
     */
    @SerializedName("channel")
    val channel: String,

    /**
     * 消费时间
     */
    @SerializedName("recordTs")
    val recordTs: Long,

    /**
     * 产品id
     */
    @GsonNullable
    @SerializedName("productId")
    val productId: Int = 0,

    /**
     * 产品类型
     */
    @GsonNullable
    @SerializedName("productType")
    val productType: Int = 0,

    /**
     * 产品名称
     */
    @GsonNullable
    @SerializedName("productName")
    val productName: String? = null,

    /**
     * 产品图片
     */
    @GsonNullable
    @SerializedName("productIcon")
    val productIcon: String? = null,

    /**
     * 产品数量
     */
    @GsonNullable
    @SerializedName("productNum")
    val productNum: Int = 0
)
