/*
 * Gson-mapped pair of a gift id and its count.
 */
package app.gift.notify

import com.google.gson.annotations.SerializedName

data class UserGiftInfo(
    @SerializedName(value = "giftId")
    val giftId: Long,

    @SerializedName(value = "count")
    val count: Int
)
