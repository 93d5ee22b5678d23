// Stand-in for the app's backend server (which can't be had): the room support activity's
// partners (the app's RoomSupportApi path room/support/addPartner). Each user adds up to
// MAX_PARTNERS other users as his room's support partners, each once.
package standin

import com.google.gson.JsonObject

class RoomSupportApi(private val state: BackendState) {

    /** uid to the partners that user added. */
    val partners = HashMap<Long, MutableSet<Long>>()

    /** The answer to a room support path for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        if (path != "room/support/addPartner") return@synchronized null
        val partner = json.get("uid")?.asLong ?: 0L
        val added = partners.getOrPut(uid) { LinkedHashSet() }
        when {
            partner == uid || state.profiles[partner] == null -> HttpApi.Reply(BackendState.INVALID_UID)
            partner in added -> HttpApi.Reply(BackendState.INVALID_PARAM, message = "already added")
            added.size >= MAX_PARTNERS -> HttpApi.Reply(BackendState.NO_PERMISSION, message = "no more partners")
            else -> HttpApi.Reply(200).also { added.add(partner) }
        }
    }

    companion object {
        const val MAX_PARTNERS = 5
    }
}
