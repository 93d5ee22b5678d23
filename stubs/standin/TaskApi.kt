// Stand-in for the app's backend server (which can't be had): the daily tasks' paths of the app's
// SignInApi (user/signIn, user/getDailySignInRewards: a seven-day cycle of coin rewards, day d
// gives REWARD_STEP * d coins, a missed day starts the cycle again) and of the room task report
// (roomtask/reportNewUserInMic), answered from what is kept here next to BackendState.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.lanlatix.weparty.module.operation.signinreward.data.RewardType
import com.lanlatix.weparty.module.operation.signinreward.data.SignInStatus
import okhttp3.HttpUrl
import java.time.LocalDate

class TaskApi(private val state: BackendState) {

    /** uid to the days of the user's current sign-in cycle. */
    val signIns = HashMap<Long, MutableList<LocalDate>>()
    /** uid to the seconds on a mic seat that the room task reported for the new user. */
    val newUserInMic = HashMap<Long, MutableList<Int>>()

    /** The answer to one of the task paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "user/getDailySignInRewards" -> {
                val days = cycle(uid)
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("isSignIn", days.lastOrNull() == LocalDate.now())
                    addProperty("isShow", true)
                    add("rewardsInfoList", JsonArray().apply {
                        (1..CYCLE_DAYS).forEach { day -> add(rewardJson(day, day <= days.size)) }
                    })
                })
            }
            "user/signIn" -> {
                val days = cycle(uid)
                if (days.lastOrNull() == LocalDate.now()) return HttpApi.Reply(200, JsonPrimitive(false))
                days.add(LocalDate.now())
                state.profiles[uid]?.let { it.coins += REWARD_STEP * days.size }
                HttpApi.Reply(200, JsonPrimitive(true))
            }
            "roomtask/reportNewUserInMic" -> {
                if (json.get("uid")?.asLong != uid) return HttpApi.Reply(BackendState.INVALID_UID)
                newUserInMic.getOrPut(uid) { ArrayList() }.add(json.get("duration")?.asInt ?: 0)
                HttpApi.Reply(200)
            }
            else -> null
        }
    }

    /** The user's cycle, started again when a day was missed or the last cycle is complete. */
    private fun cycle(uid: Long): MutableList<LocalDate> {
        val days = signIns.getOrPut(uid) { ArrayList() }
        val last = days.lastOrNull()
        val today = LocalDate.now()
        if (last != null && last != today && (last != today.minusDays(1) || days.size == CYCLE_DAYS)) days.clear()
        return days
    }

    private fun rewardJson(day: Int, signed: Boolean) = JsonObject().apply {
        addProperty("rewardId", day.toLong())
        addProperty("dayType", day)
        addProperty("rewardType", RewardType.COINS.type)
        addProperty("rewardValue", REWARD_STEP * day)
        addProperty("url", "")
        addProperty("status", if (signed) SignInStatus.SIGNED_IN.status else SignInStatus.UN_SIGNE_IN.status)
    }

    companion object {
        const val CYCLE_DAYS = 7
        const val REWARD_STEP = 10
    }
}
