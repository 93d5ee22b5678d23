/*
 * Gson model of a start and end color pair, both nullable and defaulting to null.
 */
package anchor.message.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class ButtonGradientColor(
    @GsonNullable @SerializedName("startColor") val startColor: String? = null,
    @GsonNullable @SerializedName("endColor") val endColor: String? = null,
)
