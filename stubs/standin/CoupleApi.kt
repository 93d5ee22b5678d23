// Stand-in for the app's backend server (which can't be had): the couple paths of the app's CpApi,
// IntimacyApi and the guard services that the couple screens and the couple manager call:
// user/inviteCpList (the users one may invite to be a couple: those one follows, or with
// searchUid that one user; not oneself, nor one's couple), user/inviteIntimacyV2 (an invitation,
// kept until answered and pushed to its target as INTIMACY_INVITE_NOTIFY; a second one to the
// same user, or one to oneself, is refused), user/hangingIntimacy (the target accepts, making the
// couple or friends, or rejects), user/dissolveIntimacy (a relation ended; the other user gets
// INTIMACY_DISSOLVE_NOTIFY), user/unlockedFriendPosition (one more friend place for 20,000 coins),
// user/cpProposalIm (a wedding invitation sent to a user), user/getIntimacyInfo (status 0: the
// invitations a user received; else the user's couple and friends, with status and level, and
// the friend places), user/cpProtect and user/getGuardianList (guarding a user costs coins and
// adds to the guardian's protect value; a user's guardians, most protect first) and
// goods/updateCpUsingRing (the couple's ring in use); goods/getRingGoodsList, the store's
// ring goods (goods type 4) that the couple's ring list shows; and the couple boards of
// rankboard/get (type 5 couples, 6 friends: by the coins of their gifts to each other), and the
// week's couple ranking of activity/getCpWeeklyRankBoard (the same couples' intimacy, with the time
// left until the week ends, Monday 00:00 UTC); user/getIntimacyInfoListByUid (each asked user's
// relations of a type with their levels: the seats' couple links); and the couple rewards of a
// fixed table the server stocks, of the store's love goods: activity/getCpRankingRewards (by the
// week ranking's places), activity/getCpUserLevelRewards (by the week's love value, reached or
// not by the user's couple), activity/getCommonActivityRewardInfo (the level rewards the user's
// couple was given, each as its intimacy reached it: the goods go to both users). A pair's level
// rises with its intimacy (one level each LEVEL_INTIMACY, up to MAX_LEVEL); a couple's rise is
// pushed to both as CP_LEVEL_UP_NOTIFY. config/getIntimacyConfigInfo: each level's config, its
// pictures a plain square of the level's colour (a data URI). A user whose first socket opens is
// told to each partner of his relations as INTIMACY_ONLINE_NOTIFY {userInfo, roomId}.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

class CoupleApi(private val state: BackendState) {

    /** A couple (type 1) or friends (type 2) of two users; a couple's status as the app's LoveHouseType numbers it. */
    class Couple(val users: Set<Long>, var status: Int = 1, var level: Int = 1, var ringGoodsId: Long = 0L, val type: Int = COUPLE, var proposalUid: Long = 0L) {
        /** The intimacy the two gave each other: the coins of their gifts to each other. */
        var exp = 0L
        val createTime = System.currentTimeMillis()
        val id = "${users.sorted().joinToString("_")}_$type"
        /** The level rewards given: when, and the love value reached. */
        val rewardsGiven = ArrayList<Pair<Long, Long>>()
    }

    /** Sends a notify to a user's socket. */
    var push: (Long, String, JsonElement) -> Unit = { _, _, _ -> }

    /** The friend places each user unlocked beyond [FRIEND_PLACES]. */
    val unlockedPlaces = HashMap<Long, Int>()

    /** The protect value each guardian gave each user: guarded uid to guardian uid to value. */
    val guardians = HashMap<Long, LinkedHashMap<Long, Long>>()

    /** The relation invitations each user sent: target uid to relation type. */
    val invitations = HashMap<Long, LinkedHashMap<Long, Int>>()

    /** The wedding invitations each user received, by who sent them. */
    val weddingInvitations = HashMap<Long, MutableSet<Long>>()

    val couples = ArrayList<Couple>()

