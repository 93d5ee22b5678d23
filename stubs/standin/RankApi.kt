// Stand-in for the app's backend server (which can't be had): the user rank boards of the app's
// RankHttpService (rankboard/get, and the first three of each board: rankboard/getTopInfo): the top parties (type 0, the coins spent on gifts in each
// user's room), the top gifters (type 1, the coins each user spent on gifts) and the top stars
// (type 2, the diamonds each user received), highest first, with the signed-in user's own place
// (users with no score are not on a board); and the boards' rewards (rankboard/getReward): the
// seconds until the day's boards close at UTC midnight, with no reward lists, since the stand-in
// keeps no reward configuration. The couple boards (types 5 and 6) are CoupleApi's.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class RankApi(private val state: BackendState) {

    /** The answer to the rank paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        if (path == "rankboard/getReward") return HttpApi.Reply(200, JsonObject().apply {
            addProperty("remainingTime", 86_400L - System.currentTimeMillis() / 1000 % 86_400L)
        })
        if (path == "rankboard/getTopInfo") return HttpApi.Reply(200, JsonObject().apply {
            // Board type to range (day, week, month: the stand-in keeps one score for all) to its first three.
            listOf(PARTIES, GIFTERS, STARS).forEach { type ->
                val (ranked, item) = board(type) ?: return@forEach
                add(type.toString(), JsonObject().apply {
                    (0..2).forEach { range -> add(range.toString(), JsonArray().apply { ranked.take(3).forEach { add(item(it)) } }) }
                })
            }
        })
        if (path != "rankboard/get") return null
        val boardInfo = json.getAsJsonObject("boardInfo") ?: JsonObject()
        val type = boardInfo.get("type")?.asInt ?: 0
        if (type == COUPLES || type == FRIENDS) return null
        val (ranked, item) = board(type) ?: return HttpApi.Reply(BackendState.INVALID_PARAM)
        HttpApi.Reply(200, JsonObject().apply {
            add("boardInfo", boardInfo)
            add("boardRankInfos", JsonArray().apply { ranked.forEach { add(item(it)) } })
            add("userRankInfo", state.profiles[uid]?.let { item(it) } ?: JsonNull.INSTANCE)
            addProperty("scoreType", 0)
        })
    }

    /** The users of the board of [type] with a score, highest first, and the JSON of one of them; null for another type. */
    private fun board(type: Int): Pair<List<BackendState.Profile>, (BackendState.Profile) -> JsonObject>? {
        val score: (BackendState.Profile) -> Long = when (type) {
            PARTIES -> { p -> state.rooms.values.filter { it.ownerUid == p.uid }.sumOf { it.contributions.values.sum() } }
            GIFTERS -> { p -> p.coinsSent }
            STARS -> { p -> p.diamonds }
            else -> return null
        }
        val ranked = state.profiles.values.filter { score(it) > 0 }.sortedWith(compareByDescending(score).thenBy { it.uid })
        return ranked to { p -> JsonObject().apply {
            addProperty("uid", p.uid)
            addProperty("rankScore", score(p))
            addProperty("level", p.level)
            addProperty("userRank", ranked.indexOf(p) + 1)
        } }
    }

    companion object {
        const val PARTIES = 0
        const val GIFTERS = 1
        const val STARS = 2
        /** The couple boards, which CoupleApi answers. */
        const val COUPLES = 5
        const val FRIENDS = 6
    }
}
