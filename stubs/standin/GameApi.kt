// Stand-in for the app's backend server (which can't be had): the room games' paths. Red packets
// (redpacket/*, the app's RedPacketHttpService): a sent packet takes its coins from the sender
// and splits them at random into its grabs; each member may grab once and gets the next share as
// coins; the room's queue, a packet's grab records and the room's history are read from what is
// stored here. Sending pushes NEW_REDPACKET and a grab GRAB_REDPACKET to the room's members, and
// the grabber his new balances (WalletApi's CURRENCY_NOTIFY: the grab's answer holds his share only);
// a sent packet's headline goes to everyone (HeadlineApi).
// The room rocket (activity/getRoomRocketInfo): its value is the coins of the gifts sent in the
// room (the room's contributions), its level the first whose coins the value has not reached; its
// rewards by rank are RocketApi's.
// A game page's launch config (game/get_bs_config): the user, the room the user is in and a new
// launch code for the game server, which is not rebuilt. The game platform's package versions
// (gamePlatform/common/version/config): each room game's current package in [gamePackages], its
// resourceUrl a path of this stand-in, which serves a zip of the game's page (the cocos game the page
// runs is not rebuilt: the page names the game). A game's bet coins
// (gamePlatform/common/coin/config): by game type and mode, as set in [betCoins]. The games' and
// features' show configs (config/show_config): shown are the decor types in [shownConfigs].
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.zalvovo.data.Game
import okhttp3.HttpUrl
import kotlin.random.Random

class GameApi(private val state: BackendState, private val wallet: WalletApi) {

    var pushToRoom: (roomId: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }
    /** Pushes a global headline (HeadlineApi.broadcast): a sent red packet's. */
    var headline: (uri: String, key: String, payload: JsonObject) -> Unit = { _, _, _ -> }

    class Grab(val uid: Long, val coins: Int, val time: Long)

    class RedPacket(val id: String, val roomId: Long, val sender: Long, val coinValue: Int, val shares: MutableList<Int>) {
        val maxGrabNum = shares.size
        val grabs = ArrayList<Grab>()
    }

    private val redPackets = LinkedHashMap<String, RedPacket>()

    /** The answer to one of the game paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? {
        if (path == "gamePlatform/common/version/config") return versionConfig(url)
        if (path == "gamePlatform/common/coin/config") return coinConfig(json.long("game").toInt())
        if (path == "config/show_config") return showConfig(json)
        if (path == "game/get_bs_config") return launchConfig(uid, url.queryParameter("gameId")?.toLongOrNull() ?: 0L)
        if (path == "activity/getRoomRocketInfo") return rocketInfo(url.queryParameter("roomid")?.toLongOrNull() ?: 0L)
        if (!path.startsWith("redpacket/") || path.startsWith("redpacket/boxGift/")) return null
        val roomId = json.long("roomId").takeIf { it != 0L } ?: json.long("roomID")
        val seqId = json.long("seqId")
        val pushes = ArrayList<Pair<String, JsonObject>>()
        val reply = synchronized(state) {
            when (path) {
                "redpacket/send" -> send(uid, roomId, seqId, json.long("coinValue").toInt(), json.long("grabNum").toInt(), pushes)
                "redpacket/grab" -> grab(uid, roomId, seqId, json.str("redPacketId"), pushes)
                "redpacket/room_redpackets" -> HttpApi.Reply(200, JsonObject().apply {
                    addProperty("seqId", seqId)
                    addProperty("roomID", roomId)
                    add("redPackets", queueJson(roomId))
                })
                "redpacket/grab_records" -> {
                    val packet = redPackets[json.str("redPacketId")] ?: return@synchronized HttpApi.Reply(BackendState.NOT_EXIST)
                    HttpApi.Reply(200, JsonObject().apply {
                        addProperty("seqId", seqId)
                        add("redPacketInfo", packetJson(packet))
                        add("grabRecord", JsonArray().apply { packet.grabs.forEach { add(grabJson(packet, it)) } })
                    })
                }
                "redpacket/history" -> HttpApi.Reply(200, JsonObject().apply {
                    addProperty("seqId", seqId)
                    addProperty("roomId", roomId)
                    add("redPacketRecords", JsonArray().apply {
                        redPackets.values.filter { it.roomId == roomId }.forEach { packet ->
                            add(JsonObject().apply {
                                addProperty("redPacketId", packet.id)
                                addProperty("coinValue", packet.coinValue)
                                addProperty("roomId", packet.roomId)
                            })
                        }
                    })
                })
                else -> null
            }
        }
        pushes.forEach { (uri, notify) -> pushToRoom(roomId, uri, notify) }
        if (path == "redpacket/grab" && reply?.code == 200) wallet.pushBalances(uid)
        return reply
    }

    private fun send(uid: Long, roomId: Long, seqId: Long, coinValue: Int, grabNum: Int, pushes: MutableList<Pair<String, JsonObject>>): HttpApi.Reply {
        val sender = state.profiles[uid] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
        if (state.rooms[roomId] == null || coinValue <= 0 || grabNum <= 0 || grabNum > coinValue) return HttpApi.Reply(BackendState.INVALID_PARAM)
        if (sender.coins < coinValue) return HttpApi.Reply(BackendState.CURRENCY_NOT_ENOUGH)
        sender.changeCoins(-coinValue.toLong(), "red packet")
        // Each grab gets at least one coin; the rest is cut at random points.
        val cuts = (1 until grabNum).map { Random.nextInt(coinValue - grabNum + 1) }.sorted()
        val shares = (listOf(0) + cuts).zip(cuts + (coinValue - grabNum)).map { (a, b) -> b - a + 1 }.toMutableList()
        val packet = RedPacket("rp${state.nextId()}", roomId, uid, coinValue, shares)
        redPackets[packet.id] = packet
        pushes += "NEW_REDPACKET" to JsonObject().apply {
            addProperty("roomID", roomId)
            add("redPackets", queueJson(roomId))
        }
        headline("URI_SEND_RED_PACKET_NOTIFY", "roomRedPacketQueueNotify", JsonObject().apply {
            addProperty("seqId", seqId)
            addProperty("roomID", roomId)
            add("redPackets", JsonArray().apply { add(packetJson(packet)) })
        })
        return HttpApi.Reply(200, JsonObject().apply {
            addProperty("seqId", seqId)
            addProperty("redPacketId", packet.id)
        })
    }

    /** The coins taken so far from the red packet [id]. */
    fun grabbed(id: String): Int = synchronized(state) { redPackets[id]?.grabs?.sumOf { it.coins } ?: 0 }

