/*
 * Gson request body for using one backpack entry by its id, with an optional string form of the
 * good id.
 */
package app.backpack

import com.google.gson.annotations.SerializedName

data class UseUserPackageRequest(
    @SerializedName("id") val id: Long,
    @SerializedName("goodId") val goodId: Long?,
    @SerializedName("linkId") val linkId: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("userId") val userId: Long,
    @SerializedName("strGoodId") val strGoodId: String? = null,
)
