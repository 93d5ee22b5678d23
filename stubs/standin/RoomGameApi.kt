// Stand-in for the app's backend server (which can't be had): two room games of the game module.
// The mic charm PK (micCharmPk/*, the app's MicCharmPkApi): the room's owner or an admin starts
// one for a length in seconds; while it runs each gift to a seated user adds its coins to that
// user's charm ([gifted]); it ends when its time is up or it is closed, and its result ranks the
// seated users by charm. The roulette (roulette/*, the app's RouletteApi): the room's owner opens
// a round with its bet and player count; each member joins once by betting, the bets making the
// bonus pool, each bet told to the room ("ROULETTE_JOIN_NOTIFY"); with the last player in, players
// are weeded out at random until one is left, who takes the pool (his new balances pushed to him,
// WalletApi's CURRENCY_NOTIFY).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanlatix.weparty.module.common.network.data.ServerCode
import okhttp3.HttpUrl
import kotlin.random.Random

class RoomGameApi(private val state: BackendState, private val wallet: WalletApi) {

    class CharmPk(val id: String, val roomId: Long, val begin: Long, var end: Long, seated: List<Pair<Int, Long>>) {
        /** Each seated user's mic index and charm. */
        val seats = seated.associate { (index, uid) -> uid to index }
        val charm = seated.associate { it.second to 0L }.toMutableMap()
    }

    class Roulette(val roomId: Long, val betCoins: Int, val maxPlayers: Int) {
        val players = ArrayList<Long>()
        var winner = 0L
    }