    private fun grab(uid: Long, roomId: Long, seqId: Long, id: String, pushes: MutableList<Pair<String, JsonObject>>): HttpApi.Reply {
        val packet = redPackets[id]?.takeIf { it.roomId == roomId } ?: return HttpApi.Reply(BackendState.NOT_EXIST)
        if (uid !in state.rooms[roomId]?.members.orEmpty()) return HttpApi.Reply(ServerCode.RED_PACKET_GRAB_UNABLE.code)
        if (packet.grabs.any { it.uid == uid }) return HttpApi.Reply(ServerCode.RED_PACKET_HAS_GRABBED.code)
        if (packet.shares.isEmpty()) return HttpApi.Reply(ServerCode.RED_PACKET_GRAB_COMPLETE.code)
        val grab = Grab(uid, packet.shares.removeAt(0), System.currentTimeMillis())
        packet.grabs += grab
        state.profiles[uid]?.changeCoins(grab.coins.toLong(), "red packet")
        pushes += "GRAB_REDPACKET" to JsonObject().apply {
            addProperty("seqId", seqId)
            addProperty("roomId", roomId)
            add("newRecord", grabJson(packet, grab))
        }
        return HttpApi.Reply(200, JsonObject().apply {
            addProperty("seqId", seqId)
            add("grabRecord", grabJson(packet, grab))
        })
    }

    /** A game's current package: its version code and the oldest app version that runs it. */
    class GamePackage(var versionCode: Int, var minClientVersion: Long)

    /** The room games' packages, by game type. */
    val gamePackages = Game.all().associate { it.type to GamePackage(1, 0L) }.toMutableMap()

    private fun versionConfig(url: HttpUrl): HttpApi.Reply = synchronized(state) {
        HttpApi.Reply(200, JsonObject().apply {
            gamePackages.forEach { (type, pkg) ->
                add(type.toString(), JsonObject().apply {
                    addProperty("version", "1.0.${pkg.versionCode}")
                    addProperty("versionCode", pkg.versionCode)
                    addProperty("minClientVersion", pkg.minClientVersion)
                    addProperty("resourceUrl", url.resolve("/gamePlatform/package/$type-${pkg.versionCode}.zip").toString())
                })
            }
        })
    }

