/*
 * Gson-mapped notice giving a room's rocket coin increment and the resulting current total; roomId
 * reads the lowercase roomid key.
 */
package app.rocket.data

import com.google.gson.annotations.SerializedName

data class AddRoomRocketCoinsNotify(
        @SerializedName("roomid")
        val roomId: Long,
        @SerializedName("addValue")
        val addValue: Long,
        @SerializedName("currValue")
        val currValue: Long
)
