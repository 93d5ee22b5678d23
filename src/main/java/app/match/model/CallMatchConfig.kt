/*
 * Match settings from server JSON: wait timeout and polling interval in seconds, remaining match
 * chances, paid-match coin price and entry visibility.
 */
package app.match.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from their JSON keys, so only the SerializedName strings set the wire
 * format.
 */
data class CallMatchConfig(
    @SerializedName("matchTimeutSeconds")
    @Must val timeoutS: Long,
    @SerializedName("matchQueryInterval")
    @Must val queryIntervalS: Long,
    @SerializedName("matchChance")
    @Must val remainTimes: Int,
    @SerializedName("paidMatchCoinPrice")
    @Must val coinPrice: Int,
    @SerializedName("entranceVisible")
    @Must val entranceVisible: Boolean,
)
