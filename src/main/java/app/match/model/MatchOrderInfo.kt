/*
 * Links an order ID to the uid of the user who launched the match and to the match ID.
 */
package app.match.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/**
 * The match ID key here is spelled matchID, unlike matchId in the other models.
 */
data class MatchOrderInfo(
    @SerializedName("orderId")
    @Must
    val orderId: String,
    @SerializedName("matchLauncher")
    @Must
    val launcherUid: Long,
    @SerializedName("matchID")
    @Must
    val matchId: Long,
)
