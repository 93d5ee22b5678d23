package leveldata

import com.google.gson.annotations.SerializedName

/** The birthday bag message whose gifts the user takes. */
data class DecorApi(
    @SerializedName("messageId") val messageId: Long
)
