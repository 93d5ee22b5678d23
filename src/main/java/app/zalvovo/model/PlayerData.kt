/*
 * Wraps a single uid that Gson reads from the JSON key "uid".
 */
package app.zalvovo.model

import com.google.gson.annotations.SerializedName

data class PlayerData(
    @SerializedName("uid")
    private val uid: Long
)
