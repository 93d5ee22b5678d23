// Stand-in for the app's backend server (which can't be had): the level paths of the app's
// LevelHttpService (user/getLevelInfo, user/addLevelExp, user/takeLevelReward, user/getLevelConfig, config/getVipConfig,
// config/getSVipConfig) and the user's privileges (config/getUserPrivilege: a GIF room cover while the custom
// room theme privilege (41) of a taken level reward lasts). Entering and sharing a room (addLevelExp's types) each earn EXP_PER_ACTION;
// every EXP_PER_LEVEL of experience is one level above 1. A user whose level goes up gets the socket
// notify URI_LEVEL_UP_NOTIFY {uid, preLevel, crrLevel, issueReward, rewardItems: the new level's
// honor medal, its own id (honorMedalId, beside ProfileApi's medals) named by its level, its picture a plain disc}, and everyone its
// headline (HeadlineApi). A level's reward can be taken once the user has reached it, once; its honor medal is then the user's
// (ProfileApi's received medals). No VIP or SVIP
// level is configured here.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import standin.BackendState.Companion.INVALID_PARAM
import standin.BackendState.Companion.NOT_EXIST

class LevelApi(private val state: BackendState) {

    /** uid to the experience earned. */
    val experience = HashMap<Long, Long>()
    /** uid to the levels whose reward was taken. */
    val rewardsTaken = HashMap<Long, MutableSet<Int>>()
    /** A user's taken level reward (uid to level) to when it was taken. */
    val rewardTimes = HashMap<Pair<Long, Int>, Long>()
    /** Hears the user and the level of each level reward taken (ProfileApi gives its honor medal). */
    var rewardTaken: (Long, Int) -> Unit = { _, _ -> }
    /** Sends a socket notify to a user; BackendStandIn points it at its socket. */
    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }
    /** Hears each user whose level went up: HeadlineApi's headline. */
    var leveledUp: (uid: Long) -> Unit = {}

    /** The answer to one of the level paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "user/getLevelInfo" -> {
                val profile = state.profiles[url.queryParameter("uid")?.toLongOrNull() ?: uid] ?: return HttpApi.Reply(NOT_EXIST)
                HttpApi.Reply(200, levelJson(profile))
            }
            "user/addLevelExp" -> {
                val type = url.queryParameter("type")?.toIntOrNull()
                if (type !in EXP_TYPES) return HttpApi.Reply(INVALID_PARAM)
                val profile = state.profiles[uid] ?: return HttpApi.Reply(NOT_EXIST)
                val exp = experience.getOrDefault(uid, 0L) + EXP_PER_ACTION
                experience[uid] = exp
                val preLevel = profile.level
                profile.level = maxOf(preLevel, 1 + (exp / EXP_PER_LEVEL).toInt())
                if (profile.level > preLevel) push(uid, "URI_LEVEL_UP_NOTIFY", JsonObject().apply {
                    addProperty("uid", uid)
                    addProperty("preLevel", preLevel)
                    addProperty("crrLevel", profile.level)
                    addProperty("issueReward", 1)
                    add("rewardItems", JsonArray().apply { add(honorMedal(profile.level)) })
                })
                if (profile.level > preLevel) leveledUp(uid)
                HttpApi.Reply(200, levelJson(profile))
            }
            "user/takeLevelReward" -> {
                val level = url.queryParameter("level")?.toIntOrNull() ?: return HttpApi.Reply(INVALID_PARAM)
                val reached = (state.profiles[uid]?.level ?: 0) >= level
                if (!reached || !rewardsTaken.getOrPut(uid) { HashSet() }.add(level)) return HttpApi.Reply(INVALID_PARAM)
                rewardTimes[uid to level] = System.currentTimeMillis()
                rewardTaken(uid, level)
                HttpApi.Reply(200)
            }
            "user/getLevelConfig" -> {
                // Reward config "21": each level from 1 to CONFIG_LEVELS with its honor medal (and PRIVILEGES');
                // status 0 once the user reached it, isReceived once its reward was taken.
                val level = state.profiles[uid]?.level ?: 0
                val taken = rewardsTaken[uid].orEmpty()
                HttpApi.Reply(200, JsonObject().apply {
                    add("21", JsonArray().apply {
                        for (l in 1..CONFIG_LEVELS) add(JsonObject().apply {
                            addProperty("level", l)
                            addProperty("status", if (level >= l) 0 else 1)
                            addProperty("isReceived", l in taken)
                            add("rewards", JsonArray().apply {
                                add(honorMedal(l))
                                PRIVILEGES[l]?.let { add(privilege(l, it)) }
                            })
                        })
                    })
                })
            }
            "config/getUserPrivilege" -> {
                val level = PRIVILEGES.entries.first { it.value == CUSTOM_THEME }.key
                val expire = rewardTimes[uid to level]?.let { it + PRIVILEGE_DAYS * 86_400_000L } ?: 0L
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("canChangeRoomCover", expire > System.currentTimeMillis())
                    addProperty("coverExpireTime", expire)
                })
            }
            "config/getVipConfig" -> HttpApi.Reply(200, JsonObject().apply { add("vipConfigs", JsonArray()) })
            "config/getSVipConfig" -> HttpApi.Reply(200, JsonObject().apply {
                add("svipConfigMap", JsonObject())
                add("svipConfigs", JsonArray())
            })
            else -> null
        }
    }

    /** The user's level and experience: each level begins EXP_PER_LEVEL after the one below it. */
    private fun levelJson(profile: BackendState.Profile) = JsonObject().apply {
        addProperty("level", profile.level)
        addProperty("exp", experience.getOrDefault(profile.uid, 0L))
        addProperty("levelExp", (profile.level - 1) * EXP_PER_LEVEL)
        addProperty("nextLevelExp", profile.level * EXP_PER_LEVEL)
    }

    /** The honor medal (reward type 20) that comes with reaching [level]. */
    private fun honorMedal(level: Int) = JsonObject().apply {
        addProperty("rewardResourceType", 20)
        addProperty("rewardResourceId", honorMedalId(level))
        addProperty("rewardResourceName", JsonObject().apply { addProperty("en", "Level $level honor") }.toString())
        addProperty("rewardResourceUrl", medalImage(level))
        addProperty("dynamicResourceUrl", "/assets/medal/level_$level.mp4")
        addProperty("rewardDuration", 0L)
        addProperty("rewardNum", 1L)
        addProperty("num", 1L)
        addProperty("jumpId", 0L)
        addProperty("status", 0)
        addProperty("id", honorMedalId(level))
        addProperty("source", 0)
        addProperty("issueToPackage", 0)
    }

    /** The honor medal's picture: a plain disc, its colour by [level], as a data URI that the app's image loader reads. */
    private fun medalImage(level: Int): String {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply { color = Color.getHSBColor(level / CONFIG_LEVELS.toFloat(), 0.7f, 0.9f); fillOval(0, 0, 64, 64); dispose() }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png)
    }

    /** The privilege (reward type 41 to 49) that comes with reaching [level]. */
    private fun privilege(level: Int, type: Int) = honorMedal(level).apply {
        addProperty("rewardResourceName", "")
        addProperty("rewardResourceType", type)
        addProperty("rewardResourceId", level * 100L + type)
        addProperty("id", level * 100L + type)
        if (type == CUSTOM_THEME) addProperty("rewardDuration", PRIVILEGE_DAYS * 86_400L)
    }

    companion object {
        /** The levels whose reward also holds a privilege: a deluxe mic seat (42), a custom room theme (41), a mic decoration (47). */
        val PRIVILEGES = mapOf(3 to 42, 4 to CUSTOM_THEME, 5 to 47)
        const val CUSTOM_THEME = 41
        /** How long a taken custom room theme privilege lasts. */
        const val PRIVILEGE_DAYS = 30L
        /** The honor medal ids follow the other medals' (ProfileApi.medals): Level 1 honor is 101. */
        fun honorMedalId(level: Int) = 100L + level
        /** addLevelExp's types: entering a room, sharing a room. */
        val EXP_TYPES = setOf(1, 2)
        const val EXP_PER_ACTION = 50L
        const val EXP_PER_LEVEL = 100L
        /** How many levels the reward config lists. */
        const val CONFIG_LEVELS = 12
    }
}
