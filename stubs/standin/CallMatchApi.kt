// Stand-in for the app's backend server (which can't be had): the voice call match (the app's
// LorsaFenApi paths match/get_lorsafen_chance, add_voice_matching, query_voice_matching,
// cancel_voice_matching, get_lorsafen_topics, show_userinfo, take_match_order) and the calls it
// makes. A user starts a match for a partner of the gender asked for, with a chance (or, paid,
// with coins); the first waiting user whose wish fits both ways is matched, and the two are given a
// call, a voice channel of its own, whose id both get ("MATCH_RESULT_NOTIFY", and the query).
// Joining and leaving the call go over the socket's JOINROOM and LEAVEROOM; when one side leaves,
// the other is told ("ROOM_CLOSED_NOTIFY").
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.lanlatix.weparty.module.common.network.data.ServerCode
import okhttp3.HttpUrl

class CallMatchApi(private val state: BackendState, private val profiles: ProfileApi) {

    /** A waiting match: its id, the user and whether he asked for a female partner. */
    class Waiting(val matchId: Long, val uid: Long, val wantFemale: Boolean)

    /** A call between two matched users; [channel] is its voice channel and room id. */
    class Call(val channel: Long, val uids: List<Long>) {
        val joined = LinkedHashSet<Long>()
    }

