// Stand-in for the app's backend server (which can't be had): the gift paths of the app's GiftApi
// beside gift/send (in HttpApi): config/getGiftConfig (the gift list of BackendState, its version
// the number of gifts), gift/gift_wall2 (the gifts a user received, counted as they are sent), and
// the send-gift notify (URI_SEND_GIFT_NOTIFY) that a sent gift pushes to the sender and its
// receivers.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class GiftApi(private val state: BackendState) {

    /** Sends a socket notify to a user; BackendStandIn points it at its socket. */
    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** uid to the gifts that user received: gift id to count. */
    val received = HashMap<Long, LinkedHashMap<Long, Int>>()

    /** The answer to one of the gift paths, or null for another path. */
    fun answer(path: String, url: HttpUrl): HttpApi.Reply? = when (path) {
        "gift/gift_wall2" -> synchronized(state) {
            HttpApi.Reply(200, JsonObject().apply {
                addProperty("seqId", url.queryParameter("seqId")?.toLongOrNull() ?: 0L)
                add("userGiftWall", JsonArray().apply {
                    received[url.queryParameter("targetUid")?.toLongOrNull()].orEmpty().forEach { (giftId, count) ->
                        add(JsonObject().apply {
                            addProperty("giftId", giftId)
                            addProperty("count", count)
                        })
                    }
                })
            })
        }
        "config/getGiftConfig" -> synchronized(state) {
            HttpApi.Reply(200, JsonObject().apply {
                addProperty("version", state.gifts.size.toLong())
                add("gifts", JsonArray().apply {
                    state.gifts.values.forEach { gift ->
                        add(JsonObject().apply {
                            addProperty("resourceId", gift.id)
                            addProperty("name", gift.name)
                            addProperty("price", gift.price)
                            addProperty("sort", gift.id)
                        })
                    }
                })
            })
        }
        else -> null
    }

    /** Tells the sender and the receivers of a sent gift. */
    fun sent(uid: Long, toUids: List<Long>, giftId: Long, count: Int, roomId: Long) {
        synchronized(state) { toUids.forEach { received.getOrPut(it) { LinkedHashMap() }.merge(giftId, count, Int::plus) } }
        val notify = JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("sender", uid)
            add("receivers", JsonArray().apply { toUids.forEach { add(it) } })
            addProperty("giftId", giftId)
            addProperty("giftCount", count)
            addProperty("giftComboCount", 1)
            addProperty("giftScene", 0)
        }
        (toUids + uid).distinct().forEach { push(it, "URI_SEND_GIFT_NOTIFY", notify) }
    }
}
