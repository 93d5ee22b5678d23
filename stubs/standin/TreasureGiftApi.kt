// Stand-in for the app's backend server (which can't be had): the treasure gifts
// (redpacket/boxGift/*, the app's GiftApi) and the custom gifts (config/*CustomGift*). A treasure
// gift (the gifts of [TREASURE_GIFTS], whose gift JSON carries a rewardType) sent in a room leaves
// a treasure there holding its price in roses, split into [SHARES] equal shares; each member of the
// room may open it once and gets the next share. A user's custom gift is made by its first
// upload (under review), changed by a later one while changes are left, one more change bought
// for [UPDATE_PRICE] coins, and kept [RENEWAL_DAYS] longer for [RENEWAL_PRICE] coins.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.BackendState.Companion.CURRENCY_NOT_ENOUGH
import standin.BackendState.Companion.INVALID_PARAM
import standin.BackendState.Companion.NOT_EXIST

class TreasureGiftApi(private val state: BackendState) {

    class Open(val uid: Long, val count: Int)

    class Treasure(val id: String, val roomId: Long, val sender: Long, val giftId: Long, val shares: MutableList<Int>) {
        val maxGrabNum = shares.size
        val opens = ArrayList<Open>()
    }

    /** A user's custom gift as the app's GiftInfo reads it. */
    class CustomGift(val id: Long, val uid: Long) {
        var iconUrl = ""
        var packageUrl = ""
        var animType = 0
        /** The app's GiftStatus: 0 approved, 1 under review, 2 refused. */
        var status = 1
        var updateNum = 0L
        var expireTime = 0L
    }

    val treasures = LinkedHashMap<String, Treasure>()

    /** uid to that user's custom gift. */
    val customGifts = HashMap<Long, CustomGift>()

    /** Leaves a treasure in the room [roomId] when [giftId] is a treasure gift. */
    fun gifted(uid: Long, roomId: Long, giftId: Long, count: Int) = synchronized(state) {
        if (giftId !in TREASURE_GIFTS || roomId == 0L) return
        val roses = (state.gifts.getValue(giftId).price * count / state.gifts.getValue(REWARD_GIFT).price).toInt()
        val id = "treasure-${state.nextId()}"
        treasures[id] = Treasure(id, roomId, uid, giftId, MutableList(SHARES) { roses / SHARES })
    }

