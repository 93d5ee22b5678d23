// Stand-in for the app's backend server (which can't be had): the friend relationship paths of
// FriendHttpService (relationship/apply, reply, broke, deleteApply, list, status, batchStatus,
// check, unreadCount, shareCode), answered from the relationships it keeps. A relationship's
// status is told as the app's RelationshipStatus values, seen from the asking user: 1 they
// applied, 2 another applied to them, 3 friends, 4 rejected, 5 broken or never made (the app knows
// no other value).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class FriendApi(private val state: BackendState, private val http: HttpApi) {

    enum class Status { APPLYING, ESTABLISHED, REJECTED, BROKEN }

    /** A relationship between two users; [applicant] is the one who applied last. */
    class Relation(var applicant: Long, var status: Status, var ts: Long)

    /** The relationships by their two users. */
    val relations = HashMap<Set<Long>, Relation>()

    /** The status of the relationship between [uid] and [peer] as [uid] sees it, 5 for none. */
    fun statusFor(uid: Long, peer: Long): Int = synchronized(state) {
        val relation = relations[setOf(uid, peer)] ?: return 5
        when (relation.status) {
            Status.APPLYING -> if (relation.applicant == uid) 1 else 2
            Status.ESTABLISHED -> 3
            Status.REJECTED -> 4
            Status.BROKEN -> 5
        }
    }

    /** [uid] answers the application of [applicant]; false when there is none. */
    fun reply(uid: Long, applicant: Long, accept: Boolean): Boolean = synchronized(state) {
        val relation = relations[setOf(uid, applicant)]
        if (relation == null || relation.status != Status.APPLYING || relation.applicant != applicant) return false
        relation.status = if (accept) Status.ESTABLISHED else Status.REJECTED
        relation.ts = System.currentTimeMillis()
        true
    }

    /** The answer to one of the relationship paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        fun query(name: String) = url.queryParameter(name)?.toLongOrNull() ?: 0L
        when (path) {
            "relationship/apply" -> {
                val peer = json.get("peerUid")?.asLong ?: 0L
                if (peer == uid || state.profiles[peer] == null) return HttpApi.Reply(BackendState.INVALID_UID)
                val relation = relations[setOf(uid, peer)]
                if (relation?.status != Status.ESTABLISHED) {
                    relations[setOf(uid, peer)] = Relation(uid, Status.APPLYING, System.currentTimeMillis())
                }
                HttpApi.Reply(200)
            }
            "relationship/reply" -> {
                val accepted = reply(uid, json.get("applyUid")?.asLong ?: 0L, json.get("replyCode")?.asInt == 1)
                HttpApi.Reply(if (accepted) 200 else BackendState.NOT_EXIST)
            }
            "relationship/broke" -> {
                val relation = relations[setOf(uid, json.get("peerUid")?.asLong ?: 0L)]
                if (relation?.status != Status.ESTABLISHED) return HttpApi.Reply(BackendState.NOT_EXIST)
                relation.status = Status.BROKEN
                HttpApi.Reply(200)
            }
            "relationship/deleteApply" -> {
                // -1 deletes every application sent to the user (the request screen's "clear all").
                if (query("applyUid") == -1L) {
                    relations.entries.removeIf { (users, relation) -> uid in users && relation.status == Status.APPLYING && relation.applicant != uid }
                    return HttpApi.Reply(200)
                }
                val key = setOf(uid, query("applyUid"))
                if (statusFor(uid, query("applyUid")) != 2) return HttpApi.Reply(BackendState.NOT_EXIST)
                relations.remove(key)
                HttpApi.Reply(200)
            }
            "relationship/list" -> {
                val wanted = url.queryParameterValues("status").mapNotNull { it?.toIntOrNull() }
                HttpApi.Reply(200, JsonArray().apply {
                    relations.entries.filter { uid in it.key }.forEach { (users, relation) ->
                        val peer = users.first { it != uid }
                        val status = statusFor(uid, peer)
                        if (wanted.isNotEmpty() && status !in wanted) return@forEach
                        add(JsonObject().apply {
                            add("userInfo", http.userJson(uid, peer))
                            addProperty("ts", relation.ts)
                            addProperty("status", status)
                            addProperty("online", 0)
                            addProperty("unread", status == 2)
                            addProperty("inGame", false)
                        })
                    }
                })
            }
            "relationship/status" -> HttpApi.Reply(200, http.gsonTree(statusFor(uid, query("peerUid"))))
            "relationship/batchStatus" -> HttpApi.Reply(200, JsonObject().apply {
                url.queryParameterValues("peerUids").mapNotNull { it?.toLongOrNull() }
                    .forEach { addProperty(it.toString(), statusFor(uid, it)) }
            })
            "relationship/check" -> HttpApi.Reply(200, http.gsonTree(statusFor(uid, query("peerUid")) == 3))
            "relationship/unreadCount" -> HttpApi.Reply(200, http.gsonTree(
                relations.count { (users, relation) -> uid in users && relation.status == Status.APPLYING && relation.applicant != uid }))
            "relationship/shareCode" -> HttpApi.Reply(200, http.gsonTree(uid.toString(36).uppercase()))
            else -> null
        }
    }
}
