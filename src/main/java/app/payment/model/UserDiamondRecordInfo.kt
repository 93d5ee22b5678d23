/*
 * Gson-mapped diamond record entry with amount, gift data, sender, type, timestamp, source and
 * source description; diamondFrom and diamondTo are non-null Longs with defaults, while channel
 * and reason may be null.
 */
package app.payment.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class UserDiamondRecordInfo(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("giftCount")
    val giftCount: Int,
    @SerializedName("giftId")
    val giftId: Int,
    @SerializedName("sender")
    val sender: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("ts")
    val ts: Long,
    @SerializedName("source")
    val source: Long,
    @SerializedName("sourceDesc")
    val sourceDesc: String,
    @SerializedName("diamondFrom")
    @GsonNullable
    val diamondFrom: Long = 0L,
    @SerializedName("diamondTo")
    @GsonNullable
    val diamondTo: Long = 0L,
    @SerializedName("channel")
    @GsonNullable
    val channel: String?,
    @SerializedName("reason")
    @GsonNullable
    val reason: String?
) {
}
