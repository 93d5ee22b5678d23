// Stand-in for the app's backend server (which can't be had): the private message session list
// (message/pullSessionList, MessageHttpService), answered from BackendState's sessions. Each of
// the user's sessions comes with its members, the read offsets the app sent for it (0 for a
// session it did not know) and its latest message; message/getCustomerInfo finds no customer service.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class MessageApi(private val state: BackendState) {

    /** The answer to one of the message paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, json: JsonObject): HttpApi.Reply? = when (path) {
        "message/pullSessionList" -> synchronized(state) {
            val offsets = json.getAsJsonArray("localSessionInfo")?.map { it.asJsonObject }.orEmpty()
                .associateBy { it.get("sessionId").asString }
            HttpApi.Reply(200, JsonObject().apply {
                add("localSessionInfo", JsonArray().apply {
                    state.sessions.filterKeys { state.inSession(uid, it) }.forEach { (sessionId, messages) ->
                        val known = offsets[sessionId]
                        add(JsonObject().apply {
                            addProperty("sessionId", sessionId)
                            add("uids", JsonArray().apply { sessionId.split('_').forEach { add(it.toLong()) } })
                            addProperty("sessionLatestReadMessageId", known?.get("sessionReadOffsetMessageId")?.asLong ?: 0L)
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
        // No customer service account is configured here.
        "message/getCustomerInfo" -> HttpApi.Reply(BackendState.NOT_EXIST)
        else -> null
    }
}