    var pushToRoom: (roomId: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    val charmPks = HashMap<Long, CharmPk>()
    val roulettes = HashMap<Long, Roulette>()

    /** The answer to one of these games' paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        if (!path.startsWith("micCharmPk/") && !path.startsWith("roulette/")) return null
        val roomId = json.get("roomId")?.asLong ?: url.queryParameter("roomId")?.toLongOrNull() ?: 0L
        val room = state.rooms[roomId] ?: return HttpApi.Reply(ServerCode.INVALID_ROOM_ID.code)
        val manager = uid == room.ownerUid || uid in room.admins
        val now = System.currentTimeMillis()
        val pk = charmPks[roomId]
        val roulette = roulettes[roomId]
        when (path) {
            "micCharmPk/start" -> {
                val seconds = json.get("duration")?.asLong ?: 0L
                if (!manager) return HttpApi.Reply(BackendState.NO_PERMISSION)
                if (seconds <= 0 || (pk != null && pk.end > now)) return HttpApi.Reply(BackendState.INVALID_PARAM)
                val seated = room.seats.toSortedMap().filter { it.value != 0L }.map { it.key to it.value }
                val started = CharmPk("cpk${state.nextId()}", roomId, now, now + seconds * 1000, seated)
                charmPks[roomId] = started
                HttpApi.Reply(200, pkJson(started))
            }
            "micCharmPk/info" -> pk?.takeIf { it.end > now }?.let { HttpApi.Reply(200, pkJson(it)) } ?: HttpApi.Reply(BackendState.NOT_EXIST)
            "micCharmPk/close" -> {
                if (!manager) return HttpApi.Reply(BackendState.NO_PERMISSION)
                if (pk == null || pk.end <= now) return HttpApi.Reply(BackendState.NOT_EXIST)
                pk.end = now
                HttpApi.Reply(200)
            }
            "micCharmPk/result" -> pk?.let { ended ->
                HttpApi.Reply(200, JsonArray().apply {
                    ended.charm.entries.sortedByDescending { it.value }.forEach { (user, charm) ->
                        add(JsonObject().apply {
                            addProperty("uid", user)
                            addProperty("micIndex", ended.seats[user])
                            addProperty("charm", charm)
                        })
                    }
                })
            } ?: HttpApi.Reply(BackendState.NOT_EXIST)
            "roulette/getGameInfo" -> roulette?.let { HttpApi.Reply(200, rouletteJson(it)) } ?: HttpApi.Reply(ServerCode.UN_CONFIG.code)
            "roulette/create" -> {
                val bet = json.get("betCoins")?.asInt ?: 0
                val max = json.get("maxPlayers")?.asInt ?: 0
                if (!manager) return HttpApi.Reply(BackendState.NO_PERMISSION)
                if (bet <= 0 || max < 2 || (roulette != null && roulette.winner == 0L)) return HttpApi.Reply(BackendState.INVALID_PARAM)
                Roulette(roomId, bet, max).also { roulettes[roomId] = it }.let { HttpApi.Reply(200, rouletteJson(it)) }
            }
            "roulette/join" -> {
                if (roulette == null || roulette.winner != 0L || uid in roulette.players) return HttpApi.Reply(ServerCode.NO_IN_BETTING_TIME.code)
                val player = state.profiles[uid] ?: return HttpApi.Reply(BackendState.INVALID_UID)
                if (player.coins < roulette.betCoins) return HttpApi.Reply(BackendState.CURRENCY_NOT_ENOUGH)
                player.coins -= roulette.betCoins
                roulette.players += uid
                if (roulette.players.size == roulette.maxPlayers) {
                    // Weeding out one at random at a time leaves each player an equal chance.
                    roulette.winner = roulette.players[Random.nextInt(roulette.players.size)]
                    state.profiles[roulette.winner]?.let { it.coins += roulette.betCoins.toLong() * roulette.players.size }
                    wallet.pushBalances(roulette.winner)
                }
                pushToRoom(roomId, "ROULETTE_JOIN_NOTIFY", JsonObject().apply {
                    addProperty("userName", player.name)
                    addProperty("isNewJoin", true)
                })
                HttpApi.Reply(200, rouletteJson(roulette))
            }
            else -> null
        }
    }

    /** A gift of [coins] to each of [toUids] in [roomId]: charm for the seated users of its running PK. */
    fun gifted(roomId: Long, toUids: List<Long>, coins: Long) = synchronized(state) {
        val pk = charmPks[roomId]?.takeIf { it.end > System.currentTimeMillis() } ?: return
        toUids.forEach { to -> if (to in pk.charm) pk.charm.merge(to, coins, Long::plus) }
    }

    private fun pkJson(pk: CharmPk) = JsonObject().apply {
        addProperty("pkGameId", pk.id)
        addProperty("pkBeginTime", pk.begin)
        addProperty("pkEndTime", pk.end)
        add("pkInfoPush", JsonObject().apply {
            add("scoreMap", JsonObject().apply { pk.charm.forEach { (uid, charm) -> addProperty(uid.toString(), charm) } })
        })
    }

    private fun rouletteJson(roulette: Roulette) = JsonObject().apply {
        val pool = roulette.betCoins * roulette.players.size
        addProperty("allowedBet", roulette.winner == 0L)
        addProperty("bonusPool", pool)
        add("configInfo", JsonObject().apply {
            addProperty("betCoins", roulette.betCoins)
            addProperty("maxPlayers", roulette.maxPlayers)
        })
        addProperty("inProgress", roulette.winner == 0L)
        addProperty("leftTime", 0)
        addProperty("playerCount", roulette.players.size)
        add("playerInfoList", JsonArray().apply {
            roulette.players.forEach { uid ->
                add(JsonObject().apply {
                    addProperty("uid", uid)
                    addProperty("name", state.profiles[uid]?.name.orEmpty())
                    addProperty("avatar", state.profiles[uid]?.url.orEmpty())
                })
            }
        })
        addProperty("uid", state.rooms[roulette.roomId]?.ownerUid ?: 0L)
        addProperty("winRate", if (roulette.players.isEmpty()) 0 else 100 / roulette.maxPlayers)
        addProperty("isShow", true)
        if (roulette.winner != 0L) add("finalWinnerResultNotify", JsonObject().apply {
            addProperty("roomId", roulette.roomId)
            addProperty("uid", roulette.winner)
            addProperty("name", state.profiles[roulette.winner]?.name.orEmpty())
            addProperty("coins", pool)
        })
    }
}
