/*
 * Gson-mapped config entry; configType defaults to the welcome-message global config value and
 * configValue may be null.
 */
package room.protocol

import com.lanlatix.weparty.config.GlobalConfigType
import com.google.gson.annotations.SerializedName

data class RoomConfigInfo(
    @SerializedName("configType")
    val configType: Int = GlobalConfigType.GLOBAL_ROOM_WELCOME_MSG.value,
    @SerializedName("configValue")
    val configValue: String?
)
