/*
 * Request body for updating one user config entry. platform and clientVersion default to the
 * running app's values, and roomId and configExpireTime default to 0.
 */
package game.config.model

import com.lanlatix.frame.util.AppVersionInfo
import com.google.gson.annotations.SerializedName
import platform.AppConfigs

data class UserConfigUpdateReq(
    @SerializedName("configId")
    val configId: Int,
    @SerializedName("configValue")
    val configValue: String,
    @SerializedName("roomId")
    val roomId: Long? = 0,
    @SerializedName("configExpireTime")
    val configExpireTime: Int = 0,
    @SerializedName("platform")
    val platform: String = AppConfigs.platform(),
    @SerializedName("clientVersion")
    val clientVersion: Int = AppVersionInfo.getVersionCode().toInt()
)
