/*
 * Gson-mapped payload for sending a backpack item to one or more receivers, with fromScene
 * defaulting to the in-room scene.
 */
package app.gift.notify

import com.lanlatix.weparty.module.anchor.data.FromScene
import com.google.gson.annotations.SerializedName

/**
 * 【背包】赠送礼物数据类
 * @param roomId
 * @param fromUid 赠送人uid
 * @param toUidList 对象数组
 * @param giftCount 礼物数量
 */
data class SendBackpackItemNotify(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("sender") val fromUid: Long,
    @SerializedName("receivers") val toUidList: List<Long>,
    @SerializedName("goodsId") val goodsId: Long,
    @SerializedName("previewUrl") val previewUrl: String,
    @SerializedName("giftCount") val giftCount: Int,
    @SerializedName("goodsType") val goodsType: Int,
    @SerializedName("dynamicResourceUrl") val dynamicResourceUrl: String,
    @SerializedName("ringName") val ringName: String,
    @SerializedName("fromScene")  val fromScene: Int = FromScene.IN_ROOM.scene,
) {
    /**
     * Taken from the local clock when the object is built; because it sits outside the primary
     * constructor, it is left out of equals, hashCode, copy and toString.
     */
    var timestamp = System.currentTimeMillis()
}