    val waiting = ArrayList<Waiting>()
    /** (uid, matchId) to the call its match gave. */
    val matched = HashMap<Pair<Long, Long>, Call>()
    val calls = HashMap<Long, Call>()
    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** The answer to a call match path for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "match/get_lorsafen_chance" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("matchTimeutSeconds", HttpApi.MATCH_TIMEOUT_SECONDS)
                addProperty("matchQueryInterval", HttpApi.MATCH_QUERY_SECONDS)
                addProperty("matchChance", state.matchChances[uid] ?: BackendState.MATCH_CHANCES)
                addProperty("paidMatchCoinPrice", PAID_MATCH_COINS)
                addProperty("entranceVisible", true)
            })
            "match/add_voice_matching" -> start(uid, json.long("matchId"), json.get("matchFemaleOrMale")?.asBoolean ?: true,
                json.get("paidMatch")?.asBoolean ?: false)
            "match/query_voice_matching" -> HttpApi.Reply(200, matched[uid to json.long("matchId")]?.let { resultJson(uid, json.long("matchId"), it) } ?: JsonNull.INSTANCE)
            "match/cancel_voice_matching" -> {
                waiting.removeAll { it.uid == uid && it.matchId == json.long("matchId") }
                HttpApi.Reply(200)
            }
            "match/get_lorsafen_topics" -> topics(uid, json.long("peerMatchedUid"))
            "match/show_userinfo" -> {
                val call = calls.values.firstOrNull { uid in it.joined } ?: return@synchronized HttpApi.Reply(BackendState.NOT_EXIST)
                HttpApi.Reply(200, userJson(call.uids.first { it != uid }))
            }
            else -> null
        }
    }

    private fun start(uid: Long, matchId: Long, wantFemale: Boolean, paid: Boolean): HttpApi.Reply {
        val me = state.profiles[uid] ?: return HttpApi.Reply(BackendState.INVALID_UID)
        if (paid) {
            if (me.coins < PAID_MATCH_COINS) return HttpApi.Reply(BackendState.CURRENCY_NOT_ENOUGH)
            me.coins -= PAID_MATCH_COINS
        } else {
            val chances = state.matchChances.getOrPut(uid) { BackendState.MATCH_CHANCES }
            if (chances <= 0) return HttpApi.Reply(ServerCode.NO_CHANCE_TO_MATCH.code)
            state.matchChances[uid] = chances - 1
        }
        waiting.removeAll { it.uid == uid }
        val peer = waiting.firstOrNull { other ->
            (state.profiles[other.uid]?.gender == FEMALE) == wantFemale && (me.gender == FEMALE) == other.wantFemale
        }
        if (peer == null) {
            waiting.add(Waiting(matchId, uid, wantFemale))
            return HttpApi.Reply(200)
        }
        waiting.remove(peer)
        val call = Call(state.nextId(), listOf(peer.uid, uid)).also { calls[it.channel] = it }
        matched[uid to matchId] = call
        matched[peer.uid to peer.matchId] = call
        // The matcher tells both sides once the start is answered, as a server's matcher does after it.
        Thread {
            Thread.sleep(MATCH_NOTIFY_DELAY_MS)
            push(peer.uid, "MATCH_RESULT_NOTIFY", resultJson(peer.uid, peer.matchId, call))
            push(uid, "MATCH_RESULT_NOTIFY", resultJson(uid, matchId, call))
        }.apply { isDaemon = true }.start()
        return HttpApi.Reply(200)
    }

    private fun resultJson(uid: Long, matchId: Long, call: Call) = JsonObject().apply {
        addProperty("matchId", matchId)
        addProperty("matchedUid", call.uids.first { it != uid })
        addProperty("matchVoiceChannel", call.channel)
        addProperty("matchedPhase", 1)
        addProperty("matchType", 1)
        addProperty("matchedUidType", 0)
    }

    /** The labels the two share (or else the peer's), and a topic on each shared one. */
    private fun topics(uid: Long, peer: Long): HttpApi.Reply {
        if (state.profiles[peer] == null) return HttpApi.Reply(BackendState.INVALID_UID)
        val mine = profiles.userLabels[uid].orEmpty()
        val theirs = profiles.userLabels[peer].orEmpty()
        val names = profiles.labelClasses.flatMap { it.labels.entries }.associate { it.key to it.value }
        fun labels(ids: Collection<Long>) = JsonArray().apply {
            ids.forEach { id -> add(JsonObject().apply { addProperty("lableId", id); addProperty("lableIconUrl", ""); addProperty("labelName", names[id]) }) }
        }
        val common = mine.intersect(theirs)
        return HttpApi.Reply(200, JsonObject().apply {
            add("commonLabels", labels(common))
            add("peerLabels", labels(theirs))
            add("recommendTopics", JsonArray().apply { common.forEach { add("Talk about ${names[it]}") } })
        })
    }

    private fun userJson(uid: Long) = JsonObject().apply {
        val p = state.profiles.getValue(uid)
        addProperty("uid", p.uid)
        addProperty("name", p.name)
        addProperty("url", p.url)
        addProperty("gender", p.gender)
    }

    /** [uid] joins the call [channel]: the JOINROOM answer, or null when no call has that id. */
    fun join(uid: Long, channel: Long): HttpApi.Reply? = synchronized(state) {
        val call = calls[channel] ?: return null
        if (uid !in call.uids) return HttpApi.Reply(BackendState.NO_PERMISSION)
        call.joined.add(uid)
        HttpApi.Reply(200, JsonObject().apply {
            addProperty("roomId", channel)
            addProperty("uid", uid)
            addProperty("token", "call-$channel-$uid")
            add("onlineInfo", JsonObject().apply { addProperty("onlinePersons", call.joined.size) })
            addProperty("passwordTryCount", 0)
            addProperty("expire", 0)
        })
    }

    /** [uid] leaves the call [channel], which ends it for the other side too; null when no call has that id. */
    fun leave(uid: Long, channel: Long): HttpApi.Reply? {
        val call = synchronized(state) { calls.remove(channel) } ?: return null
        call.uids.filter { it != uid }.forEach { other ->
            push(other, "ROOM_CLOSED_NOTIFY", JsonObject().apply { addProperty("notifyId", state.nextId()); addProperty("roomId", channel) })
        }
        return HttpApi.Reply(200)
    }

    private fun JsonObject.long(key: String): Long = get(key)?.takeIf { !it.isJsonNull }?.asLong ?: 0L

    companion object {
        const val PAID_MATCH_COINS = 100
        // how long the matcher takes to tell a found match (the stand-in's own choice)
        private const val MATCH_NOTIFY_DELAY_MS = 300L
        private const val FEMALE = 0
    }
}
