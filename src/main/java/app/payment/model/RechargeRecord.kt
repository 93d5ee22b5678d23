package app.payment.model

/**
 * 充值记录接口
 */
interface RechargeRecord {
    /**
     * 货币
     */
    val currency: String

    /**
     * 支付通道
     */
    val channel: String

    /**
     * 备注
     */
    val remark: String

    /**
     * 错误码
     */
    val errorCode: String?

    /**
     * 原因
     */
    val reason: String?

    /**
     * 交易订单号
     */
    val orderId: String

    /**
     * 交易类型
     */
    val paymentType: String

    /**
     * 购买订单号
     */
    val orderNumber: String

    /**
     * 是否成功
     */
    val isSuccessful: Boolean

    /**
     * 是否处理结束
     */
    val isFinished: Boolean

    /**
     * 是否处理中
     */
    val isPending: Boolean
}
