// Stand-in for the app's backend server (which can't be had): the family rank boards of the app's
// FamilyApi (family/getSeasonRankBoard for the day and season boards, family/getWeeklyRankBoard, the
// season of family/getSeasonConfig: this month),
// a family's detail with its place on the day board, its owner, its level and this season's
// experience toward the next (family/getFamilyInfoDetail) and the
// friends' families (family/getFriendsFamily) and the friends not in a family (family/getFriendsNotInFamily), computed from each family's stored score on the
// board (with its first three members), its members and the users the signed-in user follows; and the week's rewards (family/getWeeklyConfig: the families of the
// week board that a place reward of [weeklyRewards], the server's reward configuration, is set for;
// no member rewards, as no member's contribution is kept); the family rule (family/getFamilyRule:
// creating a family costs nothing here and no VIP level is configured, so both are 0); the
// season's stars (family/getFamilyStar: the member who sent, and the one who received, the most
// gift coins this month, and the room where the members' gifts of this month counted most, shown
// as its owner with the room's name); the family level configs (user/common/level/getConfigs,
// levelType 1: each level up to MAX_LEVEL with its badge, an avatar frame that the app writes the
// family's name on). A gift that lifts a family's season points to the next level's
// (LEVEL_EXP each) raises its level and tells each member FAMILY_LEVEL_CHANGE_NOTIFY {familyId, level}.
// family/firstJoinFamilyReward: the rewards that BackendState.joinLeaveFamily gives a user's first
// join of a family (its coins and its good), none for a user who has been in a family.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.lanlatix.weparty.module.operation.signinreward.data.RewardType
import okhttp3.HttpUrl
import java.time.YearMonth
import java.time.ZoneOffset

class FamilyBoardApi(private val state: BackendState) {

    /** The week board's rewards by place (1 first): each a list of RewardDetailData objects. */
    val weeklyRewards = HashMap<Int, List<JsonObject>>()

    /** The gift coins the members of a family sent or received in each room, by family and month (yyyy-MM), then room id. */
    val roomPoints = HashMap<Pair<Long, String>, HashMap<Long, Long>>()

    /** Sends a socket notify to a user; BackendStandIn points it at its socket. */
    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** [uid]'s gift of [coins] to each of [toUids] in room [roomId]: the room's points of the families in it, and their levels. */
    fun gifted(uid: Long, toUids: List<Long>, roomId: Long, coins: Long) = synchronized(state) {
        val month = YearMonth.now().toString()
        (listOf(uid) + toUids).forEach { member ->
            val family = state.families[state.profiles[member]?.familyId] ?: return@forEach
            if (roomId in state.rooms) roomPoints.getOrPut(family.familyId to month) { HashMap() }
                .merge(roomId, if (member == uid) coins * toUids.size else coins, Long::plus)
            val level = minOf(MAX_LEVEL, ((family.scores[SEASON] ?: 0L) / LEVEL_EXP).toInt())
            if (level <= family.level) return@forEach
            family.level = level
            family.members.forEach { push(it, "FAMILY_LEVEL_CHANGE_NOTIFY", JsonObject().apply { addProperty("familyId", family.familyId); addProperty("level", level) }) }
        }
    }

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
            "family/getFamilyRule" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("createFamilyCoins", 0)
                addProperty("freeVipLevel", 0)
            })
            "family/getFamilyStar" -> {
                val family = state.families[url.queryParameter("familyId")?.toLongOrNull()] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                val month = YearMonth.now().toString()
                fun star(uid: Long, name: String, avatar: String, contribute: Long, type: Int) = JsonObject().apply {
                    addProperty("uid", uid); addProperty("name", name); addProperty("avatar", avatar)
                    addProperty("contribute", contribute); addProperty("type", type)
                }
                HttpApi.Reply(200, JsonArray().apply {
                    // 1 gifts sent, 2 gifts received (the app's FamilySeasonScoreType)
                    for (type in 1..2) family.members.associateWith { member ->
                        family.dailyPoints[member].orEmpty().filterKeys { it.startsWith(month) }.values.sumOf { it[type] ?: 0L }
                    }.filterValues { it > 0 }.maxByOrNull { it.value }?.let { (member, points) ->
                        add(star(member, state.profiles[member]?.name.orEmpty(), state.profiles[member]?.url.orEmpty(), points, type))
                    }
                    roomPoints[family.familyId to month].orEmpty().filterKeys { it in state.rooms }.maxByOrNull { it.value }?.let { (roomId, points) ->
                        val room = state.rooms.getValue(roomId)
                        add(star(room.ownerUid, room.name, room.picUrl.ifEmpty { state.profiles[room.ownerUid]?.url.orEmpty() }, points, ROOM))
                    }
                })
            }
            "user/common/level/getConfigs" -> HttpApi.Reply(200, JsonObject().apply {
                add("commonLevelConfigMap", JsonObject().apply {
                    if (json.get("levelType")?.asInt == FAMILY_LEVEL_TYPE) for (level in 0..MAX_LEVEL) add(level.toString(), JsonObject().apply {
                        add("avatarFrame", JsonObject().apply {
                            addProperty("url", "/assets/family/level_$level.svga")
                            addProperty("scaleRatio", 1f)
                            addProperty("newAnimType", 0)
                        })
                    })
                })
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
            "family/firstJoinFamilyReward" -> {
                val family = state.families[url.queryParameter("familyId")?.toLongOrNull()] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                val goods = state.goods.getValue(BackendState.FIRST_JOIN_GOODS)
                fun reward(id: Int, name: String, type: Int, linkId: Long, value: Long) = JsonObject().apply {
                    addProperty("id", id); addProperty("name", name); addProperty("img", "")
                    addProperty("rewardType", type); addProperty("linkId", linkId); addProperty("rewardValue", value)
                    addProperty("durationReward", 0); addProperty("issueType", 0); addProperty("level", family.level)
                }
                HttpApi.Reply(200, JsonArray().apply {
                    if (uid in state.familyMembersEver) return@apply
                    add(reward(1, "${BackendState.FIRST_JOIN_COINS} coins", RewardType.COINS.type, 0, BackendState.FIRST_JOIN_COINS))
                    add(reward(2, goods.name, RewardType.GOODS.type, goods.id, 1))
                })
            }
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
        /** The highest family level, and the app's levelType of the family levels and the FamilySeasonScoreType of a room. */
        const val MAX_LEVEL = 10
        const val FAMILY_LEVEL_TYPE = 1
        const val ROOM = 6
    }
}
