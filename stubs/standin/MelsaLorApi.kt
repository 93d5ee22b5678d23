// Stand-in for the app's backend server (which can't be had): a room's game (the game platform's
// gamePlatform/common/* paths). A room manager creates the room's game (melsaLor/init: the game,
// its mode and each player's fee; the first place wins all the fees); players take its seats
// (melsaLor/join: the room's first seats, as many as the game seats; a seat taken or a full game
// is GAME_PEOPLE_LIME, fewer game coins (WalletApi's) than the fee GAME_COIN_NOT_ENOUGH); the manager
// starts it (start: two players at least, each pays the fee in game coins; the players get "game_<game>_start"). The
// game's own server, which plays the game, is not rebuilt: here a game ends when all players but
// one have left it (player/exit), and that one wins the fees ("DOMINO_GAME_OVER", or oblanex's
// "OBLANEX_GAME_END", tells the players each one's place and coins). The manager closes the game (melsaLor/close) or takes a
// player off his seat (melsaLor/kick). A member invites users to the game's seat (melsaLor/invite: kept in
// invites, told to the room as ROOM_GAME_INVITE). Every change goes to the room as MIC_PUSH, with the game
// as the seats' melsaLorInfo. Each player hears his game coins as a fee, a fee back or a win changes them
// (WalletApi's CURRENCY_NOTIFY).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.room.data.MelsaLorState
import com.lanlatix.weparty.zalvovo.data.Game
import standin.BackendState.Companion.INVALID_PARAM
import standin.BackendState.Companion.NOT_EXIST
import standin.BackendState.Companion.NO_PERMISSION

class MelsaLorApi(private val state: BackendState, private val wallet: WalletApi) {

    var pushToRoom: (roomId: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }
    var pushMic: (roomId: Long) -> Unit = {}

    class MelsaLor(
        val gameId: String, val roomId: Long, val game: Game, val gameType: Int, val gameMode: Int,
        val magicMode: Int, val maxPlayers: Int, val fee: Int, val creator: Long,
    ) {
        var gaming = false
        var startTime = 0L
        /** The players of the game under way, in seat order, and those who left it, last first. */
        val players = ArrayList<Long>()
        val left = ArrayList<Long>()
        val pot: Int get() = fee * players.size
    }

    /** roomId to the room's game. */
    val games = HashMap<Long, MelsaLor>()

    /** The invites sent to a room's game, as inviter to invitee, in order. */
    val invites = ArrayList<Pair<Long, Long>>()

