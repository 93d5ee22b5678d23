/*
 * Gson-mapped Notification carrying dynamicUrl and a list of FlagUserInfo entries.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

data class FlagRaisingNotify(
    @SerializedName("dynamicUrl") val dynamicUrl: String,
    @SerializedName("flagUserInfoList") val flagUserInfoList: List<FlagUserInfo>,
) : Notification
