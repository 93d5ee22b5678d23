/*
 * Gson-serialized request body carrying a uid and an id, both longs.
 */
package app.level

import com.google.gson.annotations.SerializedName

data class LevelUpOtherReq(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("id")
    val id: Long
)
