package com.lanlatix.weparty.module.skin.data

import com.google.gson.annotations.SerializedName

/**
 * A skin of the store as the skin list shows it: [goodsId] -1 is the app's own look (no skin);
 * [status] is a [SkinUseStatus] code and [expireTime] the seconds it has left.
 */
data class SkinGoodInfo(
    @SerializedName("goodsId") val goodsId: Long,
    @SerializedName("status") var status: Int,
    @SerializedName("name") val name: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("expireTime") val expireTime: Long = 0L,
    @SerializedName("version") val version: Long = 0L,
    @SerializedName("sizeInfo") val sizeInfo: String? = null,
) {
    val isInUse: Boolean get() = status == SkinUseStatus.IN_USE.status
}

/** What a tap on a skin asks of the server: put it on, or take it off. */
enum class UserSkinOpType(val op: Int) {
    USE(1),
    NO_USE(0)
}
