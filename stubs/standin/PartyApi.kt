// Stand-in for the app's backend server (which can't be had): the party square paths of the app's
// SquareActivityApi (square_activity/get_config_info: the official covers, the activity types and
// whether the user may start one, square_activity/create: one activity a user at a time, in the user's own room,
// square_activity/update: the creator changes it, square_activity/view_room_activity: a room
// owner's activity, square_activity/list: the running, waiting, subscribed and own activities,
// square_activity/view: one with its subscribers, square_activity/subscribe), a family's parties
// (family/getFamilyActivity: its members' activities that run and that wait for their start),
// answered from the activities kept here, and the activity center's list
// (activity/getActivityCenterList: the activities of [centerActivities], which only a test configures).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class PartyApi(private val state: BackendState) {

    class Activity(val id: Long, val creatorUid: Long, var config: JsonObject) {
        val subscribers = LinkedHashSet<Long>()
        val start get() = config.get("activityStartupTime")?.asLong ?: 0L
        val end get() = start + (config.get("activityDuration")?.asLong ?: 0L)
    }

    /** The activities by creator's uid; an ended one makes room for the next. */
    val activities = HashMap<Long, Activity>()
    private var nextId = 1L

    /** The activity center's activities (JSON as the app reads a record), as its officials would configure them. */
    val centerActivities = ArrayList<JsonObject>()

    private fun current(uid: Long): Activity? = activities[uid]?.takeIf { it.end > System.currentTimeMillis() / 1000 }

    /** The answer to one of the party square paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "square_activity/get_config_info" -> HttpApi.Reply(200, JsonObject().apply {
                add("officialActivityCovers", JsonArray().apply { COVERS.forEach { add(it) } })
                add("defaultActivityType", typeJson(uid, TYPES.first()))
                add("selectiveActivityType", JsonArray().apply { TYPES.forEach { add(typeJson(uid, it)) } })
                addProperty("hasNewActivityChance", current(uid) == null)
            })
            "square_activity/create" -> {
                val config = json.getAsJsonObject("configInfo") ?: return@synchronized HttpApi.Reply(BackendState.INVALID_PARAM)
                if (current(uid) != null) return@synchronized HttpApi.Reply(BackendState.NO_PERMISSION)
                activities[uid] = Activity(nextId++, uid, config)
                HttpApi.Reply(200)
            }
            "square_activity/update" -> {
                val config = json.getAsJsonObject("configInfo") ?: return@synchronized HttpApi.Reply(BackendState.INVALID_PARAM)
                val activity = current(uid)?.takeIf { it.id == json.get("activityId")?.asLong }
                    ?: return@synchronized HttpApi.Reply(BackendState.NO_PERMISSION)
                activity.config = config
                HttpApi.Reply(200)
            }
            "square_activity/list" -> {
                val now = System.currentTimeMillis() / 1000
                val all = activities.keys.mapNotNull { current(it) }.sortedBy { it.start }
                HttpApi.Reply(200, JsonObject().apply {
                    add("auditingActivities", JsonArray())
                    add("runningActivities", list(uid, all.filter { it.start <= now }))
                    add("waitingActivities", list(uid, all.filter { it.start > now }))
                    add("subscribeActivities", list(uid, all.filter { uid in it.subscribers }))
                    add("publishedActiviies", list(uid, all.filter { it.creatorUid == uid }))
                })
            }
            "square_activity/view" -> {
                val activity = find(url.queryParameter("activityId")?.toLongOrNull()) ?: return@synchronized HttpApi.Reply(BackendState.NOT_EXIST)
                HttpApi.Reply(200, JsonObject().apply {
                    add("basicInfo", activityJson(activity, uid))
                    add("listSubscribers", JsonArray().apply {
                        activity.subscribers.forEach { add(JsonObject().apply { addProperty("uid", it); addProperty("name", state.profiles[it]?.name.orEmpty()); addProperty("url", state.profiles[it]?.url.orEmpty()) }) }
                    })
                })
            }
            "square_activity/subscribe" -> {
                val activity = find(json.get("activityId")?.asLong) ?: return@synchronized HttpApi.Reply(BackendState.NOT_EXIST)
                if (activity.creatorUid == uid) return@synchronized HttpApi.Reply(BackendState.NO_PERMISSION)
                if (json.get("subscribe")?.asBoolean == true) activity.subscribers.add(uid) else activity.subscribers.remove(uid)
                HttpApi.Reply(200, com.google.gson.JsonPrimitive(true))
            }
            "activity/getActivityCenterList" -> HttpApi.Reply(200, JsonObject().apply {
                add("categorys", JsonArray())
                add("configs", JsonObject().apply {
                    addProperty("current", json.get("page")?.asInt ?: 1)
                    addProperty("size", json.get("size")?.asInt ?: 0)
                    addProperty("pages", 1)
                    addProperty("total", centerActivities.size)
                    add("records", JsonArray().apply { if ((json.get("page")?.asInt ?: 1) == 1) centerActivities.forEach { add(it) } })
                })
            })
            "square_activity/view_room_activity" -> {
                val owner = url.queryParameter("roomOwner")?.toLongOrNull() ?: 0L
                val activity = current(owner) ?: return@synchronized HttpApi.Reply(BackendState.NOT_EXIST)
                HttpApi.Reply(200, activityJson(activity))
            }
            "family/getFamilyActivity" -> {
                val members = state.families[url.queryParameter("familyId")?.toLongOrNull()]?.members
                    ?: return@synchronized HttpApi.Reply(BackendState.NOT_EXIST)
                val now = System.currentTimeMillis() / 1000
                val all = members.mapNotNull { current(it) }.sortedBy { it.start }
                HttpApi.Reply(200, JsonObject().apply {
                    add("auditingActivities", JsonArray())
                    add("runningActivities", JsonArray().apply { all.filter { it.start <= now }.forEach { add(activityJson(it)) } })
                    add("waitingActivities", JsonArray().apply { all.filter { it.start > now }.forEach { add(activityJson(it)) } })
                })
            }
            else -> null
        }
    }

    private fun typeJson(uid: Long, name: String) = JsonObject().apply {
        addProperty("typeId", TYPES.indexOf(name) + 1)
        addProperty("typeName", name)
        addProperty("officialRewardTopic", "")
        add("officialRewardConditionDescription", JsonArray())
        addProperty("hasNewActivityChance", current(uid) == null)
    }

    private fun find(id: Long?): Activity? = activities.values.firstOrNull { it.id == id }?.takeIf { current(it.creatorUid) === it }

    private fun list(uid: Long, all: List<Activity>) = JsonArray().apply { all.forEach { add(activityJson(it, uid)) } }

    private fun activityJson(activity: Activity, uid: Long = 0L) = JsonObject().apply {
        val now = System.currentTimeMillis() / 1000
        addProperty("activityId", activity.id.toString())
        add("configInfo", activity.config)
        addProperty("creatorId", activity.creatorUid)
        addProperty("creatorUid", activity.creatorUid)
        addProperty("creatorImgUrl", state.profiles[activity.creatorUid]?.url.orEmpty())
        addProperty("relatedRoomId", activity.creatorUid)
        addProperty("roomOnline", state.rooms[activity.creatorUid]?.members?.size ?: 0)
        addProperty("leftSeconds", maxOf(0L, activity.start - now))
        addProperty("activityStatus", if (activity.start <= now) RUNNING else WAITING)
        addProperty("numSubscribed", activity.subscribers.size)
        addProperty("subscribed", uid in activity.subscribers)
    }

    companion object {
        val TYPES = listOf("Party", "Music", "Game")
        val COVERS = listOf("/assets/party/cover_stage.png", "/assets/party/cover_garden.png", "/assets/party/cover_night.png")
        const val WAITING = 1
        const val RUNNING = 2
    }
}
