// Stand-in for the app's backend server (which can't be had): the gift paths of the app's GiftApi
// beside gift/send (in HttpApi): config/getGiftConfig (the gift list of BackendState, its version
// the number of gifts), gift/gift_wall2 (the gifts a user received, counted by gift),
// currency/getGiftRecords (the diamonds the signed-in user earned by each gift and spent in each
// exchange, latest first), and
// the send-gift notify (URI_SEND_GIFT_NOTIFY) that a sent gift pushes to the sender and its
// receivers, and the receivers' new balances (WalletApi's CURRENCY_NOTIFY).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class GiftApi(private val state: BackendState, private val wallet: WalletApi) {

    /** Sends a socket notify to a user; BackendStandIn points it at its socket. */
    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** A gift that a user received: from whom, which, how many, the diamonds it gave, when and in which room (0: none). */
    class Receipt(val sender: Long, val giftId: Long, val count: Int, val diamonds: Long, val ts: Long, val roomId: Long = 0L)

    /** uid to the gifts that user received, oldest first. */
    val receipts = HashMap<Long, MutableList<Receipt>>()

    /** The answer to one of the gift paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl): HttpApi.Reply? = when (path) {
        "currency/getGiftRecords" -> synchronized(state) {
            HttpApi.Reply(200, JsonArray().apply {
                receipts[uid].orEmpty().asReversed().forEach { receipt ->
                    add(JsonObject().apply {
                        addProperty("amount", receipt.diamonds)
                        addProperty("giftCount", receipt.count)
                        addProperty("giftId", receipt.giftId)
                        addProperty("sender", receipt.sender)
                        addProperty("type", 1)
                        addProperty("ts", receipt.ts)
                        addProperty("source", 0)
                        addProperty("sourceDesc", "gift")
                        addProperty("channel", "gift")
                    })
                }
                state.profiles[uid]?.diamondRecords.orEmpty().forEach { record ->
                    add(JsonObject().apply {
                        addProperty("amount", -record.amount)
                        addProperty("giftCount", 0)
                        addProperty("giftId", 0)
                        addProperty("sender", 0)
                        addProperty("type", 0)
                        addProperty("ts", record.ts)
                        addProperty("source", 1)
                        addProperty("sourceDesc", record.reason)
                        addProperty("diamondFrom", record.balance - record.amount)
                        addProperty("diamondTo", record.balance)
                        addProperty("channel", "exchange")
                    })
                }
            }.sortedByDescending { it.asJsonObject["ts"].asLong }.fold(JsonArray()) { all, record -> all.apply { add(record) } })
        }
        "gift/gift_wall2" -> synchronized(state) {
            HttpApi.Reply(200, JsonObject().apply {
                addProperty("seqId", url.queryParameter("seqId")?.toLongOrNull() ?: 0L)
                add("userGiftWall", JsonArray().apply {
                    val wall = LinkedHashMap<Long, Int>()
                    receipts[url.queryParameter("targetUid")?.toLongOrNull()].orEmpty().forEach { wall.merge(it.giftId, it.count, Int::plus) }
                    wall.forEach { (giftId, count) ->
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
                            if (gift.id in TreasureGiftApi.TREASURE_GIFTS) addProperty("rewardType", 1)
                        })
                    }
                })
            })
        }
        else -> null
    }

    /** Records a sent gift for each receiver and tells the sender and the receivers. */
    fun sent(uid: Long, toUids: List<Long>, giftId: Long, count: Int, roomId: Long) {
        synchronized(state) {
            val diamonds = (state.gifts[giftId]?.price ?: 0L) * count
            toUids.forEach {
                receipts.getOrPut(it) { mutableListOf() } += Receipt(uid, giftId, count, diamonds, System.currentTimeMillis(), roomId)
            }
        }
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
        toUids.filter { it != uid }.forEach(wallet::pushBalances)
    }
}
