// Stand-in for the app's backend server (which can't be had): the family rank boards of the app's
// FamilyApi (family/getSeasonRankBoard for the day and season boards, family/getWeeklyRankBoard, the
// season of family/getSeasonConfig: this month),
// a family's detail with its place on the day board, its owner, its level and this season's
// experience toward the next (family/getFamilyInfoDetail) and the
// friends' families (family/getFriendsFamily) and the friends not in a family (family/getFriendsNotInFamily), computed from each family's stored score on the
// board (with its first three members), its members and the users the signed-in user follows; and the week's rewards (family/getWeeklyConfig: the families of the
// week board that a place reward of [weeklyRewards], the server's reward configuration, is set for;
// no member rewards, as no member's contribution is kept).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import java.time.YearMonth
import java.time.ZoneOffset

class FamilyBoardApi(private val state: BackendState) {

    /** The week board's rewards by place (1 first): each a list of RewardDetailData objects. */
    val weeklyRewards = HashMap<Int, List<JsonObject>>()

    /** The answer to one of the board paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "family/getSeasonRankBoard" -> board(uid, json.get("type")?.asInt ?: DAY, json)
            "family/getWeeklyRankBoard" -> board(uid, WEEK, json)
            // The season is the month: the season board holds this month's scores.
            "family/getSeasonConfig" -> YearMonth.now(ZoneOffset.UTC).let { month ->
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("seasonId", month.year * 100 + month.monthValue)
                    addProperty("startTime", month.atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli())
                    addProperty("endTime", month.plusMonths(1).atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli())
                    addProperty("showHiddenReward", false)
                    add("packageConfigList", JsonArray())
                })
            }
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
                        addProperty("memberNumLimit", BackendState.FAMILY_MEMBER_LIMIT)
                        addProperty("isOwner", family.ownerUid == uid)
                        addProperty("isJoined", uid in family.members)
                        addProperty("uid", family.ownerUid)
                        addProperty("familyLevel", family.level)
                        add("familyLevelInfo", JsonObject().apply {
                            addProperty("score", family.scores[SEASON] ?: 0L)
                            addProperty("nextScore", LEVEL_EXP * (family.level + 1))
                        })
                    })
                    addProperty("rank", day.indexOf(family) + 1)
                    addProperty("value", family.scores[DAY] ?: 0L)
                    // The first three families of the day and week boards, for the page's top families.
                    add("dayRanks", top3(day, DAY))
                    add("weekRanks", top3(ranked(WEEK), WEEK))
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
            // The users the signed-in user follows who are not in the family, to invite to it.
            "family/getFriendsNotInFamily" -> HttpApi.Reply(200, JsonArray().apply {
                val members = state.families[url.queryParameter("familyId")?.toLongOrNull()]?.members.orEmpty()
                state.follows[uid]?.keys.orEmpty().filter { it !in members }.forEach { friend ->
                    add(JsonObject().apply {
                        addProperty("uid", friend)
                        addProperty("name", state.profiles[friend]?.name.orEmpty())
                        addProperty("url", state.profiles[friend]?.url.orEmpty())
                    })
                }
            })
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
            add("memberInfos", JsonArray().apply {
                family.members.take(3).forEach { member ->
                    add(JsonObject().apply { addProperty("uid", member); addProperty("url", state.profiles[member]?.url.orEmpty()) })
                }
            })
        }
        return HttpApi.Reply(200, JsonObject().apply {
            add("rankInfoList", JsonArray().apply { ranked.take(top).forEach { add(info(it)) } })
            add("familyRankInfo", state.families[mine]?.let { info(it) } ?: JsonNull.INSTANCE)
        })
    }

    private fun top3(ranked: List<BackendState.Family>, type: Int) = JsonArray().apply {
        ranked.take(3).forEachIndexed { index, family ->
            add(JsonObject().apply {
                addProperty("familyId", family.familyId)
                addProperty("name", family.name)
                addProperty("coverUrl", "")
                addProperty("rankScore", family.scores[type] ?: 0L)
                addProperty("ranking", index + 1)
            })
        }
    }

    private fun ranked(type: Int) =
        state.families.values.sortedWith(compareByDescending<BackendState.Family> { it.scores[type] ?: 0L }.thenBy { it.familyId })

    companion object {
        const val DAY = 1
        const val WEEK = 2
        const val SEASON = 3
        /** The experience a family needs for each level: level n needs n + 1 times it for the next. */
        const val LEVEL_EXP = 1000
    }
}
