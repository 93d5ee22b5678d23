/*
 * Gson-mapped super gift reward notification: a sequence id, the rewarded user's id, name and
 * avatar, plus goods name and icon.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

data class SuperGiftRewardNotify(
    @SerializedName("seqId")
    val seqId: Long,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("userAvatarUrl")
    val userAvatarUrl: String,
    @SerializedName("goodsName")
    val goodsName: String,
    @SerializedName("goodsIconUrl")
    val goodsIconUrl: String
): Notification
