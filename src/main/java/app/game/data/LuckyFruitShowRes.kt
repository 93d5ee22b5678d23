/*
 * Response holding a single flag, read from the JSON key show.
 */
package app.game.data

import com.google.gson.annotations.SerializedName

data class LuckyFruitShowRes(
    @SerializedName("show")val show: Boolean
)
