package skin

/**
 * The files of one skin resource type: a static image and an animation (SVGA or VAP mp4) for the
 * normal look, and for the selected look of a home tab. A missing one is null.
 */
data class SkinResource(
    val normalImageUrl: String? = null,
    val normalAnimationUrl: String? = null,
    val selectedImageUrl: String? = null,
    val selectedAnimationUrl: String? = null,
)