    /** The answer to one of these paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "redpacket/boxGift/room_redpackets" -> HttpApi.Reply(200, JsonObject().apply {
                add("redPackets", JsonArray().apply {
                    treasures.values.filter { t -> t.roomId == json.long("roomId") && t.opens.size < t.maxGrabNum && t.opens.none { it.uid == uid } }
                        .forEach { add(treasureJson(it)) }
                })
            })
            "redpacket/boxGift/grab" -> {
                val treasure = treasures[json.str("redPacketId")]?.takeIf { it.roomId == json.long("roomId") } ?: return HttpApi.Reply(NOT_EXIST)
                if (treasure.opens.size >= treasure.maxGrabNum || treasure.opens.any { it.uid == uid }) return HttpApi.Reply(INVALID_PARAM)
                val open = Open(uid, treasure.shares[treasure.opens.size]).also { treasure.opens += it }
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("giftId", REWARD_GIFT)
                    addProperty("count", open.count)
                })
            }
            "redpacket/boxGift/grab_records" -> {
                val treasure = treasures[json.str("redPacketId")] ?: return HttpApi.Reply(NOT_EXIST)
                HttpApi.Reply(200, JsonObject().apply {
                    add("records", JsonArray().apply {
                        treasure.opens.forEach { open ->
                            add(JsonObject().apply {
                                addProperty("uid", open.uid)
                                addProperty("name", state.profiles[open.uid]?.name.orEmpty())
                                addProperty("giftId", REWARD_GIFT)
                                addProperty("count", open.count)
                            })
                        }
                    })
                })
            }
            "config/getCustomGiftConfig" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("userLevel", 0)
                add("gifts", JsonArray().apply { customGifts[uid]?.let { add(customGiftJson(it)) } })
                addProperty("updatePrice", UPDATE_PRICE)
                addProperty("renewalPrice", RENEWAL_PRICE)
                addProperty("renewalDays", RENEWAL_DAYS)
            })
            "config/uploadCustomGift" -> {
                val giftId = json.long("resourceId")
                val gift = if (giftId == 0L) {
                    if (customGifts.containsKey(uid)) return HttpApi.Reply(INVALID_PARAM)
                    CustomGift(state.nextId(), uid).also { customGifts[uid] = it }
                } else {
                    val own = customGifts[uid]?.takeIf { it.id == giftId } ?: return HttpApi.Reply(NOT_EXIST)
                    if (own.updateNum <= 0) return HttpApi.Reply(INVALID_PARAM)
                    own.also { it.updateNum-- }
                }
                json.str("iconUrl").takeIf { it.isNotEmpty() }?.let { gift.iconUrl = it }
                gift.packageUrl = json.str("packageUrl")
                gift.animType = json.long("animType").toInt()
                gift.status = 1
                HttpApi.Reply(200, customGiftJson(gift))
            }
            "config/buyUpdateCustomGiftNum" -> {
                val gift = customGifts[uid]?.takeIf { it.id == json.long("customId") } ?: return HttpApi.Reply(NOT_EXIST)
                if (!pay(uid, UPDATE_PRICE, "custom gift change")) return HttpApi.Reply(CURRENCY_NOT_ENOUGH)
                gift.updateNum++
                HttpApi.Reply(200)
            }
            "config/renewalCustomGift" -> {
                val gift = customGifts[uid]?.takeIf { it.id == json.long("userGiftId") } ?: return HttpApi.Reply(NOT_EXIST)
                if (!pay(uid, RENEWAL_PRICE, "custom gift renewal")) return HttpApi.Reply(CURRENCY_NOT_ENOUGH)
                gift.expireTime = maxOf(gift.expireTime, System.currentTimeMillis()) + json.long("validTime")
                HttpApi.Reply(200)
            }
            else -> null
        }
    }

    private fun pay(uid: Long, coins: Long, reason: String): Boolean {
        val profile = state.profiles.getValue(uid)
        if (profile.coins < coins) return false
        profile.changeCoins(-coins, reason)
        return true
    }

    private fun treasureJson(t: Treasure) = JsonObject().apply {
        addProperty("redPacketId", t.id)
        addProperty("roomId", t.roomId)
        addProperty("giftId", t.giftId)
        addProperty("sender", t.sender)
        addProperty("senderName", state.profiles[t.sender]?.name.orEmpty())
        addProperty("maxGrabNum", t.maxGrabNum)
        addProperty("grabbedNum", t.opens.size)
    }

    private fun customGiftJson(g: CustomGift) = JsonObject().apply {
        addProperty("resourceId", g.id)
        addProperty("name", "custom gift")
        addProperty("type", 5)
        addProperty("status", g.status)
        addProperty("iconUrl", g.iconUrl)
        addProperty("packageUrl", g.packageUrl)
        addProperty("animType", g.animType)
        addProperty("updateNum", g.updateNum)
        addProperty("expireTime", g.expireTime)
        addProperty("uid", g.uid)
    }

    companion object {
        /** The castle is the stand-in's treasure gift; its treasure gives roses. */
        val TREASURE_GIFTS = setOf(3L)
        const val REWARD_GIFT = 1L
        const val SHARES = 5
        const val UPDATE_PRICE = 500L
        const val RENEWAL_PRICE = 300L
        const val RENEWAL_DAYS = 7
    }
}

private fun JsonObject.long(key: String): Long = get(key)?.takeIf { !it.isJsonNull }?.asLong ?: 0L
private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
