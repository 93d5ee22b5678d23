package app.game.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** The scores of a running mic charm PK: each mic user's charm. */
data class MicCharmPkInfoPush(
    @GsonNullable @SerializedName("scoreMap") val scoreMap: Map<Long, Long>? = null,
)
