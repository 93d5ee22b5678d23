// Stand-in for the app's backend server (which can't be had): the room paths of the app's
// app.billing.room.RoomHttpService (room/...): creating a room (one a user, its id the owner's
// uid, as BackendState.roomOrCreate makes it), room info and room lists, a room's settings, mic
// mode, name, notice, cover and password, chat switch and mutes, admins, members, rank board and kicks, and each user's super-mic
// setting. Answered from BackendState's rooms and the records kept here.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.room.data.RoomMicMode
import okhttp3.HttpUrl
import standin.BackendState.Companion.INVALID_PARAM
import standin.BackendState.Companion.NOT_EXIST
import standin.BackendState.Companion.NO_PERMISSION

class RoomApi(private val state: BackendState) {

    /** Hears the user and the picture of each room cover set (ProfileApi keeps a GIF for review). */
    var coverSet: (Long, String) -> Unit = { _, _ -> }

    /** roomId to its chat switch (ChatOperate's op: 0 open, 1 closed, 5 mic users and admins). */
    val chatSwitch = HashMap<Long, Int>()
    /** roomId to the users muted in its chat, and to the users whose own mic is off. */
    val chatMuted = HashMap<Long, MutableSet<Long>>()
    val micOff = HashMap<Long, MutableSet<Long>>()
    /** roomId to its notice and to its password (none while empty). */
    val notices = HashMap<Long, String>()
    val passwords = HashMap<Long, String>()
    /** uid to its super-mic setting (status 1 open, type). */
    val vipMic = HashMap<Long, Pair<Int, Int>>()
    /** Sends a socket notify to a user (the kicked user hears USER_KICK_NOTIFY). */
    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }
    /** Tells a room's members of its seats (MIC_PUSH). */
    var pushMic: (roomId: Long) -> Unit = {}
    /** Tells a room's members but one (who left it) how many are in it (ROOM_ONLINE_NOTIFY). */
    var pushOnline: (room: BackendState.Room, uid: Long) -> Unit = { _, _ -> }

    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        if (!path.startsWith("room/")) return null
        val roomId = url.queryParameter("roomId")?.toLongOrNull() ?: json.long("roomId")
        when (path.removePrefix("room/")) {
            "createRoom" -> {
                val name = json.str("roomName")
                state.rooms[uid]?.let { room ->
                    return HttpApi.Reply(ServerCode.ROOM_ALREADY_CREATE.code, idJson(room.roomId), "room already created")
                }
                if (name.isBlank() || state.profiles[uid] == null) return HttpApi.Reply(INVALID_PARAM)
                val room = BackendState.Room(uid, uid, name, SEATS).apply { picUrl = json.str("roomPicUrl") }
                state.rooms[uid] = room
                HttpApi.Reply(200, idJson(room.roomId))
            }
            "getRoomInfo" -> HttpApi.Reply(200, JsonObject().apply {
                add("roomInfos", JsonArray().apply {
                    json.getAsJsonArray("roomIds")?.mapNotNull { state.rooms[it.asLong] }?.forEach { add(roomJson(it)) }
                })
            })
            "getRoomList" -> roomList(uid, url.queryParameter("type")?.toIntOrNull() ?: 0,
                url.queryParameter("offset")?.toIntOrNull() ?: 0, url.queryParameter("pageSize")?.toIntOrNull() ?: 0,
                url.queryParameter("countryCode").orEmpty(), url.queryParameter("withRoomInfo") == "true",
                url.queryParameter("familyId")?.toLongOrNull()?.takeIf { url.queryParameter("withFamily") == "true" })
            "fetchRoomList" -> roomList(uid, json.long("type").toInt(), json.long("offset").toInt(),
                json.long("pageSize").toInt(), "", true)
            "getMembers" -> state.rooms[roomId]?.let { membersReply(it, it.members.toList()) } ?: HttpApi.Reply(NOT_EXIST)
            "getRankBoardMembers" -> state.rooms[roomId]?.let { room ->
                membersReply(room, room.members.sortedByDescending { room.contributions[it] ?: 0 })
            } ?: HttpApi.Reply(NOT_EXIST)
            "getVipMicConfig" -> HttpApi.Reply(200, vipMicJson(uid))
            "updateVipMicConfig" -> {
                vipMic[uid] = json.long("status").toInt() to json.long("type").toInt()
                HttpApi.Reply(200)
            }
            "isSuperMicOpen" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("configStatus", vipMic[uid]?.first == 1)
            })
            "checkImage" -> if (json.str("url").isBlank()) HttpApi.Reply(ServerCode.ILLEGAL_PICTURE.code) else HttpApi.Reply(200)
            "addAdmin", "delAdmin" -> {
                val room = state.rooms[uid] ?: return HttpApi.Reply(NO_PERMISSION)
                val admin = json.long("adminId")
                if (path.endsWith("addAdmin")) {
                    if (state.profiles[admin] == null || admin == uid) return HttpApi.Reply(INVALID_PARAM)
                    if (room.admins.size >= MAX_ADMINS) return HttpApi.Reply(ServerCode.OP_USER_LIMIT.code)
                    room.admins.add(admin)
                } else if (!room.admins.remove(admin)) {
                    return HttpApi.Reply(NOT_EXIST)
                }
                HttpApi.Reply(200)
            }
            else -> inRoom(uid, roomId, path.removePrefix("room/"), json)
        }
    }

    /** The paths on one room that its owner or admins may change. */
    private fun inRoom(uid: Long, roomId: Long, path: String, json: JsonObject): HttpApi.Reply? {
        val room = state.rooms[roomId] ?: return HttpApi.Reply(NOT_EXIST)
        val manager = uid == room.ownerUid || uid in room.admins
        return when (path) {
            "setRoomConfig" -> {
                if (!manager) return HttpApi.Reply(NO_PERMISSION)
                val config = json.getAsJsonObject("configInfo") ?: return HttpApi.Reply(INVALID_PARAM)
                room.configs[config.long("configType").toInt()] = config.str("configValue")
                HttpApi.Reply(200)
            }
            "setMicMode" -> {
                if (!manager) return HttpApi.Reply(NO_PERMISSION)
                room.micModes[json.str("type").ifEmpty { "mode" }] = json.long("micMode").toInt()
                // A layout keeps its count of seats: 1-8, then 10 on (9 is the super mic's), whoever sits on a kept one stays.
                LAYOUT_SEATS[room.micModes["layout"]]?.let { count ->
                    val kept = (1..16).filter { it != 9 }.take(count)
                    room.seats.keys.retainAll { it == BackendState.OWNER_SEAT || it in kept }
                    kept.forEach { room.seats.putIfAbsent(it, 0L) }
                }
                room.micVersion++
                pushMic(roomId)
                HttpApi.Reply(200)
            }
            "updateRoomInfo" -> {
                if (!manager) return HttpApi.Reply(NO_PERMISSION)
                json.str("name").takeIf { it.isNotBlank() }?.let { room.name = it }
                json.str("picurl").takeIf { it.isNotBlank() }?.let { room.picUrl = it }
                json.str("picurl").takeIf { it.isNotBlank() }?.let { coverSet(uid, it) }
                json.get("notice")?.takeIf { !it.isJsonNull }?.let { notices[roomId] = it.asString }
                json.get("password")?.takeIf { !it.isJsonNull }?.let { passwords[roomId] = it.asString }
                HttpApi.Reply(200)
            }
            "updateMicStatus" -> {
                val off = micOff.getOrPut(roomId) { HashSet() }
                val muted = json.long("micStatus") == 1L
                if (muted) off.add(uid) else off.remove(uid)
                // the own seat shows it
                room.seats.filterValues { it == uid }.keys.forEach { if (muted) room.mutedSeats.add(it) else room.mutedSeats.remove(it) }
                room.micVersion++
                pushMic(roomId)
                HttpApi.Reply(200)
            }
            "chatOperate" -> chatOperate(uid, room, manager, json)
            "kickOut" -> {
                val target = json.long("kickUid")
                if (!manager || target == room.ownerUid || (target in room.admins && uid != room.ownerUid)) {
                    return HttpApi.Reply(NO_PERMISSION)
                }
                if (target !in room.members) return HttpApi.Reply(NOT_EXIST)
                state.leave(target, roomId)
                pushMic(roomId)
                pushOnline(room, target)
                push(target, "USER_KICK_NOTIFY", JsonObject().apply {
                    addProperty("roomId", roomId)
                    addProperty("kickUid", target)
                })
                HttpApi.Reply(200, JsonObject().apply { addProperty("kickUserVipLevel", 0) })
            }
            else -> null
        }
    }

    /** ChatOperate: 0 open, 1 close, 2 mute and 3 unmute a user, 4 the status, 5 mic users and admins only. */
    private fun chatOperate(uid: Long, room: BackendState.Room, manager: Boolean, json: JsonObject): HttpApi.Reply {
        val op = json.long("op").toInt()
        val target = json.get("uid")?.takeIf { !it.isJsonNull }?.asLong ?: uid
        val muted = chatMuted.getOrPut(room.roomId) { HashSet() }
        when (op) {
            0, 1, 5 -> if (manager) chatSwitch[room.roomId] = op else return HttpApi.Reply(NO_PERMISSION)
            2, 3 -> if (manager) {
                if (op == 2) muted.add(target) else muted.remove(target)
            } else return HttpApi.Reply(NO_PERMISSION)
            4 -> Unit
            else -> return HttpApi.Reply(INVALID_PARAM)
        }
        val switch = chatSwitch[room.roomId] ?: 0
        return HttpApi.Reply(200, JsonObject().apply {
            addProperty("roomId", room.roomId)
            addProperty("textSwitchStatus", switch != 1)
            addProperty("textMuteStatus", target in muted)
            addProperty("textSwitchValue", switch)
            addProperty("officialRoom", false)
        })
    }

    /**
     * A page of rooms with members, most first: followed (1) the rooms of the users followed;
     * popular (3) and explore (0) those whose owner is of [country] (all when empty).
     */
    private fun roomList(uid: Long, type: Int, offset: Int, pageSize: Int, country: String, withInfo: Boolean, familyId: Long? = null): HttpApi.Reply {
        val rooms = state.rooms.values.filter { it.members.isNotEmpty() }.filter {
            when (type) {
                1 -> state.isFollowing(uid, it.ownerUid)
                else -> country.isEmpty() || state.profiles[it.ownerUid]?.country == country
            }
        }.sortedWith(compareByDescending<BackendState.Room> { it.members.size }.thenBy { it.roomId })
        val page = rooms.drop(offset).take(if (pageSize > 0) pageSize else rooms.size)
        return HttpApi.Reply(200, JsonObject().apply {
            addProperty("seqid", state.nextId())
            addProperty("nextOffset", offset + page.size)
            addProperty("isEnd", offset + page.size >= rooms.size)
            add("pageRoomInfos", JsonArray().apply { if (withInfo) page.forEach { add(roomJson(it)) } })
            add("pageRoomIds", JsonArray().apply { page.forEach { add(it.roomId) } })
            add("countryCodeList", JsonArray().apply {
                state.rooms.values.mapNotNull { state.profiles[it.ownerUid]?.country?.takeIf(String::isNotEmpty) }
                    .distinct().sorted().forEach { add(it) }
            })
            // The family's rooms: the open rooms whose owners are its members.
            state.families[familyId]?.let { family ->
                add("familyInfos", JsonArray().apply {
                    state.rooms.values.filter { it.members.isNotEmpty() && it.ownerUid in family.members }.forEach { room ->
                        add(JsonObject().apply {
                            addProperty("roomId", room.roomId)
                            addProperty("roomName", room.name)
                            addProperty("roomCoverUrl", room.picUrl)
                            addProperty("persons", room.members.size)
                            addProperty("ownerName", state.profiles[room.ownerUid]?.name.orEmpty())
                        })
                    }
                })
            }
        })
    }

    private fun membersReply(room: BackendState.Room, uids: List<Long>) = HttpApi.Reply(200, JsonObject().apply {
        addProperty("roomId", room.roomId)
        add("members", JsonArray().apply { uids.forEach { add(it) } })
    })

    private fun vipMicJson(uid: Long) = JsonObject().apply {
        val (status, type) = vipMic[uid] ?: (0 to 0)
        addProperty("status", status)
        addProperty("type", type)
        addProperty("uid", uid)
    }

    private fun idJson(roomId: Long) = JsonObject().apply { addProperty("roomId", roomId) }

    fun roomJson(room: BackendState.Room): JsonObject {
        val owner = state.profiles[room.ownerUid]
        return JsonObject().apply {
            addProperty("roomId", room.roomId)
            addProperty("owner", room.ownerUid)
            addProperty("name", room.name)
            addProperty("picurl", room.picUrl)
            addProperty("notice", notices[room.roomId].orEmpty())
            addProperty("setPassword", !passwords[room.roomId].isNullOrEmpty())
            add("adminList", JsonArray().apply { room.admins.forEach { add(it) } })
            addProperty("maxAdminNum", MAX_ADMINS)
            addProperty("persons", room.members.size)
            addProperty("roomRocketUrl", "")
            addProperty("familyCoverBorder", "")
            addProperty("isNew", System.currentTimeMillis() - (owner?.registerTs ?: 0L) < NEW_ROOM_MILLIS)
            addProperty("ownerFlag", owner?.country.orEmpty())
            addProperty("ownerName", owner?.name.orEmpty())
            addProperty("ownerGender", owner?.gender ?: -1)
            addProperty("gameMode", room.micModes["mode"] ?: 0)
            addProperty("themeImg", room.themeImg)
            addProperty("themeDynamicResource", room.themeDynamicResource)
        }
    }

    private fun JsonObject.long(key: String): Long = get(key)?.takeIf { !it.isJsonNull }?.asLong ?: 0L

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    companion object {
        const val SEATS = 8
        /** The seats of each of the app's seat layouts (RoomMicMode's layout ids). */
        val LAYOUT_SEATS = mapOf(RoomMicMode.ROOM_MIC_8_LAYOUT.modeId to 8, RoomMicMode.ROOM_MIC_12_LAYOUT.modeId to 12, RoomMicMode.ROOM_MIC_15_LAYOUT.modeId to 15)
        const val MAX_ADMINS = 5
        const val NEW_ROOM_MILLIS = 7 * 24 * 3600_000L
    }
}