    /** The answer to one of the game platform's room game paths for [uid], or null for another path. */
    fun answer(uid: Long, path: String, json: JsonObject): HttpApi.Reply? {
        if (path !in PATHS) return null
        val roomId = json.long("roomId").takeIf { it != 0L } ?: json.long("rtcRoomId")
        val pushes = ArrayList<Pair<String, JsonObject>>()
        val reply = synchronized(state) {
            val room = state.rooms[roomId] ?: return@synchronized HttpApi.Reply(NOT_EXIST)
            val manager = uid == room.ownerUid || uid in room.admins
            val melsaLor = games[roomId]
            when (path) {
                "gamePlatform/common/melsaLor/init" -> {
                    val game = Game.fromType(json.long("game").toInt()) ?: return@synchronized HttpApi.Reply(INVALID_PARAM)
                    if (!manager) return@synchronized HttpApi.Reply(NO_PERMISSION)
                    if (melsaLor?.gaming == true) return@synchronized HttpApi.Reply(ServerCode.GAME_PLAY_CONFLICT.code)
                    val players = json.long("playerNum").toInt()
                    val fee = json.long("gameFee").toInt()
                    if (players !in 2..room.seats.size || fee < 0) return@synchronized HttpApi.Reply(INVALID_PARAM)
                    val created = MelsaLor(
                        "g${state.nextId()}", roomId, game, json.long("gameType").toInt(), json.long("gameMode").toInt(),
                        json.long("magicMode").toInt(), players, fee, uid,
                    )
                    games[roomId] = created
                    room.micVersion++
                    HttpApi.Reply(200, configJson(created))
                }
                "gamePlatform/common/melsaLor/join" -> {
                    melsaLor ?: return@synchronized HttpApi.Reply(NOT_EXIST)
                    val seat = json.long("micIndex").toInt()
                    if (seat !in 1..melsaLor.maxPlayers || uid !in room.members) return@synchronized HttpApi.Reply(INVALID_PARAM)
                    val seated = (1..melsaLor.maxPlayers).count { room.seats[it] != 0L && room.seats[it] != uid }
                    if (melsaLor.gaming || room.seats[seat] != 0L || seated >= melsaLor.maxPlayers) {
                        return@synchronized HttpApi.Reply(ServerCode.GAME_PEOPLE_LIME.code)
                    }
                    if (gameCoins(uid) < melsaLor.fee) return@synchronized HttpApi.Reply(ServerCode.GAME_COIN_NOT_ENOUGH.code)
                    room.seats.entries.filter { it.value == uid }.forEach { it.setValue(0L); room.mutedSeats.remove(it.key) }
                    room.seats[seat] = uid
                    room.micVersion++
                    HttpApi.Reply(200)
                }
                "gamePlatform/common/start" -> {
                    melsaLor ?: return@synchronized HttpApi.Reply(NOT_EXIST)
                    if (!manager) return@synchronized HttpApi.Reply(NO_PERMISSION)
                    if (melsaLor.gaming) return@synchronized HttpApi.Reply(ServerCode.GAME_PLAY_CONFLICT.code)
                    val players = (1..melsaLor.maxPlayers).mapNotNull { room.seats[it]?.takeIf { uid -> uid != 0L } }
                    if (players.size < 2) return@synchronized HttpApi.Reply(INVALID_PARAM)
                    if (players.any { gameCoins(it) < melsaLor.fee }) {
                        return@synchronized HttpApi.Reply(ServerCode.GAME_COIN_NOT_ENOUGH.code)
                    }
                    players.forEach { changeGameCoins(it, -melsaLor.fee.toLong(), "${melsaLor.game.code} fee") }
                    melsaLor.players.clear()
                    melsaLor.players.addAll(players)
                    melsaLor.left.clear()
                    melsaLor.gaming = true
                    melsaLor.startTime = System.currentTimeMillis()
                    room.micVersion++
                    pushes += "game_${melsaLor.game.code}_start" to startJson(melsaLor)
                    HttpApi.Reply(200, configJson(melsaLor))
                }
                "gamePlatform/common/player/exit" -> {
                    melsaLor ?: return@synchronized HttpApi.Reply(NOT_EXIST)
                    if (uid in melsaLor.players && uid !in melsaLor.left && melsaLor.gaming) {
                        melsaLor.left.add(0, uid)
                        val staying = melsaLor.players.filter { it !in melsaLor.left }
                        if (staying.size == 1) gameOver(melsaLor, staying.single(), pushes)
                    }
                    room.seats.entries.filter { it.value == uid && it.key <= melsaLor.maxPlayers }.forEach { it.setValue(0L) }
                    room.micVersion++
                    HttpApi.Reply(200)
                }
                "gamePlatform/common/melsaLor/invite" -> {
                    melsaLor ?: return@synchronized HttpApi.Reply(NOT_EXIST)
                    val invitees = json.getAsJsonArray("uids")?.map { it.asLong }.orEmpty()
                    if (uid !in room.members || invitees.isEmpty()) return@synchronized HttpApi.Reply(INVALID_PARAM)
                    invitees.forEach {
                        invites += uid to it
                        pushes += "ROOM_GAME_INVITE" to JsonObject().apply {
                            addProperty("roomId", roomId); addProperty("inviterUid", uid); addProperty("inviteeUid", it)
                        }
                    }
                    HttpApi.Reply(200)
                }
                "gamePlatform/common/melsaLor/kick" -> {
                    melsaLor ?: return@synchronized HttpApi.Reply(NOT_EXIST)
                    if (!manager || melsaLor.gaming) return@synchronized HttpApi.Reply(NO_PERMISSION)
                    val seat = json.long("micIndex").toInt()
                    if (room.seats[seat] != json.long("uid")) return@synchronized HttpApi.Reply(INVALID_PARAM)
                    room.seats[seat] = 0L
                    room.micVersion++
                    HttpApi.Reply(200)
                }
                else -> {
                    melsaLor ?: return@synchronized HttpApi.Reply(NOT_EXIST)
                    if (!manager) return@synchronized HttpApi.Reply(NO_PERMISSION)
                    // A game under way gives each player his fee back.
                    if (melsaLor.gaming) melsaLor.players.forEach { changeGameCoins(it, melsaLor.fee.toLong(), "${melsaLor.game.code} fee back") }
                    games.remove(roomId)
                    room.micVersion++
                    HttpApi.Reply(200)
                }
            }
        }
        if (reply.code == 200) pushMic(roomId)
        pushes.forEach { (uri, notify) -> pushToRoom(roomId, uri, notify) }
        return reply
    }

