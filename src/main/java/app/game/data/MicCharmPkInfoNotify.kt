/*
 * Gson-mapped notification for a mic charm PK, carrying its id, status, push version, server
 * timestamp and two maps keyed by Long user ids.
 */
package app.game.data

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class MicCharmPkInfoNotify(
    @Must @SerializedName("pkId") val pkId: String,
    @Must @SerializedName("pkStatus") val pkStatus: Boolean,
    @SerializedName("micUserDiamonds") val micUserDiamonds: Map<Long, Long>,
    @SerializedName("userInfo") val userInfo: Map<Long, UserInfo>,
    @Must @SerializedName("pushVersion") val pushVersion: Long,
    @SerializedName("serverTs") val serverTs: Long,
) {
    /**
     * Replaces the generated toString, so log searches must use the labels userDiamonds and
     * userInfos rather than the property names.
     */
    override fun toString(): String {
        return "MicCharmPkInfoNotify(pkId=$pkId, pkStatus=$pkStatus, userDiamonds=$micUserDiamonds, userInfos=$userInfo, pushVersion=$pushVersion, serverTs=$serverTs)"
    }
}
