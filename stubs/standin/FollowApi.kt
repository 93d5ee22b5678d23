// Stand-in for the app's backend server (which can't be had): the follow part's batch relation
// paths of UserRelationApi (user/getUserRelationShip with a body of uids, and
// user/getBatchUserRelationShip with bUids in the query) and the new-fans mark (user/showNewFans:
// a follow since the user last opened his fans, user/getFans), answered from BackendState's follows.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.HttpUrl

class FollowApi(private val state: BackendState) {

    /** uid to when the user last opened his fans: later follows are new fans. */
    val fansSeen = HashMap<Long, Long>()

    /** The answer to one of the follow paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "user/getUserRelationShip" -> {
                val from = json.get("uid")?.takeIf { !it.isJsonNull }?.asLong ?: uid
                relations(from, json.getAsJsonArray("bUids")?.map { it.asLong }.orEmpty())
            }
            "user/getBatchUserRelationShip" ->
                relations(uid, url.queryParameterValues("bUids").mapNotNull { it?.toLongOrNull() })
            "user/showNewFans" -> HttpApi.Reply(200, JsonPrimitive(state.fansOf(uid).any { (_, ts) -> ts > (fansSeen[uid] ?: 0L) }))
            else -> null
        }
    }

    private fun relations(uid: Long, targets: List<Long>) = HttpApi.Reply(200, JsonArray().apply {
        targets.forEach { target ->
            add(JsonObject().apply {
                addProperty("auid", uid)
                addProperty("buid", target)
                addProperty("followed", state.isFollowing(uid, target))
            })
        }
    })
}
