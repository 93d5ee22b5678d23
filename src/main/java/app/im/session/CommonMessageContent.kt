/*
 * Gson-mapped message payload carrying a goods item, a user and a count, with each JSON key
 * matching its property name.
 */
package app.im.session

import com.google.gson.annotations.SerializedName

data class CommonMessageContent(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("goodsId")
    val goodsId: Long,
    @SerializedName("goodsImg")
    val goodsImg: String,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("lamaId")
    val lamaId: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("num")
    val num: Int,
)
