package skin

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * The images and animations of one skinned place (a SkinResourceType), for its normal and its
 * selected state, as the skin package's files describe them.
 */
data class SkinResource(
    @GsonNullable @SerializedName("normalImageUrl") val normalImageUrl: String? = null,
    @GsonNullable @SerializedName("normalAnimationUrl") val normalAnimationUrl: String? = null,
    @GsonNullable @SerializedName("selectedImageUrl") val selectedImageUrl: String? = null,
    @GsonNullable @SerializedName("selectedAnimationUrl") val selectedAnimationUrl: String? = null
)
