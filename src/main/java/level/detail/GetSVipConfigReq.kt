/*
 * Gson request body for the SVip config, stamped with a sequence id and client details.
 */
package level.detail

import com.lanlatix.frame.util.AppVersionInfo
import com.google.gson.annotations.SerializedName
import platform.AppConfigs

/**
 * Defaults run at each construction: seqid becomes current epoch milliseconds, and versionCode is
 * narrowed to Int.
 */
data class GetSVipConfigReq(
    @SerializedName("seqid") private val seqId: Long = System.currentTimeMillis(),
    @SerializedName("clientVersion") private val clientVersion: Int = AppVersionInfo.versionCode().toInt(),
    @SerializedName("platform") private val platform: String = AppConfigs.platform()
)
