/*
 * Request body for taking a match order, serialized by Gson. Callers pass only the order id and
 * taker type, while platform and clientVersion fall back to app config and version info.
 */
package app.match.model

import com.lanlatix.frame.util.AppVersionInfo
import com.google.gson.annotations.SerializedName
import platform.AppConfigs

data class TakeMatchOrderReq(
    @SerializedName("matchOrderId") val orderId: String,
    @SerializedName("takeOrderUserType") val takeOrderUserType: Int,
    @SerializedName("platform") val platform: String = AppConfigs.platform(),
    @SerializedName("clientVersion") val clientVersion: Int = AppVersionInfo.versionCode().toInt()
) {
    override fun toString(): String {
        return "TakeMatchOrderReq(orderId=$orderId, userType=$takeOrderUserType, platform=$platform, clientVersion=$clientVersion)"
    }
}
