package music.model

import com.google.gson.annotations.SerializedName

/**
 * @description 歌曲信息
 **/
class SongInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("uid") private val uid: Long,
    @SerializedName("avatarUrl") val avatarUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("songName") val songName: String,
    @SerializedName("author") private val author: String,
    @SerializedName("lyricInfos") val lyricInfos: List<LyricLine>
)
