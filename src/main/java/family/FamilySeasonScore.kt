/*
 * Gson model pairing a date string with a map from integer keys to integer values, read from
 * type2Points.
 */
package family

import com.google.gson.annotations.SerializedName

data class FamilySeasonScore(
    @SerializedName("date")
    val date: String,
    @SerializedName("type2Points")
    val type2Score: Map<Int, Int>
) {
    override fun toString(): String {
        return "FamilySeasonScore(date=$date, type2Score=$type2Score)"
    }
}
