// Stand-in for the app's backend server (which can't be had): the gift-wish paths of
// giftwishhttp.BriroNixHttpService. A user with no wish is offered every gift of the gift list;
// activity/setGiftWish makes the picked gifts the signed-in user's wish, and
// activity/sendGiftWish sends one wished gift to its wisher (charged as a gift), completing that
// gift, and the whole wish once every gift is; a wished gift sent by gift/send ([gifted]) completes
// it too. Each set wish and each wished gift that arrives is told to the room it happened in
// (GIFT_WISH_UPDATE_NOTIFY: the wisher and his wish's status).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class GiftWishApi(private val state: BackendState, private val giftApi: GiftApi) {

    /** A wished gift and its status: 1 wished, 2 completed (0, not wished, for an offered gift). */
    class Wish(val giftId: Long, var status: Int)

    /** uid to that user's wish, and to the number of gifts sent to help it. */
    val wishes = HashMap<Long, List<Wish>>()
    val helps = HashMap<Long, Int>()
    /** Sends a notify to a room's members. */
    var pushToRoom: (roomId: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** The answer to one of the gift-wish paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = when (path) {
        "activity/giftWishInfo" -> synchronized(state) {
            val owner = url.queryParameter("uid")?.toLongOrNull() ?: uid
            val wish = wishes[owner] ?: state.gifts.keys.map { Wish(it, 0) }
            HttpApi.Reply(200, JsonObject().apply {
                add("giftWishes", JsonArray().apply {
                    wish.forEach { w ->
                        add(JsonObject().apply {
                            addProperty("giftId", w.giftId)
                            addProperty("img", "")
                            addProperty("status", w.status)
                        })
                    }
                })
                addProperty("status", statusOf(wishes[owner]))
            })
        }
        "activity/setGiftWish" -> synchronized(state) {
            val giftIds = json.getAsJsonArray("giftIds")?.map { it.asLong }.orEmpty()
            if (giftIds.isEmpty() || giftIds.any { it !in state.gifts }) return HttpApi.Reply(BackendState.INVALID_PARAM)
            wishes[uid] = giftIds.distinct().map { Wish(it, 1) }
            helps[uid] = 0
            pushUpdate(uid, json.get("roomId")?.asLong ?: 0L)
            HttpApi.Reply(200)
        }
        "activity/sendGiftWish" -> {
            val receiver = json.get("receiver")?.asLong ?: 0L
            val giftId = json.get("giftId")?.asLong ?: 0L
            val total = synchronized(state) {
                val wish = wishes[receiver]?.firstOrNull { it.giftId == giftId && it.status == 1 }
                    ?: return HttpApi.Reply(BackendState.INVALID_PARAM)
                state.sendGift(uid, receiver, giftId, 1).let { if (it != 200) return HttpApi.Reply(it) }
                wish.status = 2
                helps.merge(receiver, 1, Int::plus)!!
            }
            giftApi.sent(uid, listOf(receiver), giftId, 1, json.get("roomId")?.asLong ?: 0L)
            pushUpdate(receiver, json.get("roomId")?.asLong ?: 0L)
            HttpApi.Reply(200, JsonObject().apply { addProperty("totalNum", total) })
        }
        else -> null
    }

    /** A gift [giftId] sent by gift/send to [toUids] in [roomId]: completes it in each receiver's wish that waits for it. */
    fun gifted(toUids: List<Long>, giftId: Long, roomId: Long) {
        val helped = synchronized(state) {
            toUids.filter { to ->
                val wish = wishes[to]?.firstOrNull { it.giftId == giftId && it.status == 1 } ?: return@filter false
                wish.status = 2
                helps.merge(to, 1, Int::plus)
                true
            }
        }
        helped.forEach { pushUpdate(it, roomId) }
    }

    /** Tells [roomId]'s members the status of [wisher]'s wish. */
    private fun pushUpdate(wisher: Long, roomId: Long) {
        val status = synchronized(state) { statusOf(wishes[wisher]) }
        pushToRoom(roomId, "GIFT_WISH_UPDATE_NOTIFY", JsonObject().apply {
            addProperty("uid", wisher)
            addProperty("status", status)
            addProperty("roomId", roomId)
        })
    }

    private fun statusOf(wish: List<Wish>?): Int = when {
        wish == null -> 0
        wish.all { it.status == 2 } -> 2
        else -> 1
    }
}
