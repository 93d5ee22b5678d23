// Stand-in for the app's backend server (which can't be had): the room task page's paths
// (com.lanlatix.weparty.roomtask.api.RoomTaskApi). A user is on the new room owner tasks
// (activity 11: open a room, have NEW_OWNER_MEMBERS members in it) until both rewards are taken,
// then on the room owner's daily tasks (activity 12: MEMBERS_TARGET members, GIFT_COINS_TARGET
// coins of gifts sent in the room), taken once a day. Progress is read from the user's room; each
// reward is REWARD_COINS coins to the user, and the daily ones also fill the lamp
// (roomtask/getAladdinInfo). roomtask/getGiftRecord lists the gifts the room owner received.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

class RoomTaskApi(private val state: BackendState, private val giftApi: GiftApi) {

    /** uid to the rewards taken: "activityId/taskId", the daily ones with the day after it. */
    val taken = HashMap<Long, MutableSet<String>>()
    /** uid to the coins the daily tasks put in the lamp. */
    val lampCoins = HashMap<Long, Long>()

    private class Task(val activityId: Long, val taskId: Int, val name: String, val progress: Long, val target: Long)

    fun answer(uid: Long, path: String, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "roomtask/getTaskList" -> {
                val activity = activityOf(uid)
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("activityCode", activity)
                    add("taskList", JsonArray().apply { tasks(uid, activity).forEach { add(taskJson(uid, it)) } })
                })
            }
            "roomtask/takeTaskReward" -> {
                val activityId = json.get("activityId")?.asLong ?: 0
                val task = tasks(uid, activityOf(uid)).firstOrNull { it.activityId == activityId && it.taskId == json.get("taskId")?.asInt }
                    ?: return HttpApi.Reply(NO_VALID_ACTIVITY)
                if (key(task) in taken[uid].orEmpty()) return HttpApi.Reply(ALREADY_TAKEN)
                if (task.progress < task.target) return HttpApi.Reply(NOT_COMPLETED)
                taken.getOrPut(uid) { HashSet() }.add(key(task))
                state.profiles[uid]?.let { it.coins += REWARD_COINS }
                if (activityId == DAILY) lampCoins[uid] = (lampCoins[uid] ?: 0) + REWARD_COINS
                HttpApi.Reply(200)
            }
            "roomtask/getAladdinInfo" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("coinBonus", lampCoins[uid] ?: 0)
                addProperty("totalCoinBonus", lampCoins[uid] ?: 0)
            })
            "roomtask/getGiftRecord" -> {
                val receipts = giftApi.receipts[uid].orEmpty().sortedByDescending { it.ts }
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("enable", state.rooms.values.any { it.ownerUid == uid })
                    addProperty("totalCoins", receipts.sumOf { it.diamonds })
                    addProperty("totalGifts", receipts.sumOf { it.count.toLong() })
                    add("records", JsonArray().apply {
                        receipts.forEach { r ->
                            add(JsonObject().apply {
                                addProperty("uid", r.sender)
                                addProperty("avatar", state.profiles[r.sender]?.url.orEmpty())
                                addProperty("nickname", state.profiles[r.sender]?.name.orEmpty())
                                addProperty("giftName", state.gifts[r.giftId]?.name.orEmpty())
                                addProperty("giftCount", r.count)
                                addProperty("coins", r.diamonds)
                                addProperty("time", r.ts)
                            })
                        }
                    })
                })
            }
            else -> null
        }
    }

    private fun activityOf(uid: Long): Long =
        if (tasks(uid, NEW_OWNER).all { key(it) in taken[uid].orEmpty() }) DAILY else NEW_OWNER

    private fun tasks(uid: Long, activity: Long): List<Task> {
        val room = state.rooms.values.firstOrNull { it.ownerUid == uid }
        val members = room?.members?.size?.toLong() ?: 0
        return if (activity == NEW_OWNER) listOf(
            Task(NEW_OWNER, 1, "Open your room", if (room != null) 1 else 0, 1),
            Task(NEW_OWNER, 2, "Have $NEW_OWNER_MEMBERS members in your room", members, NEW_OWNER_MEMBERS),
        ) else listOf(
            Task(DAILY, 1, "Have $MEMBERS_TARGET members in your room", members, MEMBERS_TARGET),
            Task(DAILY, 2, "Receive $GIFT_COINS_TARGET coins of gifts in your room", room?.contributions?.values?.sum() ?: 0, GIFT_COINS_TARGET),
        )
    }

    private fun key(task: Task) = "${task.activityId}/${task.taskId}" + if (task.activityId == DAILY) "/${LocalDate.now()}" else ""

    private fun taskJson(uid: Long, task: Task) = JsonObject().apply {
        val status = when {
            key(task) in taken[uid].orEmpty() -> 2
            task.progress >= task.target -> 1
            else -> 0
        }
        addProperty("activityId", task.activityId)
        addProperty("taskId", task.taskId)
        addProperty("taskName", JsonObject().apply { addProperty("en", task.name) }.toString())
        addProperty("taskStatus", status)
        addProperty("rewardStatus", status)
        addProperty("taskDimensionProgress", minOf(task.progress, task.target))
        addProperty("taskDimensionTarget", task.target)
        add("rewardInfo", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("rewardResourceType", "coin")
                addProperty("rewardResourceName", JsonObject().apply { addProperty("en", "Coins") }.toString())
                addProperty("rewardNum", REWARD_COINS)
            })
        })
    }

    companion object {
        const val NEW_OWNER = 11L
        const val DAILY = 12L
        const val NEW_OWNER_MEMBERS = 2L
        const val MEMBERS_TARGET = 3L
        const val GIFT_COINS_TARGET = 100L
        const val REWARD_COINS = 50L
        const val NO_VALID_ACTIVITY = 3029
        const val ALREADY_TAKEN = 951
        const val NOT_COMPLETED = 953
    }
}
