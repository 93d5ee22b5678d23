// Stand-in for the app's backend server (which can't be had): the betting PK paths of
// app.galsabex.api.GalsaBexApi (galsabex/*). A user sets a PK up, betting items of his backpack
// (one of each, taken from it); it is open to any other user's challenge, or, once he invites one,
// to that user alone, who may turn it down. Whoever takes it bets his own items, which starts it
// (nothing in the app starts a taken PK); for PK_MILLIS each gift to either side adds its coins to that side's score
// ([gifted]). Then it ends: the higher score wins both sides' bets (a draw gives each his own
// back) and it joins both users' records, and its headline goes to everyone (HeadlineApi) as the next
// betting PK request or gift finds it ended. Its owner may
// cancel a PK before it is taken; the bets go back.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GalsaBexApi(private val state: BackendState, private val backpack: BackpackApi) {

    class Pk(val pkId: Long, val type: Int, val ownerUid: Long, val ownerBet: List<BackpackApi.Item>) {
        var status = WAITING
        var invitedUid = 0L
        var otherUid = 0L
        var otherBet = emptyList<BackpackApi.Item>()
        var ownerScore = 0L
        var otherScore = 0L
        var closeTime = 0L
        /** 0 until it ends, then the app's NorvoVoResult: 1 the owner won, 2 the other side, 3 a draw. */
        var result = 0
        val createTime = System.currentTimeMillis()
    }

    /** Every PK by its id, oldest first; a cancelled one is dropped. */
    val pks = LinkedHashMap<Long, Pk>()
    private var nextId = 1L
    /** Pushes a global headline (HeadlineApi.broadcast): an ended PK's. */
    var headline: (uri: String, key: String, payload: JsonObject) -> Unit = { _, _, _ -> }

    /** The answer to a betting PK path for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        if (!path.startsWith("galsabex/")) return null
        settle()
        val type = url.queryParameter("type")?.toIntOrNull()
        when (path) {
            "galsabex/getPkInfo" -> {
                // gameId: a PK's id; else ownerId (a uid, the signed-in user's when none): that user's latest PK.
                val owner = url.queryParameter("ownerId")?.toLongOrNull() ?: uid
                val pk = url.queryParameter("gameId")?.toLongOrNull()?.let { pks[it] }
                    ?: pks.values.lastOrNull { it.ownerUid == owner && it.type == type }
                return pk?.let { HttpApi.Reply(200, json(it)) } ?: HttpApi.Reply(BackendState.NOT_EXIST)
            }
            "galsabex/getPkInfoList" -> {
                // date: yyyy-MM-dd of the day the PKs were set up; empty for any day.
                val date = url.queryParameter("date").orEmpty()
                val list = pks.values.filter {
                    it.type == type && it.status == url.queryParameter("status")?.toIntOrNull() &&
                        (date.isEmpty() || SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it.createTime)) == date)
                }
                val offset = url.queryParameter("offset")?.toIntOrNull() ?: 0
                return HttpApi.Reply(200, JsonArray().apply { list.drop(offset).take(url.queryParameter("limit")?.toIntOrNull() ?: list.size).forEach { add(json(it)) } })
            }
            "galsabex/getMyPkRecords" -> {
                // currentPage counts from 1.
                val size = url.queryParameter("pageSize")?.toIntOrNull() ?: 20
                val from = ((url.queryParameter("currentPage")?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * size
                val mine = pks.values.filter { it.status == ENDED && it.type == type && (it.ownerUid == uid || it.otherUid == uid) }.reversed()
                return HttpApi.Reply(200, JsonObject().apply {
                    add("records", JsonArray().apply { mine.drop(from).take(size).forEach { add(json(it)) } })
                    addProperty("hasMore", mine.size > from + size)
                })
            }
        }
        if (path == "galsabex/setUpPk") {
            if (pks.values.any { it.ownerUid == uid && it.status != ENDED }) return HttpApi.Reply(BackendState.INVALID_PARAM)
            // A PK is set up with a bet.
            val bet = take(uid, json)?.takeIf { it.isNotEmpty() } ?: return HttpApi.Reply(BackendState.INVALID_PARAM)
            pks[nextId] = Pk(nextId++, json.get("type")?.asInt ?: 0, uid, bet)
            return HttpApi.Reply(200)
        }
        val pk = pks[json.get("pkId")?.asLong] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
        when (path) {
            "galsabex/acceptPk" -> {
                if (pk.status != WAITING || pk.ownerUid == uid || (pk.invitedUid != 0L && pk.invitedUid != uid)) return HttpApi.Reply(BackendState.INVALID_PARAM)
                pk.otherBet = take(uid, json) ?: return HttpApi.Reply(BackendState.INVALID_PARAM)
                pk.otherUid = uid
                pk.status = PKING
                pk.closeTime = System.currentTimeMillis() + PK_MILLIS
            }
            "galsabex/rejectPk" -> {
                if (pk.status != WAITING || pk.invitedUid != uid) return HttpApi.Reply(BackendState.INVALID_PARAM)
                pk.invitedUid = 0L
            }
            else -> {
                if (pk.ownerUid != uid) return HttpApi.Reply(BackendState.NO_PERMISSION)
                when (path) {
                    "galsabex/inviteOther" -> {
                        val to = json.get("uid")?.asLong
                        if (pk.status != WAITING || to == null || to == uid || to !in state.profiles) return HttpApi.Reply(BackendState.INVALID_PARAM)
                        pk.invitedUid = to
                    }
                    "galsabex/cancelPk" -> {
                        if (pk.status != WAITING && pk.status != ACCEPTED) return HttpApi.Reply(BackendState.INVALID_PARAM)
                        give(pk.ownerUid, pk.ownerBet)
                        give(pk.otherUid, pk.otherBet)
                        pks.remove(pk.pkId)
                    }
                    else -> return null
                }
            }
        }
        HttpApi.Reply(200)
    }

    /** A gift of [coins] to each of [toUids]: counts for the side of each running PK that a receiver is. */
    fun gifted(toUids: List<Long>, coins: Long) = synchronized(state) {
        settle()
        pks.values.filter { it.status == PKING }.forEach { pk ->
            toUids.forEach { if (it == pk.ownerUid) pk.ownerScore += coins else if (it == pk.otherUid) pk.otherScore += coins }
        }
    }

    /** Ends each running PK whose time is up: the winner gets both bets, a draw gives each his own. */
    private fun settle() {
        val now = System.currentTimeMillis()
        pks.values.filter { it.status == PKING && it.closeTime <= now }.forEach { pk ->
            pk.status = ENDED
            pk.result = if (pk.ownerScore > pk.otherScore) OWNER_WON else if (pk.ownerScore < pk.otherScore) OTHER_WON else DRAW
            when (pk.result) {
                OWNER_WON -> give(pk.ownerUid, pk.ownerBet + pk.otherBet)
                OTHER_WON -> give(pk.otherUid, pk.ownerBet + pk.otherBet)
                else -> { give(pk.ownerUid, pk.ownerBet); give(pk.otherUid, pk.otherBet) }
            }
            headline("BETTING_PK_NOTIFY", "galsaBexInfo", json(pk))
        }
    }

    /** One of each of the [uid]'s package items that the request's packageIds name, taken from his backpack; null if he lacks one. */
    private fun take(uid: Long, json: JsonObject): List<BackpackApi.Item>? {
        val ids = json.getAsJsonArray("packageIds")?.map { it.asLong }.orEmpty()
        val items = ids.map { id -> backpack.packages[uid]?.find { it.id == id && it.num > 0 } ?: return null }
        if (items.toSet().size != ids.size) return null
        return items.map { item ->
            item.num--
            if (item.num == 0) backpack.packages[uid]?.remove(item)
            BackpackApi.Item(item.id, item.type, item.linkId, item.name, 1)
        }
    }

    /** Puts [items] into [uid]'s backpack, onto an item of the same kind where he has one. */
    private fun give(uid: Long, items: List<BackpackApi.Item>) = items.forEach { item ->
        val own = backpack.packages.getOrPut(uid) { mutableListOf() }
        own.find { it.type == item.type && it.linkId == item.linkId }?.let { it.num += item.num }
            ?: own.add(BackpackApi.Item(state.nextId(), item.type, item.linkId, item.name, item.num))
    }

    private fun json(pk: Pk) = JsonObject().apply {
        addProperty("pkId", pk.pkId)
        side("owner", pk.ownerUid, pk.ownerScore, pk.ownerBet)
        if (pk.otherUid != 0L) side("other", pk.otherUid, pk.otherScore, pk.otherBet)
        addProperty("closeTime", pk.closeTime)
        addProperty("pkResult", pk.result)
    }

    private fun JsonObject.side(side: String, uid: Long, score: Long, bet: List<BackpackApi.Item>) {
        val profile = state.profiles.getValue(uid)
        addProperty("${side}Uid", uid)
        addProperty("${side}Id", (backpack.goodIds[uid] ?: uid).toString())
        addProperty("${side}Name", profile.name)
        addProperty("${side}Img", profile.url)
        addProperty("${side}Score", score)
        add("${side}Packages", JsonArray().apply {
            bet.forEach { item ->
                add(JsonObject().apply {
                    addProperty("type", item.type)
                    addProperty("count", item.num)
                    addProperty("imageUrl", "")
                    addProperty("expireSeconds", BET_EXPIRE_SECONDS)
                })
            }
        })
    }

    companion object {
        /** A PK's statuses, as getPkInfoList's status asks for them (the numbers of the app's NorvoVoDialog). */
        const val WAITING = 1
        const val ACCEPTED = 2
        const val PKING = 3
        const val ENDED = 4

        const val OWNER_WON = 1
        const val OTHER_WON = 2
        const val DRAW = 3

        /** How long a PK runs (the stand-in's own choice). */
        const val PK_MILLIS = 5 * 60_000L

        /** How long a won item of a kind that expires stays valid (the stand-in's own choice). */
        const val BET_EXPIRE_SECONDS = 7 * 24 * 3600L
    }
}
