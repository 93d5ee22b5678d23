/*
 * Gson request body for updating a song: lyric lines plus two audio parts, each given as a URL and
 * a duration.
 */
package app.ixsatec.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, so renaming a property leaves the wire format unchanged.
 */
data class UpdateSongReq(
        //作者
        @SerializedName("author") val author: String,
        @SerializedName("songId") val songId: Long,
        @SerializedName("lyric") val lyric: List<String>,
        @SerializedName("partOneDuration") val partOneDuration: Int,
        @SerializedName("partOneUrl") val partOneUrl: String,
        @SerializedName("partTwoDuration") val partTwoDuration: Int,
        @SerializedName("partTwoUrl") val partTwoUrl: String,
        //歌曲名
        @SerializedName("songName") val songName: String
)
