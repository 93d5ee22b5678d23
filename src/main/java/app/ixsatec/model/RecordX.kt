package app.ixsatec.model

import com.google.gson.annotations.SerializedName

/**
 * A song record delivered as a EldeViaResult, so a when over that sealed type handles it alongside
 * other results.
 */
data class RecordX(
        @SerializedName("author") val author: String,
        @SerializedName("createTime")
        val createTime: Long,
        @SerializedName("id")
        val id: Long,
        @SerializedName("songId") val songId: Long,
        @SerializedName("lyric") val lyric: List<String>,
        @SerializedName("songName") val songName: String,
        @SerializedName("status") val status: Int,
        @SerializedName("uid")
        val uid: Long
) : EldeViaResult()