    companion object {
        /** The store's goods type of a couple ring. */
        const val RING = 4
        const val COUPLE = 1
        const val FRIEND = 2
        const val FRIEND_PLACES = 3
        const val UNLOCK_PLACE_COINS = 20_000L
        /** The coins one guard costs, and the protect value it gives. */
        const val GUARD_COINS = 100L
        val INTIMACY_OVER_CP = ServerCode.INTIMACY_OVER_CP.code
        /** The ranking rewards: the places from and to, and the goods given (id to count). */
        val RANKING_REWARDS = listOf(Triple(1, 1, listOf(44L to 1, 42L to 7)), Triple(2, 3, listOf(43L to 1)), Triple(4, 10, listOf(41L to 7)))
        /** The level rewards: the week's love value to reach, and the goods given (id to count). */
        val LEVEL_REWARDS = listOf(1_000L to listOf(41L to 3), 5_000L to listOf(42L to 3), 20_000L to listOf(43L to 1))
        /** The intimacy of each level above 1, and the highest level (as many as the app's level pictures). */
        const val LEVEL_INTIMACY = 1_000L
        const val MAX_LEVEL = 12
    }

    fun coupleOf(uid: Long) = couples.firstOrNull { uid in it.users && it.type == COUPLE }

    /** [uid]'s gift of [coins] to each of [toUids] adds to the intimacy of the pairs among them. */
    fun gifted(uid: Long, toUids: List<Long>, coins: Long) = synchronized(state) {
        couples.filter { uid in it.users && it.users.any { other -> other != uid && other in toUids } }.forEach { pair ->
            pair.exp += coins
            val level = minOf(MAX_LEVEL.toLong(), 1 + pair.exp / LEVEL_INTIMACY).toInt()
            if (level > pair.level) {
                pair.level = level
                if (pair.type == COUPLE) pair.users.forEach { me ->
                    val other = pair.users.first { it != me }
                    push(me, "CP_LEVEL_UP_NOTIFY", JsonObject().apply {
                        addProperty("level", level); addProperty("uid", me); addProperty("otherUid", other)
                        addProperty("name", state.profiles[me]?.name.orEmpty()); addProperty("otherName", state.profiles[other]?.name.orEmpty())
                        addProperty("avatar", state.profiles[me]?.url.orEmpty()); addProperty("otherAvatar", state.profiles[other]?.url.orEmpty())
                    })
                }
            }
            if (pair.type == COUPLE) LEVEL_REWARDS.filter { it.first in pair.exp - coins + 1..pair.exp }.forEach { (love, goods) ->
                pair.rewardsGiven.add(System.currentTimeMillis() to love)
                pair.users.forEach { user -> goods.forEach { state.own(user, it.first) } }
            }
        }
    }

    /** [uid] came online: each partner of his relations is told, with the room he is in. */
    fun online(uid: Long) = synchronized(state) {
        couples.filter { uid in it.users }.forEach { pair ->
            val other = pair.users.first { it != uid }
            push(other, "INTIMACY_ONLINE_NOTIFY", JsonObject().apply {
                add("userInfo", userJson(other, uid, pair, pair.id))
                addProperty("roomId", state.roomOf(uid)?.roomId ?: 0L)
            })
        }
    }

