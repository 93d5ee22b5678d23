/*
 * Value holder for an order-creation reply, read by Gson from the keys seqId and innerOrderId.
 * equals, hashCode and toString all cover both fields, so equal replies hash alike.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

class CreateOrderRes(@SerializedName("seqId") val seqId: Long,
                     @SerializedName("innerOrderId") val orderId: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CreateOrderRes) {
            if (seqId != other.seqId) return false
            if (orderId != other.orderId) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = seqId.hashCode()
        result = 31 * result + orderId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateOrderRes(seqId=$seqId, orderId=$orderId)"
    }

}
