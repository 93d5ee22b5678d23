// Stand-in for the app's backend server (which can't be had): the share path
// share/sendInviteImMessage (sharehttp.ShareHttpService). Each invite to a known user is kept in
// invites (sender, target, type); an unknown target refuses the whole request.
package standin

import com.google.gson.JsonObject

class ShareApi(private val state: BackendState) {

    data class Invite(val from: Long, val to: Long, val type: Int)

    val invites = ArrayList<Invite>()

    /** The answer to the share path for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        if (path != "share/sendInviteImMessage") return null
        val targets = json.getAsJsonArray("targetUid")?.map { it.asString.toLongOrNull() ?: 0L } ?: emptyList()
        if (targets.isEmpty() || targets.any { it == uid || it !in state.profiles }) return HttpApi.Reply(BackendState.INVALID_PARAM)
        targets.forEach { invites.add(Invite(uid, it, json.get("type")?.asInt ?: 0)) }
        HttpApi.Reply(200)
    }
}
