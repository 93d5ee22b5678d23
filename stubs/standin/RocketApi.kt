// Stand-in for the app's backend server (which can't be had): the room rocket's senders, launches
// and rewards (room.rocket.LazyFactory, RocketManager). A gift sent in a room (HttpApi.sendGift)
// fills the room's rocket (GameApi's activity/getRoomRocketInfo: the room's contributions against
// GameApi.ROCKET_LEVEL_COINS): its coins count for the levels they fill, for their sender, and the
// room's members hear URI_ROOM_ROCKET_ADD_COINS_NOTIFY. A level that fills launches: everyone signed
// in hears URI_ROOM_ROCKET_UPGRADE_NOTIFY (the top sender's name and avatar); the level's top three
// senders (ranks 1-3) and the room's other members (rank 4, its online users) get the coins that
// [rewardInfo] gives their rank and a record of it, and the room's members hear
// URI_ROOM_ROCKET_REWARD_NOTIFY. Paths: activity/getRoomRocketTopUser (a level's top three senders,
// of the rocket filling it, else of its last launch), activity/getRoomRocketRewardInfoByLevel (a
// level's last launch: its ranks and their rewards), activity/getRoomRocketRewardInfo (the user's
// rewards, newest first, paged by currentPage and size), activity/getRoomRocketWeekRankInfo (the
// rocket king: users by the rocket coins they sent in the week, Monday first, of boardDate).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class RocketApi(private val state: BackendState, private val userJson: (viewer: Long, uid: Long) -> JsonObject) {

    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** One level of a room's rocket: who sent how many coins into it; launched at [time] (0 while it fills). */
    class Launch(val roomId: Long, val level: Int) {
        val senders = LinkedHashMap<Long, Long>()
        /** The ranks rewarded at the launch: uid to rank. */
        val ranks = LinkedHashMap<Long, Int>()
        var time = 0L
    }

    class Sent(val uid: Long, val coins: Long, val time: Long)

    class Record(val launch: Launch, val rank: Int)

    private val filling = HashMap<Pair<Long, Int>, Launch>()
    val launches = ArrayList<Launch>()
    private val sent = ArrayList<Sent>()
    /** Each user's rewards, newest first. */
    private val records = HashMap<Long, MutableList<Record>>()

    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? {
        val roomId = url.queryParameter("roomid")?.toLongOrNull() ?: 0L
        val level = url.queryParameter("level")?.toIntOrNull() ?: 0
        return when (path) {
            "activity/getRoomRocketTopUser" -> synchronized(state) {
                val launch = filling[roomId to level] ?: launches.lastOrNull { it.roomId == roomId && it.level == level }
                HttpApi.Reply(200, JsonArray().apply {
                    launch?.senders?.entries?.sortedByDescending { it.value }?.take(3)?.forEachIndexed { i, (id, coins) ->
                        add(JsonObject().apply {
                            addProperty("rank", i + 1)
                            addProperty("coins", coins)
                            addProperty("uid", id)
                            addProperty("name", state.profiles[id]?.name.orEmpty())
                            addProperty("avatar", state.profiles[id]?.url.orEmpty())
                        })
                    }
                })
            }
            "activity/getRoomRocketRewardInfoByLevel" -> synchronized(state) {
                val launch = launches.lastOrNull { it.roomId == roomId && it.level == level }
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("roomid", roomId)
                    addProperty("level", level)
                    add("rankInfo", JsonArray().apply {
                        launch?.ranks?.forEach { (id, rank) ->
                            add(JsonObject().apply {
                                addProperty("uid", id)
                                addProperty("rank", rank)
                                addProperty("coins", launch.senders[id] ?: 0L)
                                add("rewards", rewards(level, rank))
                                addProperty("name", state.profiles[id]?.name.orEmpty())
                                addProperty("avatar", state.profiles[id]?.url.orEmpty())
                            })
                        }
                    })
                })
            }
            "activity/getRoomRocketRewardInfo" -> synchronized(state) {
                val page = url.queryParameter("currentPage")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                val size = url.queryParameter("size")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
                HttpApi.Reply(200, JsonObject().apply {
                    add("records", JsonArray().apply {
                        records[uid].orEmpty().drop((page - 1) * size).take(size).forEach { record ->
                            add(JsonObject().apply {
                                addProperty("createTime", record.launch.time)
                                addProperty("roomid", record.launch.roomId)
                                addProperty("rank", record.rank)
                                add("rewards", rewards(record.launch.level, record.rank))
                            })
                        }
                    })
                    addProperty("current", page)
                })
            }
            "activity/getRoomRocketWeekRankInfo" -> synchronized(state) {
                val zone = ZoneId.systemDefault()
                val day = runCatching { LocalDate.parse(json.get("boardDate")?.asString.orEmpty()) }.getOrElse { LocalDate.now(zone) }
                val monday = day.with(DayOfWeek.MONDAY)
                val scores = sent.filter { Instant.ofEpochMilli(it.time).atZone(zone).toLocalDate().let { d -> !d.isBefore(monday) && d.isBefore(monday.plusDays(7)) } }
                    .groupBy { it.uid }.mapValues { (_, s) -> s.sumOf { it.coins } }.entries.sortedByDescending { it.value }
                fun king(i: Int, id: Long, score: Long) = JsonObject().apply {
                    addProperty("uid", id)
                    addProperty("rankScore", score)
                    addProperty("countryFlag", state.profiles[id]?.country.orEmpty())
                    add("userInfo", userJson(uid, id))
                    addProperty("userRank", i + 1)
                }
                HttpApi.Reply(200, JsonObject().apply {
                    add("rankList", JsonArray().apply { scores.forEachIndexed { i, (id, score) -> add(king(i, id, score)) } })
                    val mine = scores.indexOfFirst { it.key == uid }
                    add("myRank", if (mine < 0) king(-1, uid, 0L) else king(mine, uid, scores[mine].value))
                })
            }
            else -> null
        }
    }

    /** [coins] of a gift that [uid] sent in the room [roomId] (already counted in its contributions) fill its rocket. */
    fun gifted(uid: Long, roomId: Long, coins: Long) {
        if (coins <= 0L) return
        val launched = ArrayList<Launch>()
        val (value, members) = synchronized(state) {
            val room = state.rooms[roomId] ?: return
            val value = room.contributions.values.sum()
            val now = System.currentTimeMillis()
            sent += Sent(uid, coins, now)
            GameApi.ROCKET_LEVEL_COINS.forEachIndexed { i, top ->
                val share = minOf(value, top) - maxOf(value - coins, GameApi.ROCKET_LEVEL_COINS.getOrElse(i - 1) { 0L })
                if (share <= 0L) return@forEachIndexed
                val launch = filling.getOrPut(roomId to i + 1) { Launch(roomId, i + 1) }
                launch.senders.merge(uid, share, Long::plus)
                if (value < top) return@forEachIndexed
                filling.remove(roomId to i + 1)
                launch.time = now
                val top3 = launch.senders.entries.sortedByDescending { it.value }.take(3).map { it.key }
                top3.forEachIndexed { r, id -> launch.ranks[id] = r + 1 }
                room.members.filter { it !in top3 }.forEach { launch.ranks[it] = ONLINE_RANK }
                launch.ranks.forEach { (id, rank) ->
                    state.profiles[id]?.changeCoins(REWARD_COINS.getValue(rank) * launch.level, "rocket level ${launch.level}")
                    records.getOrPut(id) { ArrayList() }.add(0, Record(launch, rank))
                }
                launches += launch
                launched += launch
            }
            value to room.members.toList()
        }
        val coinsNotify = JsonObject().apply { addProperty("roomid", roomId); addProperty("addValue", coins); addProperty("currValue", value) }
        members.forEach { push(it, "URI_ROOM_ROCKET_ADD_COINS_NOTIFY", coinsNotify) }
        launched.forEach { launch ->
            val top = synchronized(state) { state.profiles[launch.ranks.entries.first().key] }
            val upgrade = JsonObject().apply {
                addProperty("roomid", roomId)
                addProperty("picurl", top?.url.orEmpty())
                addProperty("name", top?.name.orEmpty())
                addProperty("level", launch.level)
                add("activityGiftInfos", JsonNull.INSTANCE)
            }
            synchronized(state) { state.profiles.keys.toList() }.forEach { push(it, "URI_ROOM_ROCKET_UPGRADE_NOTIFY", upgrade) }
            val reward = JsonObject().apply { addProperty("roomid", roomId); addProperty("level", launch.level); addProperty("picurl", top?.url.orEmpty()) }
            members.forEach { push(it, "URI_ROOM_ROCKET_REWARD_NOTIFY", reward) }
        }
    }

    companion object {
        /** The rank of the room's online users in a launch's rewards (after the top three senders). */
        const val ONLINE_RANK = 4
        /** The coins each rank gets from a launch, times the level launched. */
        val REWARD_COINS = mapOf(1 to 500L, 2 to 300L, 3 to 100L, ONLINE_RANK to 20L)

        private fun rewards(level: Int, rank: Int) = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("rewardResourceType", "coin")
                addProperty("rewardResourceName", JsonObject().apply { addProperty("en", "Coins") }.toString())
                addProperty("rewardNum", REWARD_COINS.getValue(rank) * level)
                addProperty("num", REWARD_COINS.getValue(rank) * level)
            })
        }

        /** Each level's rewards by rank, as activity/getRoomRocketInfo lists them. */
        fun rewardInfo() = JsonArray().apply {
            GameApi.ROCKET_LEVEL_COINS.indices.forEach { i ->
                add(JsonObject().apply {
                    addProperty("level", i + 1)
                    add("rankInfo", JsonArray().apply {
                        REWARD_COINS.keys.forEach { rank -> add(JsonObject().apply { addProperty("rank", rank); add("rewards", rewards(i + 1, rank)) }) }
                    })
                })
            }
        }
    }
}
