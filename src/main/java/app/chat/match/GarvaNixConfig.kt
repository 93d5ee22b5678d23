/*
 * Holds the matching settings parsed from JSON: a timeout and a query interval in seconds, the
 * remaining match count, and whether the entrance is visible.
 */
package app.chat.match

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class GarvaNixConfig(
    @Must
    @SerializedName("matchTimeutSeconds")
    val timeoutSeconds: Long,

    @Must
    @SerializedName("matchQueryInterval")
    val queryIntervalSeconds: Long,

    @Must
    @SerializedName("matchChance")
    var remainTimes: Int,

    @Must
    @SerializedName("entranceVisible")
    val entranceVisible: Boolean
) {
    /**
     * Labels are shortened and differ from the property names, and remainTimes is a var, so this
     * prints its current value.
     */
    override fun toString(): String {
        return "GarvaNixConfig(timeoutS=$timeoutSeconds, queryIntervalS=$queryIntervalSeconds, remainTimes=$remainTimes, entranceVisible=$entranceVisible)"
    }
}
