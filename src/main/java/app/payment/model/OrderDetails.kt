/*
 * Contract for an order's third-party id, pay channel, seqId and receipt.
 */
package app.payment.model

import com.lanlatix.weparty.module.wallet.data.PayChannel

interface OrderDetails {
    // 三方订单号
    val orderId: String
    // 支付通道
    val payChannel: PayChannel
    // 订单seqId
    val seqId: Long
    // 订单凭证
    val receiptNo: String
}
