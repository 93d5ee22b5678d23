// Stand-in for the app's backend server (which can't be had): the gift paths of the app's GiftApi
// beside gift/send (in HttpApi): config/getGiftConfig (the gift list of BackendState, its version
// the number of gifts), and the send-gift notify (URI_SEND_GIFT_NOTIFY) that a sent gift pushes
// to the sender and its receivers.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class GiftApi(private val state: BackendState) {

    /** Sends a socket notify to a user; BackendStandIn points it at its socket. */
    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** The answer to one of the gift paths, or null for another path. */
    fun answer(path: String): HttpApi.Reply? = when (path) {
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
