package chat.content

import com.google.gson.annotations.SerializedName

/** The gift offered with a greeting: whom it goes to, the gift and its icon. */
data class SayHiData(
    @SerializedName("toUid") val toUid: Long,
    @SerializedName("giftId") val giftId: Long,
    @SerializedName("imageUrl") val imageUrl: String,
)
