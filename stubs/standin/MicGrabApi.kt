// Stand-in for the app's backend server (which can't be had): the room's mic-grab game (the app's
// EldeViaApi paths game/mic_grab/*, match/mic_grab*, and the socket request
// GAME_MIC_GRAB_INFO_REQUEST). A user's contributed songs (song/update) wait for review and are
// listed page by page (song/userAddRecord). A room's game opens in the prepare phase when its page first asks
// for it; seated users get ready, the room's owner starts it once two are ready; each round the
// first ready player to grab the mic sings, and when he finishes the next round opens. After the
// last round the players are ranked by the songs they sang ("GAME_MIC_GRAB_RESULT_LIST") and the
// room's game is gone. Each change is pushed to the room as "GAME_MIC_GRAB_INFO".
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class MicGrabApi(private val state: BackendState) {

    class Game(val gameId: String, val roomId: Long, val hostUid: Long) {
        var gameState = PREPARE
        var stateStart = System.currentTimeMillis()
        var round = 0
        var singer: Long? = null
        /** Each seated player's status (0 preparing, 1 prepared, 2 out) and the songs he sang. */
        val status = LinkedHashMap<Long, Int>()
        val sung = HashMap<Long, Int>()
    }

    val games = HashMap<Long, Game>()
    var pushToRoom: (roomId: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** The room's game (opened in the prepare phase if it has none) as GAME_MIC_GRAB_INFO carries it. */
    fun info(roomId: Long): HttpApi.Reply = synchronized(state) {
        val room = state.rooms[roomId] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
        val game = games.getOrPut(roomId) { Game("${state.nextId()}", roomId, room.ownerUid) }
        HttpApi.Reply(200, json(game))
    }

    /** The answer to a mic-grab path for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "match/mic_grab/switch" -> return HttpApi.Reply(200, JsonObject().apply { addProperty("show", true) })
            "match/mic_grab" -> return games.values.firstOrNull { it.gameState == PREPARE }
                ?.let { HttpApi.Reply(200, JsonObject().apply { addProperty("roomId", it.roomId) }) }
                ?: HttpApi.Reply(BackendState.NOT_EXIST)
            "game/mic_grab/song/isAnchor" -> return HttpApi.Reply(200, com.google.gson.JsonPrimitive(uid in anchors))
            "game/mic_grab/song/update" -> {
                val songName = json.get("songName")?.asString.orEmpty()
                if (songName.isEmpty() || json.get("partOneUrl")?.asString.isNullOrEmpty() || json.get("partTwoUrl")?.asString.isNullOrEmpty()) {
                    return HttpApi.Reply(BackendState.INVALID_PARAM)
                }
                songRecords.getOrPut(uid) { ArrayList() }.add(0, songName to 0)
                return HttpApi.Reply(200)
            }
            "game/mic_grab/song/userAddRecord" -> {
                val pageNum = json.get("pageNum")?.asInt ?: 1
                val pageSize = json.get("pageSize")?.asInt ?: 20
                val all = songRecords[uid].orEmpty()
                return HttpApi.Reply(200, JsonObject().apply {
                    addProperty("current", pageNum)
                    addProperty("hitCount", false)
                    addProperty("optimizeCountSql", false)
                    add("orders", JsonArray())
                    addProperty("pages", (all.size + pageSize - 1) / pageSize)
                    add("records", JsonArray().apply {
                        all.drop((pageNum - 1) * pageSize).take(pageSize).forEach { (name, status) ->
                            add(JsonObject().apply { addProperty("songName", name); addProperty("status", status) })
                        }
                    })
                    addProperty("searchCount", false)
                    addProperty("size", pageSize)
                    addProperty("total", all.size)
                })
            }
        }
        if (path != "game/mic_grab" && !path.startsWith("game/mic_grab/")) return null
        val roomId = json.get("roomId")?.asLong ?: 0L
        val room = state.rooms[roomId] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
        val game = games[roomId]?.takeIf { it.gameId == json.get("gameId")?.asString } ?: return HttpApi.Reply(BackendState.NOT_EXIST)
        val round = json.get("currentRound")?.asInt
        when (path) {
            "game/mic_grab/ready" -> {
                if (game.gameState != PREPARE || uid !in room.seats.values) return HttpApi.Reply(BackendState.INVALID_PARAM)
                game.status[uid] = PREPARED
            }
            "game/mic_grab/start" -> {
                if (uid != game.hostUid) return HttpApi.Reply(BackendState.NO_PERMISSION)
                if (game.gameState != PREPARE || game.status.values.count { it == PREPARED } < 2) return HttpApi.Reply(BackendState.INVALID_PARAM)
                game.round = 1
                game.to(GRAB_MIC)
            }
            "game/mic_grab" -> {
                if (game.gameState != GRAB_MIC || round != game.round || game.status[uid] != PREPARED) return HttpApi.Reply(BackendState.INVALID_PARAM)
                game.singer = uid
                game.to(SINGER_SING)
            }
            "game/mic_grab/sing_finish" -> {
                if (game.gameState != SINGER_SING || round != game.round || uid != game.singer) return HttpApi.Reply(BackendState.INVALID_PARAM)
                game.sung[uid] = (game.sung[uid] ?: 0) + 1
                game.singer = null
                if (game.round < TOTAL_ROUNDS) {
                    game.round++
                    game.to(GRAB_MIC)
                } else {
                    games.remove(roomId)
                    pushToRoom(roomId, "GAME_MIC_GRAB_RESULT_LIST", results(game))
                    pushToRoom(roomId, "GAME_MIC_GRAB_INFO", JsonObject().apply {
                        addProperty("hostUid", game.hostUid)
                        add("userInfos", JsonObject())
                    })
                    return HttpApi.Reply(200)
                }
            }
            else -> return null
        }
        pushToRoom(roomId, "GAME_MIC_GRAB_INFO", json(game))
        return HttpApi.Reply(200)
    }

    /** Each user's contributed songs, newest first: name and review status (0 waiting, 1 passed, 2 rejected). */
    val songRecords = HashMap<Long, ArrayList<Pair<String, Int>>>()

    /** The users who are signed singers (none until a test makes one). */
    val anchors = HashSet<Long>()

    private fun Game.to(newState: Int) {
        gameState = newState
        stateStart = System.currentTimeMillis()
    }

    private fun json(game: Game) = JsonObject().apply {
        addProperty("hostUid", game.hostUid)
        add("gameInfo", JsonObject().apply {
            addProperty("roomId", game.roomId)
            addProperty("gameId", game.gameId)
            addProperty("gameState", game.gameState)
            addProperty("currentStateStartTs", game.stateStart)
            addProperty("currentStateDuration", 0)
            add("songIds", JsonArray())
            addProperty("totalRound", TOTAL_ROUNDS)
            addProperty("currentRound", game.round)
            game.singer?.let { addProperty("currentSingerId", it) }
        })
        val room = state.rooms[game.roomId]
        add("userInfos", JsonObject().apply {
            room?.seats?.forEach { (seat, seated) ->
                if (seated != 0L) add(seat.toString(), JsonObject().apply {
                    addProperty("gameUid", seated)
                    addProperty("userGameStatus", game.status[seated] ?: 0)
                })
            }
        })
    }

    private fun results(game: Game) = JsonObject().apply {
        addProperty("roomId", game.roomId)
        addProperty("gameId", game.gameId)
        add("resultList", JsonArray().apply {
            game.status.keys.sortedByDescending { game.sung[it] ?: 0 }.forEachIndexed { i, player ->
                val profile = state.profiles[player]
                add(JsonObject().apply {
                    addProperty("rank", i + 1)
                    addProperty("playerId", player)
                    addProperty("playerName", profile?.name.orEmpty())
                    addProperty("playerUrl", profile?.url.orEmpty())
                    addProperty("grabSuccessNum", game.sung[player] ?: 0)
                    addProperty("singSuccessRatio", if ((game.sung[player] ?: 0) > 0) 100 else 0)
                    addProperty("level", game.sung[player] ?: 0)
                })
            }
        })
    }

    companion object {
        const val PREPARE = 1
        const val GRAB_MIC = 6
        const val SINGER_SING = 8
        const val PREPARED = 1
        const val TOTAL_ROUNDS = 3
    }
}
