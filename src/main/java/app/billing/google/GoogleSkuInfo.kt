/*
 * Wraps either the newer ProductDetails or the legacy SkuDetails as OrderDetails, exposing the
 * product ID, currency code and micro-unit price.
 */
package app.billing.google

import app.payment.model.OrderDetails
import com.lanlatix.weparty.module.wallet.data.PayChannel
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

data class GoogleSkuInfo(
    override val payChannel: PayChannel = PayChannel.Google,
    val skuDetails: ProductDetails? = null,
    val skuDetailsOld: SkuDetails? = null
) : OrderDetails {

    /**
     * 商品标识ID
     */
    override val receiptNo: String
        get() = skuDetails?.productId ?: skuDetailsOld?.sku ?: ""

    /**
     * 价格货币代码
     */
    override val orderId: String
        get() = if (skuDetails != null) skuDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "" else skuDetailsOld?.priceCurrencyCode ?: ""

    /**
     * 价格（微单位）
     */
    override val seqId: Long
        get() = if (skuDetails != null) skuDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L else skuDetailsOld?.priceAmountMicros ?: 0L
}