    /** A level's picture: a plain square, its colour by [level], as a data URI that the app's image loader reads. */
    private fun levelPicture(level: Int): String {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply { color = Color.getHSBColor(level / MAX_LEVEL.toFloat(), 0.5f, 0.95f); fillRect(0, 0, 64, 64); dispose() }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    /** Rewards as the app's CpRankingReward reads them: each good's picture, name and count. */
    private fun rewardsJson(goods: List<Pair<Long, Int>>) = JsonArray().apply {
        goods.forEach { (id, count) ->
            add(JsonObject().apply {
                addProperty("rewardResourceUrl", "")
                addProperty("countDesc", "${state.goods[id]?.name.orEmpty()} x$count")
                addProperty("num", count)
            })
        }
    }

    /** A couple board: the pairs of [type] with intimacy, most first, and the place of [uid]'s pair. */
    private fun board(uid: Long, type: Int, boardInfo: JsonObject): HttpApi.Reply {
        val ranked = couples.filter { it.type == type && it.exp > 0 }.sortedByDescending { it.exp }
        fun item(pair: Couple) = JsonObject().apply {
            add("boardRankInfos", JsonArray().apply {
                pair.users.sorted().forEach { id ->
                    add(JsonObject().apply {
                        addProperty("uid", id)
                        addProperty("rankScore", pair.exp)
                        add("userInfo", JsonObject().apply {
                            addProperty("uid", id)
                            addProperty("name", state.profiles[id]?.name.orEmpty())
                            addProperty("url", state.profiles[id]?.url.orEmpty())
                        })
                    })
                }
            })
            addProperty("intimacyId", pair.id)
            addProperty("rankScore", pair.exp)
            addProperty("rankScoreGap", 0)
            addProperty("scoreType", 0)
            addProperty("userRank", ranked.indexOf(pair) + 1)
        }
        return HttpApi.Reply(200, JsonObject().apply {
            add("boardInfo", boardInfo)
            add("boardRankInfos", JsonArray())
            add("cpBoardRankInfos", JsonArray().apply { ranked.forEach { add(item(it)) } })
            ranked.firstOrNull { uid in it.users }?.let { add("cpUserRankInfo", item(it)) }
            addProperty("scoreType", 0)
        })
    }

    /** The week's couple ranking: the couples with intimacy, most first, and [uid]'s couple's place. */
    private fun weeklyBoard(uid: Long): HttpApi.Reply {
        val ranked = couples.filter { it.type == COUPLE && it.exp > 0 }.sortedByDescending { it.exp }
        fun item(pair: Couple) = JsonObject().apply {
            addProperty("intimacyId", pair.id)
            add("couples", JsonArray().apply {
                pair.users.sorted().forEach { id -> add(userJson(id, id, pair, pair.id)) }
            })
            addProperty("rank", ranked.indexOf(pair) + 1)
            addProperty("rankScore", pair.exp)
        }
        val weekEnd = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).toLocalDate()
            .with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.MONDAY)).atStartOfDay(java.time.ZoneOffset.UTC)
        return HttpApi.Reply(200, JsonObject().apply {
            add("rankBoardList", JsonArray().apply { ranked.forEach { add(item(it)) } })
            ranked.firstOrNull { uid in it.users }?.let { add("selfRankInfo", item(it)) }
            addProperty("remainingTime", weekEnd.toInstant().toEpochMilli() - System.currentTimeMillis())
        })
    }

    private fun friendsOf(uid: Long) = couples.filter { uid in it.users && it.type == FRIEND }

    /** A couple or friend entry as the app's CoupleUserInfo reads it: the other user of [relation]. */
    private fun userJson(of: Long, other: Long, relation: Couple?, intimacyId: String) = JsonObject().apply {
        addProperty("uid", other)
        addProperty("name", state.profiles[other]?.name.orEmpty())
        addProperty("avatar", state.profiles[other]?.url.orEmpty())
        addProperty("intimacyId", intimacyId)
        relation?.let {
            addProperty("createTime", it.createTime)
            addProperty("status", it.status)
            addProperty("level", it.level)
            addProperty("exp", it.exp)
            addProperty("proposalUid", it.proposalUid)
        }
    }

    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "rankboard/get" -> {
                val boardInfo = json.getAsJsonObject("boardInfo") ?: JsonObject()
                board(uid, if (boardInfo.get("type")?.asInt == RankApi.FRIENDS) FRIEND else COUPLE, boardInfo)
            }
            "activity/getCpWeeklyRankBoard" -> weeklyBoard(uid)
            "config/getIntimacyConfigInfo" -> HttpApi.Reply(200, JsonObject().apply {
                for (level in 1..MAX_LEVEL) add(level.toString(), JsonObject().apply {
                    addProperty("level", level)
                    val picture = levelPicture(level)
                    listOf("pInviteBgUrl", "pSelfBgUrl", "fItemBorderUrl", "nPBorderUrl", "couplesBorderUrl", "couplesBgUrl").forEach { addProperty(it, picture) }
                })
            })
            "user/getIntimacyInfoListByUid" -> {
                val type = url.queryParameter("type")?.toIntOrNull() ?: COUPLE
                HttpApi.Reply(200, JsonObject().apply {
                    url.queryParameterValues("uids").mapNotNull { it?.toLongOrNull() }.forEach { of ->
                        add(of.toString(), JsonArray().apply {
                            couples.filter { of in it.users && it.type == type }.forEach { pair ->
                                add(JsonObject().apply { addProperty("uid", of); addProperty("targetUid", pair.users.first { it != of }); addProperty("level", pair.level) })
                            }
                        })
                    }
                })
            }
            "activity/getCpRankingRewards" -> HttpApi.Reply(200, JsonArray().apply {
                RANKING_REWARDS.forEach { (from, to, goods) ->
                    add(JsonObject().apply { addProperty("maxRank", from); addProperty("minRank", to); add("rewards", rewardsJson(goods)) })
                }
            })
            "activity/getCpUserLevelRewards" -> HttpApi.Reply(200, JsonArray().apply {
                val love = coupleOf(uid)?.exp ?: 0L
                LEVEL_REWARDS.forEach { (value, goods) ->
                    add(JsonObject().apply { addProperty("loveValue", value); addProperty("achieveStatus", if (love >= value) 1 else 0); add("rewardList", rewardsJson(goods)) })
                }
            })
            "activity/getCommonActivityRewardInfo" -> HttpApi.Reply(200, JsonObject().apply {
                add("detailList", JsonArray().apply {
                    coupleOf(uid)?.rewardsGiven.orEmpty().forEach { (time, love) ->
                        add(JsonObject().apply {
                            addProperty("date", time)
                            addProperty("rewardSourceContent", "Love value $love")
                            add("rewardItemList", rewardsJson(LEVEL_REWARDS.first { it.first == love }.second))
                        })
                    }
                })
            })
            "user/inviteCpList" -> {
                val search = json.get("searchUid")?.takeIf { !it.isJsonNull }?.asLong
                val candidates = if (search != null) listOf(search).filter { it in state.profiles }
                else state.follows[uid].orEmpty().keys.toList()
                val partner = coupleOf(uid)?.users.orEmpty()
                HttpApi.Reply(200, JsonArray().apply {
                    candidates.filter { it != uid && it !in partner }.forEach { id ->
                        val p = state.profiles.getValue(id)
                        add(JsonObject().apply { addProperty("uid", id); addProperty("name", p.name); addProperty("avatar", p.url) })
                    }
                })
            }
            "user/inviteIntimacyV2" -> {
                val target = json.get("targetUid")?.asLong ?: 0L
                val sent = invitations.getOrPut(uid) { LinkedHashMap() }
                when {
                    target == uid || target !in state.profiles -> HttpApi.Reply(BackendState.INVALID_PARAM)
                    target in sent -> HttpApi.Reply(BackendState.INVALID_PARAM, message = "already invited")
                    else -> {
                        val type = json.get("type")?.asInt ?: COUPLE
                        sent[target] = type
                        push(target, "INTIMACY_INVITE_NOTIFY", JsonObject().apply {
                            addProperty("type", type)
                            add("userInfo", userJson(target, uid, null, "${uid}_$target"))
                        })
                        HttpApi.Reply(200)
                    }
                }
            }
            "user/hangingIntimacy" -> {
                val (inviter, target) = json.get("id")?.asString.orEmpty().split('_').mapNotNull { it.toLongOrNull() }.takeIf { it.size == 2 }
                    ?: return HttpApi.Reply(BackendState.INVALID_PARAM)
                val type = invitations[inviter]?.get(target)
                if (target != uid || type == null) return HttpApi.Reply(BackendState.NOT_EXIST)
                if (json.get("status")?.asInt == 1) {
                    if (type == COUPLE && (coupleOf(inviter) != null || coupleOf(target) != null)) return HttpApi.Reply(INTIMACY_OVER_CP)
                    couples.add(Couple(setOf(inviter, target), type = type))
                }
                invitations.getValue(inviter).remove(target)
                HttpApi.Reply(200)
            }
            "user/dissolveIntimacy" -> {
                val id = json.get("id")?.asString.orEmpty()
                val relation = couples.firstOrNull { it.id == id && uid in it.users } ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                couples.remove(relation)
                val other = relation.users.first { it != uid }
                push(other, "INTIMACY_DISSOLVE_NOTIFY", JsonObject().apply {
                    addProperty("type", relation.type)
                    add("userInfo", userJson(other, uid, relation, relation.id))
                })
                HttpApi.Reply(200)
            }
            "user/unlockedFriendPosition" -> {
                val profile = state.profiles.getValue(uid)
                if (profile.coins < UNLOCK_PLACE_COINS) return HttpApi.Reply(BackendState.CURRENCY_NOT_ENOUGH)
                profile.changeCoins(-UNLOCK_PLACE_COINS, "unlock friend place")
                unlockedPlaces.merge(uid, 1, Int::plus)
                HttpApi.Reply(200)
            }
            "user/cpProtect" -> {
                val target = json.get("targetUid")?.asLong ?: 0L
                val profile = state.profiles.getValue(uid)
                when {
                    target == uid || target !in state.profiles -> HttpApi.Reply(BackendState.INVALID_PARAM)
                    profile.coins < GUARD_COINS -> HttpApi.Reply(BackendState.CURRENCY_NOT_ENOUGH)
                    else -> {
                        profile.changeCoins(-GUARD_COINS, "guard")
                        guardians.getOrPut(target) { LinkedHashMap() }.merge(uid, GUARD_COINS, Long::plus)
                        HttpApi.Reply(200, JsonObject().apply { addProperty("coins", profile.coins) })
                    }
                }
            }
            "user/getGuardianList" -> {
                val of = json.get("uid")?.asLong ?: uid
                HttpApi.Reply(200, JsonObject().apply {
                    add("guardianList", JsonArray().apply {
                        guardians[of].orEmpty().entries.sortedByDescending { it.value }.forEach { (guardian, _) ->
                            add(JsonObject().apply {
                                addProperty("uid", guardian)
                                addProperty("name", state.profiles[guardian]?.name.orEmpty())
                                addProperty("url", state.profiles[guardian]?.url.orEmpty())
                            })
                        }
                    })
                })
            }
            "user/cpProposalIm" -> {
                val target = json.get("targetUid")?.asLong ?: 0L
                if (target !in state.profiles) return HttpApi.Reply(BackendState.INVALID_PARAM)
                weddingInvitations.getOrPut(target) { mutableSetOf() }.add(uid)
                HttpApi.Reply(200)
            }
            "user/getIntimacyInfo" -> {
                val of = url.queryParameter("uid")?.toLongOrNull() ?: uid
                val pending = url.queryParameter("status") == "0"
                val received = invitations.filterValues { of in it }.map { (inviter, sent) -> inviter to sent.getValue(of) }
                HttpApi.Reply(200, JsonObject().apply {
                    add("couples", JsonArray().apply {
                        if (pending) received.filter { it.second == COUPLE }.forEach { (inviter, _) -> add(userJson(of, inviter, null, "${inviter}_$of")) }
                        else coupleOf(of)?.let { couple -> add(userJson(of, couple.users.first { it != of }, couple, couple.id)) }
                    })
                    add("friends", JsonArray().apply {
                        if (pending) received.filter { it.second == FRIEND }.forEach { (inviter, _) -> add(userJson(of, inviter, null, "${inviter}_$of")) }
                        else friendsOf(of).forEach { friend -> add(userJson(of, friend.users.first { it != of }, friend, friend.id)) }
                    })
                    addProperty("friendPosition", FRIEND_PLACES + (unlockedPlaces[of] ?: 0))
                })
            }
            "goods/getRingGoodsList" -> HttpApi.Reply(200, JsonArray().apply {
                state.goods.values.filter { it.type == RING }.forEach { goods ->
                    add(JsonObject().apply {
                        addProperty("id", goods.id)
                        addProperty("name", goods.name)
                        addProperty("goodsType", goods.type)
                        addProperty("goldCoins", goods.price)
                        addProperty("previewUrl", "")
                        addProperty("dynamicResourceUrl", "")
                    })
                }
            })
            "goods/updateCpUsingRing" -> {
                val couple = coupleOf(uid) ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                couple.ringGoodsId = json.get("ringGoodsId")?.asLong ?: 0L
                HttpApi.Reply(200)
            }
            else -> null
        }
    }
}
