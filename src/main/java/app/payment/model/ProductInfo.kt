/*
 * Holds a purchasable product read by Gson, with flags derived from private JSON fields and a
 * currency conversion that returns a changed copy rather than altering this instance.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class ProductInfo constructor(
    @SerializedName("innerProductId")
    val productId: Int,
    @SerializedName("skuId")
    var skuId: String,
    @SerializedName("renewSkuId")
    val renewSkuId: String = "",
    @SerializedName("coin")
    val coin: Int = 0,
    @SerializedName("productType")
    val productType: String? = null,

    @SerializedName("vipLevel")
    private val vipLevel: Int? = 0,

    var priceAmountCents: Long = 0L,
    var priceCurrencyCode: String? = null,
    var channel: String = "",
    @SerializedName("attrs")
    private val attrs: Map<String, String> = HashMap(),
    @SerializedName("cornerMark")
    private val cornerMark: Int? = 0, // 1：显示角标
    @SerializedName("coinUrl")
    val coinUrl: String? = null
) {

    /**
     * Only a cornerMark of exactly 1 counts; 0 or null gives false.
     */
    val isCornerMarkActive: Boolean get() = cornerMark == 1
    /**
     * Parses the charge_reward attribute, so "50" yields 50 while a missing key or text like "abc"
     * yields null.
     */
    val chargeReward: Int? get() = attrs["charge_reward"]?.toIntOrNull()
    val isCurrencyCodeMissing: Boolean get() = priceCurrencyCode == null

    // SLE 价格换算为 SLL（金额乘以 1000）
    fun convertToSle(): ProductInfo =
        if (priceCurrencyCode == "SLE") {
            // Example: 250 in SLE becomes 250000 in SLL. The copy is shallow, so attrs stays
            // shared with the original.
            this.copy(
                priceAmountCents = priceAmountCents * 1000,
                priceCurrencyCode = "SLL"
            )
        } else {
            this.copy()
        }
}
