package app.ixsatec.model

import com.google.gson.annotations.SerializedName

/**
 * A song the user uploaded for the mic-grab game; status 0 waits for review, 1 passed, 2 was
 * rejected.
 */
data class SongRecord(
    @SerializedName("songName")
    val songName: String,
    @SerializedName("status")
    val status: Int,
)
