// Stand-in for the app's backend server (which can't be had): the search page's paths
// (search/searchUserAndRoom of searchapi.SearchHttpService, and UserApi's
// user/getUserInfoListByShortId for a search of users only, and user/getUserInfoByGoodOrShortId/{id}
// for the add-friend dialog's search; no user has a good id), answered from BackendState's profiles
// and rooms. There are no separate short ids here: a user's short id is its uid, a room's its id.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class SearchApi(private val state: BackendState, private val http: HttpApi) {

    /** The answer to the search path for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl): HttpApi.Reply? = when (path) {
        "search/searchUserAndRoom", "user/getUserInfoListByShortId" -> synchronized(state) {
            val ids = url.queryParameterValues("ids").flatMap { it.orEmpty().split(',') }.mapNotNull { it.trim().toLongOrNull() }
            HttpApi.Reply(200, JsonArray().apply {
                ids.forEach { id ->
                    if (id in state.profiles) add(JsonObject().apply { addProperty("uid", id); add("userInfo", http.userJson(uid, id)) })
                    if (path == "search/searchUserAndRoom") state.rooms[id]?.let { room ->
                        add(JsonObject().apply {
                            addProperty("roomId", room.roomId)
                            add("roomInfo", JsonObject().apply {
                                addProperty("roomId", room.roomId)
                                addProperty("name", room.name)
                                addProperty("picUrl", room.picUrl)
                            })
                        })
                    }
                }
            })
        }
        else -> if (path.startsWith("user/getUserInfoByGoodOrShortId/")) synchronized(state) {
            val id = path.substringAfterLast('/').toLongOrNull()
            if (id in state.profiles) HttpApi.Reply(200, http.userJson(uid, id!!)) else HttpApi.Reply(BackendState.INVALID_UID)
        } else null
    }
}
