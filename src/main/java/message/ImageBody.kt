package message

import com.google.gson.annotations.SerializedName

/** The content of an image message: the uploaded image and its size. */
data class ImageBody(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
)

/** An image message's content as the message binders read it. */
typealias ExtraContent = ImageBody
