package app.galdeto

import com.google.gson.annotations.SerializedName

/** The room PK's settings (pk/getGaldeToConfig): the lengths, in minutes, a host may pick. */
data class GaldeToConfig(
    @SerializedName("durations") val durations: List<Int> = emptyList(),
)
