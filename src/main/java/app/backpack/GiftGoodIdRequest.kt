/*
 * Gson request body pairing a gift good id with a status value.
 */
package app.backpack

import com.google.gson.annotations.SerializedName

data class GiftGoodIdRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: Int
)
