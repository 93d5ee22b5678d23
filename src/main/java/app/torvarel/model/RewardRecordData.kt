/*
 * Gson-mapped reward record entry with name, avatar, uid and timestamp.
 */
package app.torvarel.model

import com.google.gson.annotations.SerializedName

data class RewardRecordData(
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("ts")
    val createTime: Long
)
