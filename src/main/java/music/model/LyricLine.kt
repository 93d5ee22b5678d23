/*
 * Gson model for lyric lines and their duration.
 */
package music.model

import com.google.gson.annotations.SerializedName

/**
 * @description 歌词信息
 **/
class LyricLine(
    @SerializedName("lyric") private val lyric: List<String>,
    @SerializedName("duration") val duration: Long
) {
    /**
     * Joins with the platform line separator, so the result differs across operating systems; an
     * empty list yields an empty string.
     */
    fun joinLyric(): String = lyric.joinToString(separator = System.lineSeparator())
}
