// Stand-in for the app's backend server (which can't be had): the operation paths of ActivityApi
// and GlobalConfigApi, from the server's configuration and the users' state: the banners of each
// place (config/getBannerConfig, from [banners]); the global configs (config/getGlobalConfig, from
// [globalConfigs]) and a room's own configs (config/getGlobalRoomConfig); a new user's invite
// rebate (activity/userInviteRebate/{code}, the code being the inviter's uid: the new user gets
// [INVITE_REWARD_COINS] coins once, and the rebate lists them with the inviter); a team invite
// (activity/joinInviteGroup, the group code being the leader's uid: the leader's profile).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlatix.weparty.config.GlobalConfigType
import okhttp3.HttpUrl

class OperationApi(private val state: BackendState, private val userJson: (viewer: Long, uid: Long) -> JsonObject) {

    companion object {
        const val INVITE_REWARD_COINS = 200L
    }

    /** A banner: its picture and where a tap leads. */
    class Banner(val imgUrl: String, val jumpUrl: String)

    /** The banners of each place, by the app's BannerType type. */
    val banners = HashMap<Int, MutableList<Banner>>()

    /** The global configs, by the app's GlobalConfigType value; the greeting of new users offers a rose in every region. */
    val globalConfigs = HashMap<Int, List<String>>().apply {
        put(GlobalConfigType.GLOBAL_WELCOME_NEW_SAY_HI.value, listOf(JsonObject().apply {
            add("regionGiftMap", JsonObject().apply { AccountApi.REGIONS.forEach { add(it, JsonArray().apply { add(1) }) } })
        }.toString()))
    }

    /** The users who took their invite rebate. */
    private val rebated = HashSet<Long>()

    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when {
            path == "config/getBannerConfig" -> HttpApi.Reply(200, JsonObject().apply {
                add("banners", JsonObject().apply {
                    types(json, "types").forEach { type ->
                        add(type.toString(), JsonArray().apply {
                            banners[type].orEmpty().forEach { banner ->
                                add(JsonObject().apply { addProperty("imgUrl", banner.imgUrl); addProperty("jumpUrl", banner.jumpUrl) })
                            }
                        })
                    }
                })
            })
            path == "config/getGlobalConfig" -> HttpApi.Reply(200, JsonObject().apply {
                add("configs", JsonObject().apply {
                    types(json, "configs").forEach { type -> globalConfigs[type]?.let { add(type.toString(), strings(it)) } }
                })
            })
            path == "config/getGlobalRoomConfig" -> {
                val room = state.rooms[json.get("id")?.asLong] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                HttpApi.Reply(200, JsonObject().apply {
                    add("configs", JsonObject().apply {
                        types(json, "configs").forEach { type -> room.configs[type]?.let { add(type.toString(), strings(listOf(it))) } }
                    })
                })
            }
            path.startsWith("activity/userInviteRebate/") -> {
                val inviter = path.substringAfterLast('/').toLongOrNull()?.let { state.profiles[it] }
                if (inviter == null || inviter.uid == uid) return HttpApi.Reply(BackendState.NOT_EXIST)
                if (!rebated.add(uid)) return HttpApi.Reply(BackendState.NO_PERMISSION)
                state.profiles.getValue(uid).changeCoins(INVITE_REWARD_COINS, "invite rebate of ${inviter.uid}")
                HttpApi.Reply(200, JsonObject().apply {
                    add("itemList", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("rewardResourceType", "coin")
                            addProperty("rewardResourceName", "{\"en\":\"Coins\"}")
                            addProperty("rewardNum", INVITE_REWARD_COINS)
                        })
                    })
                    addProperty("inviteUid", inviter.uid)
                    addProperty("inviteName", inviter.name)
                    addProperty("backgroundUrl", "")
                })
            }
            path == "activity/joinInviteGroup" -> {
                val leader = json.get("groupCode")?.asString?.toLongOrNull()?.takeIf { it in state.profiles }
                    ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                HttpApi.Reply(200, userJson(uid, leader))
            }
            else -> null
        }
    }

    private fun types(json: JsonObject, key: String) = json.getAsJsonArray(key)?.map { it.asInt }.orEmpty()

    private fun strings(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }
}
