/*
 * Order report payload of eleven fields, each read and written by Gson under a key equal to its
 * Kotlin name. Two reports are equal only when all eleven fields match. hashCode combines the same
 * fields in declaration order, which keeps it consistent with equals.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

class ReportOrderInfo(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("goldCoins")
    val goldCoins: Int,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("paymentTypeCode")
    val paymentTypeCode: String,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("productType")
    val productType: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ReportOrderInfo) {
            if (amount != other.amount) return false
            if (countryCode != other.countryCode) return false
            if (currency != other.currency) return false
            if (goldCoins != other.goldCoins) return false
            if (orderId != other.orderId) return false
            if (paymentTypeCode != other.paymentTypeCode) return false
            if (productId != other.productId) return false
            if (subject != other.subject) return false
            if (type != other.type) return false
            if (userId != other.userId) return false
            if (productType != other.productType) return false
            return true
        }
        return false
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field. String and Long fields
     * go through their hashCode and Int fields are added directly, wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + goldCoins
        result = 31 * result + orderId.hashCode()
        result = 31 * result + paymentTypeCode.hashCode()
        result = 31 * result + productId
        result = 31 * result + subject.hashCode()
        result = 31 * result + type
        // userId is a Long, so it goes through hashCode, which XORs its upper and lower 32 bits
        // into an Int.
        result = 31 * result + userId.hashCode()
        result = 31 * result + productType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportOrderInfo(amount=$amount, countryCode=$countryCode, currency=$currency, goldCoins=$goldCoins, orderId=$orderId, paymentTypeCode=$paymentTypeCode, productId=$productId, subject=$subject, type=$type, userId=$userId, productType=$productType)"
    }
}
