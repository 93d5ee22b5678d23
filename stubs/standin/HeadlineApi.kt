// Stand-in for the app's backend server (which can't be had): the global headlines, the socket
// notify GLOBAL_ROOM_BROADCAST {seqid, broadcastUri, and the payload of its kind} that goes to
// everyone signed in (each user with a socket open), as the app's HeadlineManager hears it:
// - gift/send of coins (price x count x receivers) at or above HEADLINE_GIFT_COINS: URI_SEND_GIFT_NOTIFY, giftSendNotify;
// - goods given to another user, from the store or the backpack: URI_SEND_BACKPACK_NOTIFY, goodsSendNotify;
// - a red packet sent (GameApi): URI_SEND_RED_PACKET_NOTIFY, roomRedPacketQueueNotify of that packet;
// - a user's level-up (LevelApi): URI_LEVEL_UP_NOTIFY, congratulateUserLevelUpNotify (levelUpOtherNotify
//   is for a level given by another user, user/levelUpOther, which is not served here);
// - a betting PK's end (GalsaBexApi): BETTING_PK_NOTIFY, galsaBexInfo (the two sides and the result).
// A gift or goods headline names the room it was sent in (gift/send's roomId, else the room the
// sender is in), which its Go enters.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicLong

class HeadlineApi(private val state: BackendState, private val userJson: (viewer: Long, uid: Long) -> JsonObject) {

    /** Sends a notify to everyone signed in; BackendStandIn points it at its socket. */
    var pushToAll: (uri: String, notify: JsonElement) -> Unit = { _, _ -> }
    private val seq = AtomicLong()

    /** Pushes the headline of kind [uri] with its [payload] under [key]. */
    fun broadcast(uri: String, key: String, payload: JsonObject) = pushToAll("GLOBAL_ROOM_BROADCAST", JsonObject().apply {
        addProperty("seqid", seq.incrementAndGet())
        addProperty("broadcastUri", uri)
        add(key, payload)
    })

    /** A gift sent: a headline if its coins reach HEADLINE_GIFT_COINS. */
    fun giftSent(uid: Long, toUids: List<Long>, gift: BackendState.Gift, count: Int, roomId: Long) {
        if (gift.price * count * toUids.size < HEADLINE_GIFT_COINS) return
        broadcast("URI_SEND_GIFT_NOTIFY", "giftSendNotify", sent(uid, toUids, gift.id, count, roomId))
    }

    /** Goods given by [uid] to [toUids], [count] to each. */
    fun goodsSent(uid: Long, toUids: List<Long>, goodsId: Long, count: Int) {
        if (toUids.all { it == uid }) return
        broadcast("URI_SEND_BACKPACK_NOTIFY", "goodsSendNotify", sent(uid, toUids, goodsId, count, 0L).apply { addProperty("previewUrl", "") })
    }

    fun leveledUp(uid: Long) = broadcast("URI_LEVEL_UP_NOTIFY", "congratulateUserLevelUpNotify", JsonObject().apply {
        addProperty("uid", uid)
        add("userInfo", userJson(uid, uid))
    })

    private fun sent(uid: Long, toUids: List<Long>, giftId: Long, count: Int, roomId: Long) = JsonObject().apply {
        addProperty("roomId", roomId.takeIf { it != 0L } ?: synchronized(state) { state.roomOf(uid)?.roomId ?: 0L })
        addProperty("sender", uid)
        add("receivers", JsonArray().apply { toUids.forEach { add(it) } })
        addProperty("giftId", giftId)
        addProperty("giftCount", count)
        addProperty("cpLevel", 0)
        addProperty("cpType", false)
        addProperty("giftIconUrl", "")
        add("notifyUserInfo", JsonObject().apply { (toUids + uid).distinct().forEach { add(it.toString(), userJson(uid, it)) } })
    }

    companion object {
        /** The coins of a gift send that make a headline (a car, 1000, to one user). */
        const val HEADLINE_GIFT_COINS = 1000L
    }
}
