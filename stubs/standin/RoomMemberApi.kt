// Stand-in for the app's backend server (which can't be had): the room membership paths of the
// app's room.RoomMemberApi (room/member/...): a user applies to join a room (or for a seat of it),
// its owner approves (approveResult 1) or rejects (2) the applications, members are listed and
// removed, an application is taken back; the owner is told of a new application
// (ROOM_MEMBER_APPLY_NOTIFY) and the applicant of the owner's answer
// (ROOM_MEMBER_APPLY_RESULT_NOTIFY). Answered
// from the records kept here next to BackendState.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import standin.BackendState.Companion.INVALID_PARAM
import standin.BackendState.Companion.NOT_EXIST
import standin.BackendState.Companion.NO_PERMISSION

class RoomMemberApi(private val state: BackendState) {

    class Record(val id: Long, val roomId: Long, val uid: Long, val createTime: Long)

    /** roomId to its members (uid to the record of joining). */
    val members = HashMap<Long, LinkedHashMap<Long, Record>>()
    /** roomId to its open applications, by application id. */
    val applications = HashMap<Long, LinkedHashMap<Long, Record>>()
    /** Sends a socket notify to a user (the owner told of an application, the applicant of the owner's answer). */
    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** The answer to one of the membership paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        if (!path.startsWith("room/member/")) return null
        val roomId = url.queryParameter("roomId")?.toLongOrNull() ?: json.get("roomId")?.asLong ?: 0L
        val room = state.rooms[roomId] ?: return HttpApi.Reply(NOT_EXIST)
        val userId = url.queryParameter("userId")?.toLongOrNull() ?: 0L
        val roomMembers = members.getOrPut(roomId) { LinkedHashMap() }
        val roomApplications = applications.getOrPut(roomId) { LinkedHashMap() }
        when (path.removePrefix("room/member/")) {
            "isRoomMember" -> HttpApi.Reply(200, bool(userId == room.ownerUid || userId in roomMembers))
            "hasApplyRecord" -> HttpApi.Reply(200, bool(roomApplications.values.any { it.uid == userId }))
            "listMembers" -> HttpApi.Reply(200, JsonObject().apply {
                add("members", JsonArray().apply {
                    roomMembers.values.take(json.get("pageSize")?.asInt ?: roomMembers.size).forEach { add(recordJson(it, room)) }
                })
                addProperty("currentMemberCount", roomMembers.size)
                addProperty("maxMemberCount", MAX_MEMBERS)
            })
            "listApplyRecords" -> listApplications(room, roomApplications.values, json)
            "apply" -> when {
                uid == room.ownerUid || uid in roomMembers -> HttpApi.Reply(INVALID_PARAM, message = "already a member")
                roomApplications.values.none { it.uid == uid } -> {
                    val record = Record(state.nextId(), roomId, uid, System.currentTimeMillis())
                    roomApplications[record.id] = record
                    push(room.ownerUid, "ROOM_MEMBER_APPLY_NOTIFY", JsonObject().apply {
                        addProperty("roomId", roomId); addProperty("userId", uid)
                        addProperty("applyId", record.id); addProperty("applyTime", record.createTime)
                    })
                    HttpApi.Reply(200)
                }
                else -> HttpApi.Reply(200)
            }
            "batchApprove" -> {
                if (uid != room.ownerUid) return HttpApi.Reply(NO_PERMISSION)
                val agree = json.get("approveResult")?.asInt == APPROVE
                json.getAsJsonArray("approveIds")?.forEach { id ->
                    val record = roomApplications.remove(id.asLong) ?: return@forEach
                    val joined = agree && roomMembers.size < MAX_MEMBERS
                    if (joined) {
                        roomMembers[record.uid] = Record(state.nextId(), roomId, record.uid, System.currentTimeMillis())
                    }
                    push(record.uid, "ROOM_MEMBER_APPLY_RESULT_NOTIFY", JsonObject().apply {
                        addProperty("roomId", roomId); addProperty("action", if (joined) APPROVE else 2)
                    })
                }
                HttpApi.Reply(200)
            }
            "deleteByRoomIdAndUserId" -> when {
                uid != room.ownerUid && uid != userId -> HttpApi.Reply(NO_PERMISSION)
                // The user's membership, or his open application, goes.
                roomMembers.remove(userId) == null && !roomApplications.values.removeIf { it.uid == userId } -> HttpApi.Reply(NOT_EXIST)
                else -> HttpApi.Reply(200)
            }
            else -> null
        }
    }

    /** Newest first, the page after the cursor (lastCreatedTime, lastId) when one is given. */
    private fun listApplications(room: BackendState.Room, records: Collection<Record>, json: JsonObject): HttpApi.Reply {
        val lastTime = json.get("lastCreatedTime")?.takeIf { !it.isJsonNull }?.asLong
        val lastId = json.get("lastId")?.takeIf { !it.isJsonNull }?.asLong
        val sorted = records.sortedWith(compareByDescending<Record> { it.createTime }.thenByDescending { it.id })
        val after = if (lastTime == null || lastId == null) sorted else sorted.filter {
            it.createTime < lastTime || (it.createTime == lastTime && it.id < lastId)
        }
        val page = after.take(json.get("pageSize")?.asInt ?: after.size)
        return HttpApi.Reply(200, JsonObject().apply {
            addProperty("hasMore", after.size > page.size)
            add("roomMemberApplyRecordInfos", JsonArray().apply { page.forEach { add(recordJson(it, room)) } })
            addProperty("nextLastCreateTime", page.lastOrNull()?.createTime ?: 0L)
            addProperty("nextLastId", page.lastOrNull()?.id ?: 0L)
        })
    }

    private fun recordJson(record: Record, room: BackendState.Room) = JsonObject().apply {
        addProperty("createTime", record.createTime)
        addProperty("id", record.id)
        addProperty("role", if (record.uid == room.ownerUid) OWNER else AUDIENCE)
        addProperty("roomId", record.roomId)
        addProperty("roomUid", room.ownerUid)
        addProperty("uid", record.uid)
        addProperty("updateTime", record.createTime)
    }

    private fun bool(value: Boolean) = com.google.gson.JsonPrimitive(value)

    companion object {
        const val MAX_MEMBERS = 100
        const val APPROVE = 1
        // The member roles of the app's MemberRoomRole.
        private val OWNER = com.lanlatix.weparty.room.sdk.data.MemberRoomRole.OWNER.level
        private val AUDIENCE = com.lanlatix.weparty.room.sdk.data.MemberRoomRole.AUDIENCE.level
    }
}
