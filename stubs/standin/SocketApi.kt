// Stand-in for the app's backend server (which can't be had): the socket of requests, responses
// and notifies. A request frame is {uri, seqid, data}; its response carries the same uri and
// seqid with data {code, message, data}; a notify is {uri, seqid, data} with the notify itself
// as data. Served uris: PING, JOINROOM, LEAVEROOM, MIC_GET_REQUEST, MIC_REQUEST, TEXT_REQUEST;
// room notifies: MIC_PUSH (seats changed), ROOM_ONLINE_NOTIFY (the count of users in it, to those
// already in it, when one enters or leaves) and TEXT_BROADCAST (a room text message, to those whose
// saved words don't hide it; a closed chat takes texts from its owner and admins only).
// A client that asks for x-protocol-encode 1 gets gzip frames: first byte 1, then the gzip.
package standin

import com.google.gson.JsonElement
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.room.data.MicSeatStatus
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.Buffer
import okio.GzipSink
import okio.buffer
import standin.BackendState.Companion.INVALID_PARAM
import standin.BackendState.Companion.NOT_EXIST
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class SocketApi(private val state: BackendState, private val http: HttpApi) {

    /** Each user's open sockets: a push goes to each (an app that connects anew while its old socket closes has two). */
    private val sessions = ConcurrentHashMap<Long, MutableSet<Session>>()
    private val pushSeq = AtomicLong(1L)
    /** The version of the rooms' online counts: each count told is newer than the last. */
    private val onlineVersion = AtomicLong(0L)

    /** The server side of one user's socket. */
    inner class Session(val uid: Long, private val gzip: Boolean) : WebSocketListener() {
        @Volatile
        var socket: WebSocket? = null

        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            socket = webSocket
            sessions.getOrPut(uid) { ConcurrentHashMap.newKeySet() }.let { it.add(this); if (it.size == 1) http.coupleApi.online(uid) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val msg = JsonParser.parseString(text).asJsonObject
            val uri = msg.get("uri")?.asString.orEmpty()
            val seqId = msg.get("seqid")?.asLong ?: 0L
            val data = msg.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val reply = handle(uid, uri, data)
            send(JsonObject().apply {
                addProperty("uri", uri)
                addProperty("seqid", seqId)
                add("data", JsonObject().apply {
                    addProperty("code", reply.code)
                    addProperty("message", reply.message)
                    add("data", reply.data)
                })
            })
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sessions[uid]?.remove(this)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            sessions[uid]?.remove(this)
        }

        fun send(frame: JsonObject) {
            val text = frame.toString()
            if (!gzip) {
                socket?.send(text)
                return
            }
            val zipped = Buffer()
            GzipSink(zipped).buffer().use { it.writeUtf8(text) }
            val bytes = Buffer().writeByte(1)
            bytes.writeAll(zipped)
            socket?.send(bytes.readByteString())
        }
    }

    fun openSession(uid: Long, gzip: Boolean): Session = Session(uid, gzip)

    fun handle(uid: Long, uri: String, data: JsonObject): HttpApi.Reply {
        return when (uri) {
            "PING" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("interval", PING_INTERVAL)
                addProperty("inRoomId", state.roomOf(uid)?.roomId ?: 0L)
            })
            "JOINROOM" -> {
                http.callMatch.join(uid, data.long("roomId"))?.let { return it }
                // A locked room takes its password from all but its owner and those already in it.
                val password = http.rooms.passwords[data.long("roomId")].orEmpty()
                val inside = state.rooms[data.long("roomId")]?.let { uid == it.ownerUid || uid in it.members } ?: false
                if (password.isNotEmpty() && !inside) {
                    val given = data.get("password")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
                    if (given.isEmpty()) return HttpApi.Reply(ServerCode.ROOM_JOIN_NEED_PASSWORD.code)
                    if (given != password) return HttpApi.Reply(ServerCode.ROOM_PASSWORD_VERIFY_FAILED.code)
                }
                val room = state.join(uid, data.long("roomId")) ?: return HttpApi.Reply(NOT_EXIST)
                pushMic(room)
                pushEnter(uid, room.roomId)
                pushOnline(room, uid)
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("roomId", room.roomId)
                    addProperty("uid", uid)
                    addProperty("token", "room-${room.roomId}-$uid")
                    add("onlineInfo", onlineJson(room))
                    addProperty("passwordTryCount", 0)
                    addProperty("expire", 0)
                    add("micModeInfo", JsonObject())
                    add("roomMicInfo", micJson(room))
                })
            }
            "LEAVEROOM" -> {
                http.callMatch.leave(uid, data.long("roomId"))?.let { return it }
                val room = state.leave(uid, data.long("roomId")) ?: return HttpApi.Reply(NOT_EXIST)
                pushMic(room)
                pushOnline(room, uid)
                HttpApi.Reply(200)
            }
            "MIC_GET_REQUEST" -> {
                val room = state.rooms[data.long("roomId")] ?: return HttpApi.Reply(NOT_EXIST)
                HttpApi.Reply(200, JsonObject().apply {
                    add("micInfo", micJson(room))
                    add("micUserInfo", micUsersJson(uid, room))
                })
            }
            "MIC_REQUEST" -> {
                val roomId = data.long("roomId")
                val code = state.micOperate(uid, roomId, data.long("operation"), data.long("micSeat").toInt(), data.long("micUid").takeIf { it != 0L } ?: uid)
                if (code == 200) pushMic(state.rooms.getValue(roomId))
                HttpApi.Reply(code)
            }
            "GAME_MIC_GRAB_INFO_REQUEST" -> http.micGrab.info(data.long("roomId"))
            "TEXT_REQUEST" -> {
                // A closed chat (RoomApi's chat switch 1) takes texts from the room's owner and admins only.
                val room = synchronized(state) { state.rooms[data.long("roomId")] }
                if (room != null && http.rooms.chatSwitch[room.roomId] == 1 && uid != room.ownerUid && uid !in room.admins) {
                    return HttpApi.Reply(BackendState.NO_PERMISSION)
                }
                val message = state.sendRoomText(
                    uid, data.long("roomId"), data.get("type")?.asString.orEmpty(),
                    data.get("content")?.asString.orEmpty(), data.long("ts")
                ) ?: return HttpApi.Reply(INVALID_PARAM)
                pushToRoom(message.roomId, "TEXT_BROADCAST", JsonObject().apply {
                    addProperty("roomId", message.roomId)
                    addProperty("uid", message.fromUid)
                    addProperty("type", message.type)
                    addProperty("content", message.content)
                    addProperty("ts", message.ts)
                    add("roomUserInfo", JsonObject().apply { add("userInfo", http.userJson(message.fromUid, message.fromUid)) })
                }) { http.account.hides(it, message.content) }
                HttpApi.Reply(200)
            }
            else -> HttpApi.Reply(404, message = "$uri is not served by the stand-in")
        }
    }

    /** Sends a notify to every member of a room that has a socket open, but those that [skip] names. */
    fun pushToRoom(roomId: Long, uri: String, notify: JsonElement, skip: (Long) -> Boolean = { false }) {
        val members = synchronized(state) { state.rooms[roomId]?.members?.toList().orEmpty() }
        members.filterNot(skip).forEach { push(it, uri, notify) }
    }

    /** Sends a notify to every user that has a socket open. */
    fun pushToAll(uri: String, notify: JsonElement) = sessions.keys.forEach { push(it, uri, notify) }

    fun push(uid: Long, uri: String, notify: JsonElement) {
        val frame = JsonObject().apply {
            addProperty("uri", uri)
            addProperty("seqid", pushSeq.incrementAndGet())
            add("data", notify)
        }
        sessions[uid]?.forEach { it.send(frame) }
    }

    /** Tells the room's members (the entrant too) that [uid] entered it: the entrant's name, avatar and level, and whether he is new, keyed by uid. */
    private fun pushEnter(uid: Long, roomId: Long) {
        val profile = synchronized(state) { state.profiles[uid] } ?: return
        pushToRoom(roomId, "AUDIENCE_ENTER_ROOM_NOTIFY", JsonObject().apply {
            addProperty("roomId", roomId)
            add("items", JsonObject().apply {
                add(uid.toString(), JsonObject().apply {
                    addProperty("nickname", profile.name)
                    addProperty("avatar", profile.url)
                    addProperty("level", profile.level)
                    addProperty("timestamp", System.currentTimeMillis())
                    addProperty("isNew", System.currentTimeMillis() - profile.registerTs < NEW_USER_MILLIS)
                })
            })
        })
    }

    /** Tells the room's members but [uid] (who entered or left it) how many are in it. */
    fun pushOnline(room: BackendState.Room, uid: Long) {
        pushToRoom(room.roomId, "ROOM_ONLINE_NOTIFY", JsonObject().apply {
            addProperty("roomId", room.roomId)
            add("roomOnlineInfo", onlineJson(room))
        }) { it == uid }
    }

    private fun onlineJson(room: BackendState.Room): JsonObject = synchronized(state) {
        JsonObject().apply {
            addProperty("onlinePersons", room.members.size)
            addProperty("ownerInRoom", if (room.ownerUid in room.members) 1 else 0)
            addProperty("onlineInfoVersion", onlineVersion.incrementAndGet())
        }
    }

    /** Tells the room [roomId]'s members of its seats (and its game). */
    fun pushMic(roomId: Long) {
        synchronized(state) { state.rooms[roomId] }?.let { pushMic(it) }
    }

    private fun pushMic(room: BackendState.Room) {
        pushToRoom(room.roomId, "MIC_PUSH", JsonObject().apply {
            addProperty("roomId", room.roomId)
            add("micInfo", micJson(room))
        })
    }

    private fun micJson(room: BackendState.Room): JsonObject = synchronized(state) {
        JsonObject().apply {
            addProperty("micVersion", room.micVersion)
            addProperty("sysCurrentTs", System.currentTimeMillis())
            add("micInfos", JsonObject().apply {
                room.seats.forEach { (index, uid) ->
                    add(index.toString(), JsonObject().apply {
                        addProperty("index", index)
                        addProperty("uid", uid)
                        addProperty("locked", index in room.lockedSeats)
                        if (index in room.mutedSeats) addProperty("micStatus", MicSeatStatus.MUTE.status)
                    })
                }
            })
            http.melsaLors.infoJson(room.roomId)?.let { add("melsaLorInfo", it) }
            add("micModeInfo", JsonObject().apply {
                room.micModes.forEach { (type, mode) ->
                    add(type, JsonObject().apply {
                        addProperty("roomId", room.roomId)
                        addProperty("micMode", mode)
                        addProperty("type", type)
                    })
                }
            })
        }
    }

    private fun micUsersJson(viewer: Long, room: BackendState.Room): JsonElement = synchronized(state) {
        val uids = room.seats.values.filter { it != 0L }
        if (uids.isEmpty()) JsonNull.INSTANCE else JsonObject().apply {
            uids.forEach { add(it.toString(), JsonObject().apply { add("userInfo", http.userJson(viewer, it)) }) }
        }
    }

    private fun JsonObject.long(key: String): Long = get(key)?.takeIf { !it.isJsonNull }?.asLong ?: 0L

    companion object {
        const val PING_INTERVAL = 10_000L
        /** How long a user counts as new after registering (a week). */
        const val NEW_USER_MILLIS = 7 * 24 * 3600_000L
    }
}
