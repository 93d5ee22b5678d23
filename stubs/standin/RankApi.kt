// Stand-in for the app's backend server (which can't be had): the user rank boards of the app's
// RankHttpService (rankboard/get, and the first three of each board: rankboard/getTopInfo): the top parties (type 0, the coins spent on gifts in each
// user's room), the top gifters (type 1, the coins each user spent on gifts) and the top stars
// (type 2, the diamonds each user received), highest first, with the signed-in user's own place
// (users with no score are not on a board); and the boards' rewards (rankboard/getReward): the
// seconds until the day's boards close at UTC midnight, with no reward lists, since the stand-in
// keeps no reward configuration. The couple boards (types 5 and 6) are CoupleApi's.
// A room's contribution board (rankboard/getRoomContributeRankBoard, the app's RankApi): the coins
// that each user spent on gifts in the room within the period (1 today, 2 yesterday, 3 this week,
// 4 last week; UTC days, weeks from Monday), from the gifts that GiftApi records, most first; with
// the room's coins in the period and its place among the rooms that got gifts then.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

class RankApi(private val state: BackendState, private val http: HttpApi) {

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
        if (path == "rankboard/getRoomContributeRankBoard") return roomBoard(uid, json)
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

    /** The room's givers within the request's period, most coins first, with the room's coins and place. */
    private fun roomBoard(uid: Long, json: JsonObject): HttpApi.Reply {
        val roomId = json.get("roomId")?.asLong ?: 0L
        if (state.rooms[roomId] == null) return HttpApi.Reply(BackendState.NOT_EXIST)
        val today = LocalDate.now(ZoneOffset.UTC)
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val (from, until) = when (json.get("type")?.asInt) {
            1 -> today to today.plusDays(1)
            2 -> today.minusDays(1) to today
            3 -> monday to monday.plusWeeks(1)
            4 -> monday.minusWeeks(1) to monday
            else -> return HttpApi.Reply(BackendState.INVALID_PARAM)
        }
        val range = from.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() until until.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val gifts = http.giftApi.receipts.values.flatten().filter { it.roomId != 0L && it.ts in range }
        val givers = gifts.filter { it.roomId == roomId }.groupBy { it.sender }.mapValues { (_, r) -> r.sumOf { it.diamonds } }
            .entries.sortedWith(compareByDescending<Map.Entry<Long, Long>> { it.value }.thenBy { it.key })
        val rooms = gifts.groupBy { it.roomId }.mapValues { (_, r) -> r.sumOf { it.diamonds } }.entries.sortedByDescending { it.value }
        return HttpApi.Reply(200, JsonObject().apply {
            add("rankList", JsonArray().apply {
                givers.forEachIndexed { i, (giver, coins) ->
                    add(JsonObject().apply { addProperty("coins", coins); add("userInfo", http.userJson(uid, giver)); addProperty("rank", i + 1) })
                }
            })
            addProperty("roomCoins", givers.sumOf { it.value })
            addProperty("roomRank", rooms.indexOfFirst { it.key == roomId } + 1)
        })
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
