package message

import com.google.gson.annotations.SerializedName

/** The content of a video message: its cover image, the uploaded video and its size. */
data class VideoBody(
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("videoUrl")
    val videoUrl: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
)

/** A video message's content as the message binders read it. */
typealias CpContent = VideoBody
