/*
 * Gson-mapped notification payload whose JSON keys uid, name, avatar and totalNum fill differently
 * named Kotlin properties.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

data class BriroNixNotify(
    @SerializedName("seqId")
    val seqId: Long,
    @SerializedName("uid")
    val rewardUid: Long,
    @SerializedName("name")
    val rewardUidName: String,
    @SerializedName("avatar")
    val rewardUidImgUrl: String,
    @SerializedName("totalNum")
    val helpNum: Int
): Notification
