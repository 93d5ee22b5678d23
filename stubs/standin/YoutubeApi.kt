// Stand-in for the app's backend server (which can't be had): the videos that a video room can
// play (the app's YoutubeHttpService, youtube/getVideoList). The real server searches
// YouTube; the stand-in keeps its own catalogue of videos (id, title, length in seconds) and
// answers a page of it: those whose title holds the search word (all for none), from the page
// token (the index of the page's first video), with the next page's token ("" after the last).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class YoutubeApi(private val state: BackendState) {

    class Video(val videoId: String, val title: String, val seconds: Float)

    /** The catalogue, in the order it is listed. */
    val videos = mutableListOf(
        Video("vid-party-mix", "Party mix", 215f),
        Video("vid-football-goals", "Football goals of the week", 604f),
        Video("vid-cooking-rice", "Cooking rice", 382f),
        Video("vid-guitar-lesson", "Guitar lesson one", 911f),
    )

    /** The answer to the video list path, or null for another path. */
    fun answer(path: String, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        if (path != "youtube/getVideoList") return null
        val word = json.get("keyWord")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val from = json.get("pageToken")?.takeIf { !it.isJsonNull }?.asString?.toIntOrNull() ?: 0
        val size = json.get("pageSize")?.asInt?.takeIf { it > 0 } ?: return HttpApi.Reply(BackendState.INVALID_PARAM)
        val found = videos.filter { it.title.contains(word, ignoreCase = true) }
        val page = found.drop(from).take(size)
        HttpApi.Reply(200, JsonObject().apply {
            addProperty("nextPageToken", if (from + size < found.size) (from + size).toString() else "")
            add("videoList", JsonArray().apply {
                page.forEach { v -> add(JsonObject().apply { addProperty("videoId", v.videoId); addProperty("videoDuration", v.seconds); addProperty("title", v.title) }) }
            })
        })
    }
}