    /** The game is over: [winner] takes the fees, the others rank by how late they left. */
    private fun gameOver(melsaLor: MelsaLor, winner: Long, pushes: MutableList<Pair<String, JsonObject>>) {
        val pot = melsaLor.pot
        changeGameCoins(winner, pot.toLong(), "${melsaLor.game.code} win")
        val ranking = listOf(winner) + melsaLor.left
        melsaLor.gaming = false
        val overUri = when (melsaLor.game) {
            Game.DOMINO -> "DOMINO_GAME_OVER"
            Game.OBLANEX -> "OBLANEX_GAME_END"
            else -> null
        }
        if (overUri != null) {
            pushes += overUri to JsonObject().apply {
                addProperty("gameType", melsaLor.game.type)
                addProperty("gameId", melsaLor.gameId)
                addProperty("roomId", melsaLor.roomId)
                add("players", JsonArray().apply {
                    ranking.forEachIndexed { i, uid ->
                        add(JsonObject().apply {
                            addProperty("playerId", uid)
                            addProperty("isWinner", uid == winner)
                            addProperty("win", if (uid == winner) 2 else 1) // the app's codes: 1 lost, 2 won, 3 a draw
                            addProperty("rank", i + 1)
                            addProperty("score", ranking.size - i)
                            addProperty("reward", if (uid == winner) pot else 0)
                            addProperty("exp", 0)
                        })
                    }
                })
            }
        }
    }

    /** The room's game as the seats' push carries it (the app's MelsaLorInfo), or null without one. */
    fun infoJson(roomId: Long): JsonObject? = synchronized(state) {
        val melsaLor = games[roomId] ?: return null
        JsonObject().apply {
            addProperty("gameId", melsaLor.gameId)
            addProperty("gameType", melsaLor.game.type)
            addProperty("gameRoomType", melsaLor.gameType)
            addProperty("gameMode", melsaLor.gameMode)
            addProperty("magicMode", melsaLor.magicMode)
            addProperty("gameState", if (melsaLor.gaming) MelsaLorState.GAMING.getState() else MelsaLorState.IDLE.getState())
            addProperty("startTime", melsaLor.startTime)
            addProperty("roomId", roomId)
            addProperty("gameFee", melsaLor.fee)
            add("gameRewardInfoList", rewardsJson(melsaLor))
            addProperty("maxPlayerCount", melsaLor.maxPlayers)
            addProperty("gameMeta", "")
            addProperty("channel", roomId.toString())
        }
    }

    private fun rewardsJson(melsaLor: MelsaLor) = JsonArray().apply {
        add(JsonObject().apply {
            addProperty("rank", 1)
            addProperty("reward", melsaLor.fee * melsaLor.maxPlayers)
        })
    }

    private fun configJson(melsaLor: MelsaLor) = JsonObject().apply {
        addProperty("game", melsaLor.game.type)
        addProperty("gameType", melsaLor.gameType)
        addProperty("gameMode", melsaLor.gameMode)
        addProperty("magicMode", melsaLor.magicMode)
        addProperty("playerNum", melsaLor.maxPlayers)
        addProperty("gameFee", melsaLor.fee)
        addProperty("rtcRoomId", melsaLor.roomId)
        add("gameRewardInfoList", rewardsJson(melsaLor))
    }

    private fun startJson(melsaLor: MelsaLor) = JsonObject().apply {
        addProperty("channel", melsaLor.roomId.toString())
        addProperty("gameId", melsaLor.gameId)
        add("gamePlayers", JsonArray().apply {
            melsaLor.players.forEach { uid ->
                val profile = state.profiles.getValue(uid)
                add(JsonObject().apply {
                    addProperty("player_id", uid)
                    addProperty("player_name", profile.name)
                    addProperty("avatar_url", profile.url)
                })
            }
        })
        addProperty("gameMeta", "")
        addProperty("gameType", melsaLor.game.type)
        addProperty("gameMode", melsaLor.gameMode)
        addProperty("gameFee", melsaLor.fee)
        addProperty("magicMode", melsaLor.magicMode)
        addProperty("maxPlayerCount", melsaLor.maxPlayers)
        addProperty("gameRoomType", melsaLor.gameType)
        addProperty("startRoomType", 1)
        addProperty("createTime", melsaLor.startTime)
        addProperty("gameCreator", melsaLor.creator)
        addProperty("gameState", MelsaLorState.GAMING.getState())
        add("gameRewardInfoList", rewardsJson(melsaLor))
    }

    private fun gameCoins(uid: Long): Long = wallet.gameCoins[uid] ?: 0L

    private fun changeGameCoins(uid: Long, amount: Long, reason: String) {
        wallet.gameCoins[uid] = gameCoins(uid) + amount
        wallet.gameCoinRecords.getOrPut(uid) { mutableListOf() } += BackendState.CoinRecord(amount, gameCoins(uid), reason, System.currentTimeMillis())
        wallet.pushBalances(uid)
    }

    private fun JsonObject.long(key: String): Long = get(key)?.takeIf { !it.isJsonNull }?.asLong ?: 0L

    companion object {
        val PATHS = setOf(
            "gamePlatform/common/melsaLor/init", "gamePlatform/common/melsaLor/join", "gamePlatform/common/start",
            "gamePlatform/common/player/exit", "gamePlatform/common/melsaLor/kick", "gamePlatform/common/melsaLor/close",
            "gamePlatform/common/melsaLor/invite",
        )
    }
}
