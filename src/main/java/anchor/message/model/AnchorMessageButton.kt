/*
 * Gson model of one message button: type, text, action type and action URL have no defaults, while
 * the four GsonNullable strings default to null, so callers may leave them out.
 */
package anchor.message.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class AnchorMessageButton(
    @SerializedName("buttonType") val buttonType: Int,
    @SerializedName("buttonText") val buttonText: String,
    @SerializedName("actionType") val actionType: Int,
    @SerializedName("buttonActionUrl") val buttonActionUrl: String,
    @GsonNullable @SerializedName("buttonActionBody") val buttonActionBody: String? = null,
    @GsonNullable @SerializedName("backgroundUrl") val backgroundUrl: String? = null,
    @GsonNullable @SerializedName("textGradient") val textGradient: String? = null,
    @GsonNullable @SerializedName("backgroundGradient") val backgroundGradient: String? = null,
)
