// Stand-in for the app's backend server (which can't be had): the report screen's paths
// (userreport.RoomFlowStateInfo: report/getReportConfig, report/reportUserOrRoom,
// report/getHelpList). The config offers the reasons and scenes below and the user's
// official-help requests of the day; a report of a known user or room is kept in reports, each
// with the reporter's uid as "operator"; the help list pages the user's reports that asked the
// officials for help, newest first, each still unhandled (no official handles them here). A help
// request made in a room reaches that room's owner and admins as a USER_REQ_HELP notify.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class UserReportApi(private val state: BackendState) {

    /** Reason and scene codes with their names (language code to text), as the server configures them. */
    private val reasons = listOf(1 to "Pornography", 2 to "Violence", 3 to "Abuse", 4 to "Fraud", 0 to "Other")
    private val scenes = listOf(1 to "User info", 2 to "Room", 3 to "Room chat", 0 to "Other")

    val reports = ArrayList<JsonObject>()

    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** The answer to one of the report paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "report/getReportConfig" -> HttpApi.Reply(200, JsonObject().apply {
                add("reportReasons", items(reasons))
                add("reportTypes", items(scenes))
                addProperty("showHelp", true)
                addProperty("myHelpNum", helpsToday(uid))
                addProperty("totalHelpNum", HELPS_A_DAY)
            })
            "report/reportUserOrRoom" -> {
                val user = json.get("beReportUid")?.asLong ?: 0L
                val room = json.get("beReportRoomId")?.asLong ?: 0L
                val known = (user != 0L && user in state.profiles) || (room != 0L && room in state.rooms)
                if (!known || reasons.none { it.first == json.get("reportType")?.asInt }) return HttpApi.Reply(BackendState.INVALID_PARAM)
                if (json.get("isHelpUser")?.asInt == 1 && helpsToday(uid) >= HELPS_A_DAY) return HttpApi.Reply(BackendState.INVALID_PARAM)
                reports.add(json.deepCopy().apply {
                    addProperty("id", state.nextId())
                    addProperty("operator", uid)
                    addProperty("ts", System.currentTimeMillis())
                })
                val inRoom = state.roomOf(uid)
                if (json.get("isHelpUser")?.asInt == 1 && inRoom != null) {
                    val notify = JsonObject().apply {
                        addProperty("roomId", inRoom.roomId)
                        addProperty("uid", uid)
                        addProperty("name", state.profiles[uid]?.name)
                        addProperty("reportedUid", user)
                        addProperty("reportedName", state.profiles[user]?.name)
                        addProperty("reportType", json.get("type")?.asInt ?: 0)
                        addProperty("reasonType", json.get("reportType")?.asInt ?: 0)
                    }
                    (listOf(inRoom.ownerUid) + inRoom.admins).filter { it != uid && it in inRoom.members }.forEach { push(it, "USER_REQ_HELP", notify) }
                }
                HttpApi.Reply(200)
            }
            "report/getHelpList" -> {
                val page = url.queryParameter("page")?.toIntOrNull() ?: 1
                val size = url.queryParameter("size")?.toIntOrNull() ?: 20
                val mine = reports.filter { it.get("operator").asLong == uid && it.get("isHelpUser")?.asInt == 1 }.reversed()
                HttpApi.Reply(200, JsonObject().apply {
                    add("records", JsonArray().apply { mine.drop((page - 1) * size).take(size).forEach { add(helpJson(it)) } })
                })
            }
            else -> null
        }
    }

    private fun helpsToday(uid: Long): Int {
        val dayStart = System.currentTimeMillis() / DAY * DAY
        return reports.count { it.get("operator").asLong == uid && it.get("isHelpUser")?.asInt == 1 && it.get("ts").asLong >= dayStart }
    }

    private fun helpJson(report: JsonObject) = JsonObject().apply {
        val user = state.profiles[report.get("beReportUid")?.asLong ?: 0L]
        val room = state.rooms[report.get("beReportRoomId")?.asLong ?: 0L]
        addProperty("id", report.get("id").asLong)
        addProperty("reportType", report.get("type")?.asInt ?: 0)
        addProperty("reasonType", report.get("reportType")?.asInt ?: 0)
        addProperty("status", 0)
        addProperty("createTime", report.get("ts").asLong)
        addProperty("uid", report.get("operator").asLong)
        addProperty("reportedUid", user?.uid ?: 0L)
        addProperty("reportedName", user?.name)
        addProperty("reportedUrl", user?.url)
        addProperty("reportedRoomId", room?.roomId ?: 0L)
        addProperty("reportedRoomName", room?.name)
        addProperty("reportedRoomCover", room?.picUrl)
    }

    private fun items(list: List<Pair<Int, String>>) = JsonArray().apply {
        list.forEach { (type, name) ->
            add(JsonObject().apply {
                addProperty("type", type)
                addProperty("desc", JsonObject().apply { addProperty("en", name) }.toString())
            })
        }
    }

    private companion object {
        const val HELPS_A_DAY = 3
        const val DAY = 24L * 3600 * 1000
    }
}
