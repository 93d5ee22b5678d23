/*
 * Gson-mapped user record holding a name, avatar, flag image and a count, each bound to its JSON
 * key.
 */
package app.room.notify

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class FlagUserInfo(
    @Must
    @SerializedName("uid") val uid: Long,
    @SerializedName("name") val name: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("flagImg") val flagImg: String,
    @SerializedName("num") val num: Int
)
