/*
 * Gson request body for using a backpack good on a list of receivers, optionally inside a room,
 * with one good, count and value for the whole batch.
 */
package app.backpack

import com.google.gson.annotations.SerializedName

data class BatchUseUserPackageRequest(
    @SerializedName("goodId") val goodId: Long?,
    @SerializedName("goodsCount") val goodsCount: Int,
    @SerializedName("goodsValue") val goodsValue: Long,
    @SerializedName("linkId") val linkId: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("userId") val userId: Long,
    @SerializedName("receivers") val receivers: List<Long>,
    @SerializedName("roomId") val roomId: Long?,
    @SerializedName("seqId") val seqId: Long = System.currentTimeMillis(),
    @SerializedName("fromScene") val fromScene: Int? = null,
    @SerializedName("needPersonalNotify") val needPersonalNotify: Int = 0, // 是否需要单独通知
    @SerializedName("topicId") val topicId: Long = 0L, // 话题id
)
