// Stand-in for the app's backend server (which can't be had): the family rank boards of the app's
// FamilyApi (family/getSeasonRankBoard for the day and season boards, family/getWeeklyRankBoard),
// a family's detail with its place on the day board (family/getFamilyInfoDetail) and the
// friends' families (family/getFriendsFamily), computed from each family's stored score on the
// board, its members and the users the signed-in user follows; a family's members
// (family/getFamilyMemberList); and the week's rewards (family/getWeeklyConfig: the families of the
// week board that a place reward of [weeklyRewards], the server's reward configuration, is set for;
// no member rewards, as no member's contribution is kept).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class FamilyBoardApi(private val state: BackendState) {

    /** The week board's rewards by place (1 first): each a list of RewardDetailData objects. */
    val weeklyRewards = HashMap<Int, List<JsonObject>>()

    /** The answer to one of the board paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "family/getSeasonRankBoard" -> board(uid, json.get("type")?.asInt ?: DAY, json)
            "family/getWeeklyRankBoard" -> board(uid, WEEK, json)
            "family/getFamilyInfoDetail" -> {
                val familyId = url.queryParameter("familyId")?.toLongOrNull() ?: state.profiles[uid]?.familyId
                val family = state.families[familyId] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                val day = ranked(DAY)
                HttpApi.Reply(200, JsonObject().apply {
                    add("familyInfo", JsonObject().apply {
                        addProperty("id", family.familyId)
                        addProperty("name", family.name)
                        addProperty("declaration", family.notice)
                        addProperty("memberNum", family.members.size)
                        addProperty("isOwner", family.ownerUid == uid)
                        addProperty("isJoined", uid in family.members)
                    })
                    addProperty("rank", day.indexOf(family) + 1)
                    addProperty("value", family.scores[DAY] ?: 0L)
                })
            }
            "family/getFriendsFamily" -> HttpApi.Reply(200, JsonArray().apply {
                val friends = state.follows[uid]?.keys.orEmpty()
                state.families.values.filter { f -> f.members.any { it in friends } }.forEach { family ->
                    val inIt = family.members.filter { it in friends }
                    add(JsonObject().apply {
                        addProperty("id", family.familyId)
                        addProperty("name", family.name)
                        addProperty("coverUrl", "")
                        addProperty("friendNum", inIt.size)
                        addProperty("followNum", inIt.size)
                        add("userInfoList", JsonArray().apply {
                            inIt.forEach { add(JsonObject().apply { addProperty("uid", it); addProperty("url", state.profiles[it]?.url.orEmpty()) }) }
                        })
                    })
                }
            })
            "family/getFamilyMemberList" -> {
                val family = state.families[url.queryParameter("familyId")?.toLongOrNull()]
                    ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                HttpApi.Reply(200, JsonArray().apply {
                    family.members.forEach { member ->
                        add(JsonObject().apply {
                            addProperty("uid", member)
                            addProperty("name", state.profiles[member]?.name.orEmpty())
                            addProperty("url", state.profiles[member]?.url.orEmpty())
                        })
                    }
                })
            }
            "family/getWeeklyConfig" -> HttpApi.Reply(200, JsonObject().apply {
                add("familyRewardInfo", JsonArray().apply {
                    ranked(WEEK).forEachIndexed { index, family ->
                        val rewards = weeklyRewards[index + 1] ?: return@forEachIndexed
                        add(JsonObject().apply {
                            addProperty("avatar", "")
                            addProperty("coins", 0)
                            addProperty("name", family.name)
                            addProperty("packageId", index + 1)
                            addProperty("rank", index + 1)
                            addProperty("uid", family.familyId)
                            add("rewards", JsonArray().apply { rewards.forEach { add(it) } })
                        })
                    }
                })
                add("userRewardInfo", JsonArray())
                add("detailList", JsonArray())
                addProperty("contributeExpThreshold", 50)
            })
            else -> null
        }
    }

    /** The families by their score on board [type], highest first; ties keep the older family first. */
    private fun board(uid: Long, type: Int, json: JsonObject): HttpApi.Reply {
        val ranked = ranked(type)
        val top = json.get("topNum")?.takeIf { !it.isJsonNull }?.asInt ?: ranked.size
        val mine = json.get("familyId")?.takeIf { !it.isJsonNull }?.asLong ?: state.profiles[uid]?.familyId ?: 0L
        fun info(family: BackendState.Family) = JsonObject().apply {
            addProperty("familyId", family.familyId)
            addProperty("name", family.name)
            addProperty("coverUrl", "")
            addProperty("rankScore", family.scores[type] ?: 0L)
            addProperty("ranking", ranked.indexOf(family) + 1)
        }
        return HttpApi.Reply(200, JsonObject().apply {
            add("rankInfoList", JsonArray().apply { ranked.take(top).forEach { add(info(it)) } })
            add("familyRankInfo", state.families[mine]?.let { info(it) } ?: JsonNull.INSTANCE)
        })
    }

    private fun ranked(type: Int) =
        state.families.values.sortedWith(compareByDescending<BackendState.Family> { it.scores[type] ?: 0L }.thenBy { it.familyId })

    companion object {
        const val DAY = 1
        const val WEEK = 2
    }
}
