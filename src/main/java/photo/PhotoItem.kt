package photo

/**
 * A photo of the photo wall while the profile is edited: its [url] once uploaded, the picked
 * file ([filePath]) and its [previewUrl] before that; [isAdd] marks the "add a photo" tile.
 */
data class PhotoItem(
    var url: String? = null,
    val previewUrl: String? = null,
    val filePath: String? = null,
    val isAdd: Boolean = false
)
