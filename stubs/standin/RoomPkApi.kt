// Stand-in for the app's backend server (which can't be had): the room PK paths of pk.ellazo.PkApi
// (pk/getGaldeToConfig, setUpGaldeTo, startGaldeTo, cancelGaldeTo, getGaldeToInfo, getGaldeToRecords).
// The room's owner or an admin sets a PK of one of the configured lengths up, starts it (the seats'
// users split: the first half of the seats red, the rest blue) or cancels it; each gift to a
// member while it runs adds its coins to the member's and the team's score ([gifted]); once its
// time is up it ends, the higher score winning, and joins the room's records.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class RoomPkApi(private val state: BackendState) {

    class Member(val uid: Long, val team: Int) {
        var score = 0L
    }

    class Pk(val pkId: Long, val roomId: Long, val duration: Int) {
        var status = SET_UP
        var endTime = 0L
        val members = ArrayList<Member>()
        fun score(team: Int) = members.filter { it.team == team }.sumOf { it.score }
        val winner get() = (score(RED) - score(BLUE)).let { if (it > 0) RED else if (it < 0) BLUE else 0 }
    }

    /** Each room's latest PK; an ended one stays until the next set-up. */
    val pks = HashMap<Long, Pk>()
    val records = ArrayList<Pk>()
    private var nextId = 1L

    /** The answer to a PK path for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        if (!path.startsWith("pk/")) return null
        settle()
        val roomId = json.get("roomid")?.asLong ?: url.queryParameter("roomid")?.toLongOrNull() ?: 0L
        val pk = pks[roomId]
        when (path) {
            "pk/getGaldeToConfig" -> HttpApi.Reply(200, JsonObject().apply {
                add("durations", JsonArray().apply { DURATIONS.forEach { add(it) } })
            })
            "pk/getGaldeToInfo" -> pk?.let { HttpApi.Reply(200, json(it)) } ?: HttpApi.Reply(BackendState.NOT_EXIST)
            "pk/getGaldeToRecords" -> {
                val room = state.roomOf(uid)?.roomId ?: uid
                HttpApi.Reply(200, JsonArray().apply { records.filter { it.roomId == room }.forEach { add(json(it)) } })
            }
            else -> {
                val room = state.rooms[roomId] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                if (uid != room.ownerUid && uid !in room.admins) return HttpApi.Reply(BackendState.NO_PERMISSION)
                val open = pk != null && pk.status != ENDED
                when (path) {
                    "pk/setUpGaldeTo" -> {
                        val duration = json.get("duration")?.asInt ?: 0
                        if (open || duration !in DURATIONS) return HttpApi.Reply(BackendState.INVALID_PARAM)
                        pks[roomId] = Pk(nextId++, roomId, duration)
                    }
                    "pk/startGaldeTo" -> {
                        if (pk == null || pk.status != SET_UP) return HttpApi.Reply(BackendState.INVALID_PARAM)
                        val half = room.seats.size / 2
                        room.seats.toSortedMap().forEach { (seat, id) -> if (id != 0L) pk.members.add(Member(id, if (seat <= half) RED else BLUE)) }
                        pk.status = RUNNING
                        pk.endTime = System.currentTimeMillis() + pk.duration * 60_000L
                    }
                    "pk/cancelGaldeTo" -> {
                        if (!open) return HttpApi.Reply(BackendState.INVALID_PARAM)
                        pks.remove(roomId)
                    }
                    else -> return null
                }
                HttpApi.Reply(200)
            }
        }
    }

    /** A gift of [coins] to each of [toUids] in [roomId]: counts for the members of its running PK. */
    fun gifted(roomId: Long, toUids: List<Long>, coins: Long) = synchronized(state) {
        settle()
        val pk = pks[roomId]?.takeIf { it.status == RUNNING } ?: return
        toUids.forEach { to -> pk.members.firstOrNull { it.uid == to }?.let { it.score += coins } }
    }

    /** Ends the running PKs whose time is up. */
    private fun settle() {
        val now = System.currentTimeMillis()
        pks.values.filter { it.status == RUNNING && now >= it.endTime }.forEach {
            it.status = ENDED
            records.add(it)
        }
    }

    private fun json(pk: Pk) = JsonObject().apply {
        addProperty("pkId", pk.pkId)
        addProperty("roomid", pk.roomId)
        addProperty("status", pk.status)
        addProperty("duration", pk.duration)
        addProperty("endTime", pk.endTime)
        addProperty("redScore", pk.score(RED))
        addProperty("blueScore", pk.score(BLUE))
        addProperty("winnerTeam", if (pk.status == ENDED) pk.winner else 0)
        add("members", JsonArray().apply {
            pk.members.forEach { member ->
                val profile = state.profiles[member.uid]
                add(JsonObject().apply {
                    addProperty("uid", member.uid)
                    addProperty("nickname", profile?.name.orEmpty())
                    addProperty("avatar", profile?.url.orEmpty())
                    addProperty("team", member.team)
                    addProperty("score", member.score)
                })
            }
        })
    }

    companion object {
        const val SET_UP = 1
        const val RUNNING = 2
        const val ENDED = 3
        const val RED = 1
        const val BLUE = 2
        val DURATIONS = listOf(5, 10, 15)
    }
}
