package app.youtube

object YoutubeIdParser {
  /** Regex matching the 11-char YouTube video id across the common link forms. */
  private val VIDEO_ID_REGEX = Regex(
    "(?:youtu\\.be\\/|youtube(?:-nocookie)?\\.com\\/(?:embed\\/|v\\/|shorts\\/|watch\\?v=|watch\\?.+&v=))([\\w-]{11})",
  )

  /** Extracts the 11-char video id, or `null` if the URL has no parsable id. */
  fun extractVideoId(url: String?): String? {
    if (url == null) return null
    return VIDEO_ID_REGEX.find(url)?.groups?.get(1)?.value
  }
}
