// Stand-in for the app's backend server (which can't be had): the private message session list
// (message/pullSessionList, MessageHttpService), answered from BackendState's sessions. Each of
// the user's sessions comes with its members, the read offsets the app sent for it (0 for a
// session it did not know), how many of the peer's messages came after it and its latest message;
// message/deleteSession drops a session of the user's with its messages; message/getCustomerInfo
// gives the customer service account, a user of its own ("Customer Service", made at the first ask);
// a user's common messages (im/commonMessage/getListByTypes: the notices of received gifts) and
// activity rewards (activity/getActivityRewardList), from BackendState. A message sent to a user
// is pushed to that user's socket (URI_NEW_MESSAGE_NOTIFY, the message).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class MessageApi(private val state: BackendState) {
    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** The customer service account, that users write to like any other user. */
    val customerService by lazy { state.login("standin-customer-service").also { state.profiles.getValue(it.uid).name = "Customer Service" } }

    /** The answer to one of the message paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, json: JsonObject): HttpApi.Reply? = when (path) {
        "message/pullSessionList" -> synchronized(state) {
            val offsets = json.getAsJsonArray("localSessionInfo")?.map { it.asJsonObject }.orEmpty()
                .associateBy { it.get("sessionId").asString }
            HttpApi.Reply(200, JsonObject().apply {
                add("localSessionInfo", JsonArray().apply {
                    state.sessions.filterKeys { state.inSession(uid, it) }.forEach { (sessionId, messages) ->
                        val known = offsets[sessionId]
                        val readOffset = known?.get("sessionReadOffsetMessageId")?.asLong ?: 0L
                        add(JsonObject().apply {
                            addProperty("sessionId", sessionId)
                            add("uids", JsonArray().apply { sessionId.split('_').forEach { add(it.toLong()) } })
                            addProperty("sessionLatestReadMessageId", readOffset)
                            addProperty("unreadCount", messages.count { it.messageId > readOffset && it.fromUid != uid })
                            addProperty("sessionLatestOfficial1V1ReadMessageId", known?.get("official1V1ReadOffsetMessageId")?.asLong ?: 0L)
                            messages.lastOrNull()?.let { last ->
                                add("latestMessage", JsonObject().apply {
                                    addProperty("messageId", last.messageId)
                                    addProperty("uid", last.fromUid)
                                    addProperty("messageBody", last.body)
                                    addProperty("messageTime", last.ts)
                                })
                            }
                        })
                    }
                })
            })
        }
        "activity/getActivityRewardList" -> synchronized(state) {
            HttpApi.Reply(200, JsonArray().apply { state.activityRewards[uid].orEmpty().forEach { add(it) } })
        }
        "message/deleteSession" -> synchronized(state) {
            val sessionId = json.get("sessionId")?.asString.orEmpty()
            if (state.inSession(uid, sessionId) && state.sessions.remove(sessionId) != null) HttpApi.Reply(200) else HttpApi.Reply(BackendState.NOT_EXIST)
        }
        "message/getCustomerInfo" -> HttpApi.Reply(200, JsonObject().apply {
            addProperty("customerUid", customerService.uid)
            addProperty("isOnline", true)
        })
        else -> null
    }

    /** im/commonMessage/getListByTypes: the user's common messages of the asked types, newest first. */
    fun commonMessages(uid: Long, url: HttpUrl): HttpApi.Reply = synchronized(state) {
        val types = url.queryParameterValues("messageTypes").flatMap { it.orEmpty().split(',') }.mapNotNull { it.trim().toIntOrNull() }
        val records = state.commonMessages[uid].orEmpty().filter { it.type in types }.reversed()
        HttpApi.Reply(200, JsonObject().apply {
            add("records", JsonArray().apply {
                records.forEach { m ->
                    add(JsonObject().apply {
                        addProperty("id", m.id)
                        addProperty("messageType", m.type)
                        addProperty("content", m.content)
                        addProperty("createTime", m.time)
                    })
                }
            })
            addProperty("total", records.size)
            addProperty("size", records.size)
            addProperty("current", 1)
        })
    }
}
