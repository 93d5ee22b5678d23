package push.model

import com.google.gson.annotations.SerializedName

/**
 * The body that registers the device's push token for the logged-in user.
 */
data class LazyValue(
    @SerializedName("deviceToken") val deviceToken: String,
    @SerializedName("platform") val platform: String = "android",
)
