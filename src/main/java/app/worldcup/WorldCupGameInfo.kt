/*
 * Gson model carrying the two team flag strings, both annotated with Must.
 */
package app.worldcup

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class WorldCupGameInfo(
    @Must @SerializedName("team1Flag") val team1Flag: String,
    @Must @SerializedName("team2Flag") val team2Flag: String,
)