    /** The bytes of package "<type>-<versionCode>.zip" of a room game: its page, or null for no such package. */
    fun packageZip(name: String): ByteArray? {
        val game = Game.fromType(name.substringBefore('-').toIntOrNull()) ?: return null
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { zip ->
            zip.putNextEntry(java.util.zip.ZipEntry("index.html"))
            zip.write("<html><body><h1>${game.code}</h1></body></html>".toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }

    /** The coins a player can stake, by game, then game type, then game mode: each game's types and modes at first. */
    val betCoins = Game.all().associate { it.type to (1..2).associateWith { (0..2).associateWith { BETS } } }.toMutableMap()

    /** The decor types whose show config says shown: the room's banner games, the roulette and the room PK. */
    val shownConfigs = SHOWN.map { it.value }.toMutableSet()

    private fun showConfig(json: JsonObject): HttpApi.Reply = synchronized(state) {
        HttpApi.Reply(200, JsonObject().apply {
            json.getAsJsonArray("gameIds")?.forEach { id ->
                add(id.asString, JsonObject().apply {
                    addProperty("show", id.asInt in shownConfigs)
                    addProperty("showGameHeader", false)
                })
            }
        })
    }

    private fun coinConfig(game: Int): HttpApi.Reply = synchronized(state) {
        HttpApi.Reply(200, JsonObject().apply {
            add("gameRoomTypeMap", JsonObject().apply {
                betCoins[game].orEmpty().forEach { (type, modes) ->
                    add(type.toString(), JsonObject().apply {
                        add("configMap", JsonObject().apply {
                            modes.forEach { (mode, coins) -> add(mode.toString(), JsonArray().apply { coins.forEach { add(it) } }) }
                        })
                        add("rewardConfigMap", JsonObject())
                    })
                }
            })
        })
    }

    /** The launch codes handed out, by user. */
    val launchCodes = HashMap<Long, String>()

    private fun launchConfig(uid: Long, gameId: Long): HttpApi.Reply = synchronized(state) {
        if (gameId <= 0L) return HttpApi.Reply(BackendState.INVALID_PARAM)
        val code = "bs-$uid-${state.nextId()}".also { launchCodes[uid] = it }
        HttpApi.Reply(200, JsonObject().apply {
            addProperty("appChannel", "default")
            addProperty("appId", gameId)
            addProperty("userId", uid)
            addProperty("code", code)
            addProperty("roomId", state.rooms.values.firstOrNull { uid in it.members }?.roomId?.toString().orEmpty())
            addProperty("gameMode", "1")
            addProperty("language", "en")
            addProperty("gsp", 0)
            add("gameConfig", JsonObject().apply { addProperty("currencyIcon", "") })
        })
    }

    private fun rocketInfo(roomId: Long): HttpApi.Reply = synchronized(state) {
        val room = state.rooms[roomId] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
        val value = room.contributions.values.sum()
        val level = ROCKET_LEVEL_COINS.indexOfFirst { value < it }.let { if (it < 0) ROCKET_LEVEL_COINS.size else it + 1 }
        HttpApi.Reply(200, JsonObject().apply {
            addProperty("currLevel", level)
            addProperty("currValue", value)
            addProperty("isShow", true)
            add("levelInfo", JsonArray().apply {
                ROCKET_LEVEL_COINS.forEachIndexed { i, coins -> add(JsonObject().apply { addProperty("level", i + 1); addProperty("coins", coins) }) }
            })
            add("rewardInfo", RocketApi.rewardInfo())
            add("weekRankInfo", JsonArray())
        })
    }

    /** The room's packets that still have grabs left. */
    private fun queueJson(roomId: Long) = JsonArray().apply {
        redPackets.values.filter { it.roomId == roomId && it.shares.isNotEmpty() }.forEach { add(packetJson(it)) }
    }

    private fun packetJson(packet: RedPacket) = JsonObject().apply {
        val sender = state.profiles[packet.sender]
        addProperty("redPacketId", packet.id)
        addProperty("roomId", packet.roomId)
        addProperty("sender", packet.sender)
        addProperty("senderName", sender?.name.orEmpty())
        addProperty("senderAvatar", sender?.url.orEmpty())
        addProperty("coinValue", packet.coinValue)
        addProperty("coinGrabbedValue", packet.grabs.sumOf { it.coins })
        addProperty("maxGrabNum", packet.maxGrabNum)
        addProperty("grabbedNum", packet.grabs.size)
    }

    private fun grabJson(packet: RedPacket, grab: Grab) = JsonObject().apply {
        addProperty("redPacketId", packet.id)
        addProperty("grabUid", grab.uid)
        addProperty("redPacketSender", packet.sender)
        addProperty("grabCoin", grab.coins.toString())
        addProperty("grabTime", grab.time)
    }

    private fun JsonObject.long(key: String): Long = get(key)?.takeIf { !it.isJsonNull }?.asLong ?: 0L
    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    companion object {
        /** The coins that fill each level of the room rocket, level 1 first. */
        val ROCKET_LEVEL_COINS = listOf(10_000L, 30_000L, 60_000L, 100_000L, 200_000L)
        val BETS = listOf(100, 500, 1000)
        val SHOWN = setOf(DecorType.GREEDY_PRO, DecorType.LUCKY_JACKPOT_GAME, DecorType.LUCKY_FRUIT_GAME, DecorType.SUPER_WINNER, DecorType.ROOM_PK_CONFIG)
    }
}
