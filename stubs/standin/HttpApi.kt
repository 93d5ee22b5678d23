// Stand-in for the app's backend server (which can't be had): the HTTP paths that the app's API
// interfaces declare (AccountService, UserApi, UserRelationApi, GiftApi, FamilyApi, ReportApi,
// TranslateApi, AnchorMessageApi, PushApi; RoomMemberApi, SignInApi, WalletHttpService, StoreApi,
// LevelHttpService, MomentApi, FamilyBoardApi, RankApi, the gift list and notify (GiftApi), BackpackApi and OperationApi in their own files),
// MessageHttpService, ChatMatchHttpService),
// answered as the server's BaseResponse JSON ({code, message, data}) computed from BackendState.
// Request bodies it reads: login {accessToken}, refreshToken {refreshToken}, user/follow
// {followType: 1 follow, 2 unfollow; uid}, gift/send {giftId, count, toUids, roomId},
// family/createFamily {name, declaration, joinMode}, family/updateFamily {name, declaration, joinMode}, family/joinLeaveFamily {familyId, opType: 1 join, 2 leave}
// (a request to the owner in a family of joinMode 2), family/adminReview {id, status: 1 pass, 2 reject}.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.HttpUrl
import standin.BackendState.Companion.CURRENCY_NOT_ENOUGH
import standin.BackendState.Companion.FAMILY_ALREADY_HAD
import standin.BackendState.Companion.FAMILY_DUPLICATE_NAME
import standin.BackendState.Companion.INVALID_PARAM
import standin.BackendState.Companion.INVALID_UID
import standin.BackendState.Companion.NOT_EXIST
import standin.BackendState.Companion.NO_PERMISSION
import standin.BackendState.Companion.TOKEN_EXPIRE

class HttpApi(private val state: BackendState) {

    class Reply(val code: Int, val data: JsonElement = JsonNull.INSTANCE, val message: String = "")

    private val gson = Gson()

    companion object {
        const val HISTORY_PAGE = 20
        const val MATCH_TIMEOUT_SECONDS = 30L
        const val MATCH_QUERY_SECONDS = 2L
        const val NEW_USER_MILLIS = 7 * 24 * 3600_000L
    }

    /** The JSON answer to one request of the app: path after "/api/", query, token and body. */
    /** The account part's paths (AccountApi.kt). */
    val account = AccountApi(state, this)

    /** The room membership paths (RoomMemberApi.kt) and the daily tasks' (TaskApi.kt). */
    val members = RoomMemberApi(state)
    val tasks = TaskApi(state)
    val followApi = FollowApi(state)
    val levels = LevelApi(state)
    val messageApi = MessageApi(state)
    val friendApi = FriendApi(state, this)
    val wallet = WalletApi(state)
    val store = StoreApi(state)
    val decorations = DecorationApi(state, store)
    val skinApi = SkinApi(state)
    val giftApi = GiftApi(state, wallet)
    val backpack = BackpackApi(state, store)
    val goodIdApi = GoodIdApi(state, backpack)
    /** The global headlines (HeadlineApi.kt). */
    val headlines = HeadlineApi(state, ::userJson)
    /** The room paths of RoomHttpService (RoomApi.kt). */
    val rooms = RoomApi(state)
    /** The profile part's paths (ProfileApi.kt). */
    val profileApi = ProfileApi(state, levels, rooms)
    val moments = MomentApi(state, this)
    val familyBoards = FamilyBoardApi(state)
    val ranks = RankApi(state, this)
    val search = SearchApi(state, this)
    val userReports = UserReportApi(state)
    val shareApi = ShareApi(state)
    val parties = PartyApi(state)
    /** The room games' paths (GameApi.kt). */
    val games = GameApi(state, wallet)
    /** A room's game: create, seats, start, leave, close (MelsaLorApi.kt). */
    val melsaLors = MelsaLorApi(state, wallet)
    /** The room task page's paths (RoomTaskApi.kt). */
    val roomTasks = RoomTaskApi(state, giftApi)
    /** The room PK's paths (RoomPkApi.kt). */
    val roomPks = RoomPkApi(state)
    /** The betting PK's paths (GalsaBexApi.kt). */
    val galsaBex = GalsaBexApi(state, backpack)
    val giftWishes = GiftWishApi(state, giftApi)
    val emotions = EmotionApi(state)
    /** The couple paths (CoupleApi.kt). */
    val coupleApi = CoupleApi(state)
    /** The mic charm PK's and the roulette's paths (RoomGameApi.kt). */
    val roomGames = RoomGameApi(state, wallet)
    val invites = InviteApi(state)
    /** The banners, global and room configs and invite rebates (OperationApi.kt). */
    val operation = OperationApi(state, ::userJson)
    /** The mic-grab game's paths (MicGrabApi.kt). */
    val micGrab = MicGrabApi(state)
    /** The treasure and custom gift paths (TreasureGiftApi.kt). */
    val treasureGifts = TreasureGiftApi(state)
    /** The room theme paths (ThemeApi.kt). */
    val themes = ThemeApi(state)
    /** The voice call match's paths and its calls (CallMatchApi.kt). */
    val callMatch = CallMatchApi(state, profileApi)
    /** The room support activity's partners (RoomSupportApi.kt). */
    val roomSupport = RoomSupportApi(state)
    /** The videos a video room can play (YoutubeApi.kt). */
    val youtube = YoutubeApi(state)
    /** The room rocket's senders, launches and rewards (RocketApi.kt). */
    val rocket = RocketApi(state, ::userJson)

    fun answer(method: String, path: String, url: HttpUrl, token: String?, body: String): String {
        if (path == "log/upload") return toJson(account.uploadLog(token, body))
        val json = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("body", it) } }
        account.answer(path, url, token, json)?.let { return toJson(it) }
        val reply = when (path) {
            "account/login" -> login(json)
            "account/refreshToken" -> state.refresh(json.str("refreshToken"))
                ?.let { Reply(200, gson.toJsonTree(it.token)) } ?: Reply(TOKEN_EXPIRE)
            else -> {
                val uid = state.uidOf(token) ?: return toJson(Reply(TOKEN_EXPIRE, message = "token expired"))
                signedIn(uid, method, path, url, json)
            }
        }
        return toJson(reply)
    }

    private fun signedIn(uid: Long, method: String, path: String, url: HttpUrl, json: JsonObject): Reply {
        val segments = path.split('/')
        return when {
            path.startsWith("user/getUserInfoByUid/") -> userInfo(uid, segments.last().toLongOrNull())
            path == "user/getUserInfoListByUid" -> Reply(200, JsonArray().apply {
                url.queryParameterValues("ids").flatMap { it.orEmpty().split(',') }.mapNotNull { it.trim().toLongOrNull() }
                    .mapNotNull { id -> state.profiles[id]?.let { id } }
                    .forEach { id -> add(JsonObject().apply { addProperty("uid", id); add("userInfo", userJson(uid, id)) }) }
            })
            path == "user/updateUserInfo" -> updateUser(uid, json)
            path == "user/follow" -> {
                val ok = state.follow(uid, json.long("uid"), json.long("followType") == 1L)
                if (ok) Reply(200) else Reply(INVALID_UID)
            }
            path == "user/getFollowCount" -> {
                val target = url.queryParameter("buid")?.toLongOrNull() ?: uid
                Reply(200, JsonObject().apply {
                    addProperty("followerNum", state.follows[target]?.size ?: 0)
                    addProperty("followedNum", state.fansOf(target).size)
                })
            }
            path == "user/getFollowings" -> Reply(200, JsonArray().apply {
                state.follows[uid].orEmpty().forEach { (id, ts) -> add(followJson(id, ts)) }
            })
            path == "user/getFans" -> Reply(200, JsonArray().apply {
                synchronized(state) { followApi.fansSeen[uid] = System.currentTimeMillis() }
                state.fansOf(uid).forEach { (id, ts) ->
                    add(followJson(id, ts).apply { addProperty("relation", if (state.isFollowing(uid, id)) 1 else 0) })
                }
            })
            path.startsWith("user/getUserRelationShip/") -> {
                val target = segments.last().toLongOrNull() ?: return Reply(INVALID_PARAM)
                Reply(200, JsonObject().apply {
                    addProperty("followed", state.isFollowing(uid, target))
                    addProperty("toBeFollowed", state.isFollowing(target, uid))
                })
            }
            path == "config/getGiftConfigById" -> {
                val gift = state.gifts[url.queryParameter("giftId")?.toLongOrNull()] ?: return Reply(NOT_EXIST)
                Reply(200, giftJson(gift))
            }
            path == "config/getGiftConfigByIds" -> Reply(200, JsonArray().apply {
                url.queryParameterValues("giftIds").flatMap { it.orEmpty().split(',') }
                    .mapNotNull { state.gifts[it.trim().toLongOrNull()] }.forEach { add(giftJson(it)) }
            })
            path == "gift/send" -> sendGift(uid, json)
            path == "im/commonMessage/getListByTypes" -> messageApi.commonMessages(uid, url)
            path == "message/sendMessage" -> {
                val peer = json.long("peerUid")
                val message = state.sendPrivate(uid, peer, json.str("message")) ?: return Reply(INVALID_PARAM)
                if (!account.hides(peer, message.body, private = true)) messageApi.push(peer, "URI_NEW_MESSAGE_NOTIFY", messageJson(message))
                Reply(200, JsonObject().apply {
                    add("newSession", sessionJson(message.sessionId, json.long("sessionReadOffsetMessageId")))
                })
            }
            path == "message/pullMsgHistory" -> {
                val sessionId = json.str("sessionId")
                if (!state.inSession(uid, sessionId)) return Reply(NO_PERMISSION)
                val older = synchronized(state) {
                    val offset = json.long("readOffset")
                    state.sessions[sessionId].orEmpty().filter { offset == 0L || it.messageId < offset }.takeLast(HISTORY_PAGE)
                }
                Reply(200, JsonObject().apply {
                    addProperty("sessionId", sessionId)
                    add("messages", JsonArray().apply { older.forEach { add(messageJson(it)) } })
                    addProperty("nextReadOffset", older.firstOrNull()?.messageId ?: 0L)
                })
            }
            path == "message/pullSessionNewMessageList" -> {
                val sessionId = json.str("sessionId")
                if (!state.inSession(uid, sessionId)) return Reply(NO_PERMISSION)
                Reply(200, JsonObject().apply {
                    add("messages", sessionJson(sessionId, json.long("sessionReadOffsetMessageId")))
                })
            }
            path == "match/startMatching" -> {
                val code = state.startMatching(uid, json.long("matchId"), json.get("matchFemaleOrMale")?.asBoolean ?: true)
                Reply(code)
            }
            path == "match/getMatchInfo" || path == "match/getMatchRecord" -> {
                val matchId = json.long("matchId")
                val matched = synchronized(state) { state.matches[uid to matchId] }
                Reply(200, if (matched == null) JsonNull.INSTANCE else JsonObject().apply {
                    addProperty("matchId", matchId)
                    addProperty("matchedUid", matched)
                    addProperty("matchedPhase", 1)
                })
            }
            path == "match/getMatchConfig" -> Reply(200, JsonObject().apply {
                addProperty("matchTimeutSeconds", MATCH_TIMEOUT_SECONDS)
                addProperty("matchQueryInterval", MATCH_QUERY_SECONDS)
                addProperty("matchChance", synchronized(state) { state.matchChances[uid] ?: BackendState.MATCH_CHANCES })
                addProperty("entranceVisible", true)
            })
            path == "config/getAnchorMessage" -> Reply(200, JsonArray().apply {
                synchronized(state) {
                    state.anchorMessages[uid].orEmpty().filter { it.replyCode == null }.forEach {
                        add(JsonObject().apply {
                            addProperty("messageId", it.messageId)
                            addProperty("messageType", it.messageType)
                            addProperty("templateMessage", 0)
                            addProperty("messageBody", it.body)
                            addProperty("messageTime", it.time)
                        })
                    }
                }
            })
            path == "config/replyAnchorMessage" -> synchronized(state) {
                val message = state.anchorMessages[uid]?.firstOrNull { it.messageId == json.long("messageId") }
                    ?: return Reply(NOT_EXIST)
                message.replyCode = json.long("replyCode").toInt()
                Reply(200)
            }
            path == "push/report_device_token" -> {
                synchronized(state) { state.deviceTokens[uid] = json.str("deviceToken") to json.str("platform") }
                Reply(200)
            }
            path == "config/reportUserLog" -> {
                synchronized(state) { state.logReports.getOrPut(uid) { ArrayList() }.add(json.long("seqid")) }
                Reply(200)
            }
            // Machine translation is an outside service: the stand-in hands the text back as it is.
            path == "translate" -> Reply(200, gson.toJsonTree(json.str("text")))
            path == "translate/multiLanguage" -> Reply(200, JsonArray().apply {
                json.getAsJsonArray("languages")?.forEach { language ->
                    add(JsonObject().apply {
                        addProperty("text", json.str("text"))
                        addProperty("language", language.asString)
                    })
                }
            })
            path == "translate/multiText" -> Reply(200, json)
            path == "family/createFamily" -> createFamily(uid, json)
            // The owner's change of the family: each field sent (name, declaration, joinMode) is kept.
            path == "family/updateFamily" -> synchronized(state) {
                val family = ownedFamily(uid) ?: return Reply(NO_PERMISSION)
                json.opt("name")?.let { name -> if (state.families.values.any { it.name == name && it !== family }) return Reply(FAMILY_DUPLICATE_NAME); family.name = name }
                json.opt("declaration")?.let { family.notice = it }
                json.long("joinMode").toInt().takeIf { it != 0 }?.let { family.joinMode = it }
                Reply(200, familyJson(uid, family))
            }
            path == "family/joinLeaveFamily" -> {
                val familyId = json.long("familyId")
                // A family whose owner reviews its members takes a join as a request (answered with no family).
                val family = state.families[familyId]
                if (json.long("opType") == 1L && family != null && family.joinMode == 2 && uid !in family.members) synchronized(state) {
                    if (family.applications.values.none { it.uid == uid && it.status == 1 }) {
                        val id = family.applications.size + 1
                        family.applications[id] = BackendState.FamilyApplication(id, uid, familyId)
                    }
                    return Reply(200)
                }
                val code = state.joinLeaveFamily(uid, familyId, json.long("opType") == 1L)
                if (code == 200) Reply(200, familyJson(uid, state.families.getValue(familyId))) else Reply(code)
            }
            // A member's invite reaches the friend as a family message (type 8, sub type 1) in their chat.
            path == "family/inviteFriends" -> {
                val family = state.families[json.long("familyId")] ?: return Reply(NOT_EXIST)
                if (uid !in family.members) return Reply(NO_PERMISSION)
                val content = JsonObject().apply { addProperty("familyId", family.familyId); addProperty("familyName", family.name) }
                val body = JsonObject().apply { addProperty("type", 8); addProperty("subtype", 1); addProperty("content", content.toString()) }
                state.sendPrivate(uid, json.long("invitee"), body.toString()) ?: return Reply(INVALID_PARAM)
                Reply(200)
            }
            path == "user/reportLocation" -> {
                state.profiles[uid]?.location = json.get("latitude").asDouble to json.get("longitude").asDouble
                Reply(200)
            }
            path == "family/getApplyJoinFamilyNum" ->
                Reply(200, JsonPrimitive(ownedFamily(uid)?.applications?.values?.count { it.status == 1 } ?: 0))
            path == "family/getApplyJoinFamilyRecords" -> {
                val family = ownedFamily(uid) ?: return Reply(NO_PERMISSION)
                Reply(200, JsonObject().apply {
                    add("records", JsonArray().apply {
                        family.applications.values.reversed().forEach { application ->
                            add(JsonObject().apply {
                                addProperty("id", application.id)
                                addProperty("uid", application.uid)
                                addProperty("familyId", application.familyId)
                                addProperty("status", application.status)
                                add("userInfo", userJson(uid, application.uid))
                            })
                        }
                    })
                })
            }
            // The owner passes (1) or rejects (2) a request; a passed one makes its user a member.
            path == "family/adminReview" -> synchronized(state) {
                val application = ownedFamily(uid)?.applications?.get(json.long("id").toInt())
                if (application == null || application.status != 1) return Reply(NOT_EXIST)
                if (json.long("status") == 1L) {
                    val code = state.joinLeaveFamily(application.uid, application.familyId, true)
                    if (code != 200) return Reply(code)
                    application.status = 2
                } else {
                    application.status = 3
                }
                Reply(200)
            }
            // The user's points in his family by day, newest first: the coins of the gifts he sent (type 1) and received (type 2).
            path == "family/getUserFamilyDailyPoints" -> synchronized(state) {
                val days = state.families[state.profiles[uid]?.familyId]?.dailyPoints?.get(uid).orEmpty()
                Reply(200, JsonArray().apply {
                    days.entries.reversed().forEach { (date, points) ->
                        add(JsonObject().apply { addProperty("date", date); add("type2Points", JsonObject().apply { points.forEach { (type, p) -> addProperty("$type", p) } }) })
                    }
                })
            }
            path == "family/getFamilyMemberList" -> {
                val family = state.families[url.queryParameter("familyId")?.toLongOrNull()] ?: return Reply(NOT_EXIST)
                Reply(200, JsonArray().apply { synchronized(state) { family.members.toList() }.forEach { add(userJson(uid, it)) } })
            }
            path == "family/getFamilyMembers" -> {
                val family = state.families[url.queryParameter("familyId")?.toLongOrNull()] ?: return Reply(NOT_EXIST)
                val scores = synchronized(state) { family.memberScores[url.queryParameter("boardType")?.toIntOrNull()].orEmpty() }
                Reply(200, JsonArray().apply {
                    synchronized(state) { family.members.toList() }.forEach {
                        add(JsonObject().apply { add("userInfo", userJson(uid, it)); addProperty("score", scores[it] ?: 0L) })
                    }
                })
            }
            path == "family/getUserFamilyInfo" -> {
                val familyId = url.queryParameter("familyId")?.toLongOrNull()
                    ?: url.queryParameter("toUid")?.toLongOrNull()?.let { state.profiles[it]?.familyId }
                val family = state.families[familyId] ?: return Reply(NOT_EXIST)
                Reply(200, familyJson(uid, family))
            }
            else -> members.answer(uid, path, url, json) ?: tasks.answer(uid, path, url, json) ?: followApi.answer(uid, path, url, json) ?: wallet.answer(uid, path, url, json) ?: store.answer(uid, path, url, json)
                ?: decorations.answer(uid, path, url)
                ?: profileApi.answer(uid, path, url, json) ?: levels.answer(uid, path, url, json)
                ?: messageApi.answer(uid, path, json) ?: friendApi.answer(uid, path, url, json) ?: moments.answer(uid, path, url, json) ?: familyBoards.answer(uid, path, url, json)
                ?: ranks.answer(uid, path, url, json) ?: giftApi.answer(uid, path, url) ?: backpack.answer(uid, path, url, json)
                ?: goodIdApi.answer(uid, path, url, json)
                ?: search.answer(uid, path, url) ?: userReports.answer(uid, path, url, json) ?: shareApi.answer(uid, path, json)
                ?: parties.answer(uid, path, url, json) ?: games.answer(uid, path, url, json) ?: melsaLors.answer(uid, path, json)
                ?: roomTasks.answer(uid, path, json)
                ?: parties.answer(uid, path, url, json) ?: games.answer(uid, path, url, json)
                ?: roomTasks.answer(uid, path, json) ?: callMatch.answer(uid, path, url, json) ?: roomSupport.answer(uid, path, json)
                ?: giftWishes.answer(uid, path, url, json)
                ?: skinApi.answer(uid, path, url)
                ?: giftWishes.answer(uid, path, url, json) ?: invites.answer(uid, path, json)
                ?: themes.answer(uid, path, json)
                ?: rooms.answer(uid, path, url, json)
                ?: roomPks.answer(uid, path, url, json) ?: galsaBex.answer(uid, path, url, json)
                ?: coupleApi.answer(uid, path, url, json)
                ?: roomGames.answer(uid, path, url, json)
                ?: micGrab.answer(uid, path, url, json)
                ?: treasureGifts.answer(uid, path, json)
                ?: youtube.answer(path, json)
                ?: emotions.answer(uid, path, url, json)
                ?: operation.answer(uid, path, url, json)
                ?: rocket.answer(uid, path, url, json)
                ?: Reply(404, message = "$method $path is not served by the stand-in")
        }
    }

    private fun login(json: JsonObject): Reply {
        val accessToken = json.str("accessToken")
        if (accessToken.isEmpty()) return Reply(INVALID_PARAM, message = "no access token")
        val account = state.login(accessToken)
        return Reply(200, JsonObject().apply {
            addProperty("token", account.token)
            addProperty("refreshToken", account.refreshToken)
            add("userInfo", userJson(account.uid, account.uid))
            addProperty("reason", "")
            addProperty("expire", System.currentTimeMillis() + 7L * 24 * 3600 * 1000)
        })
    }

    private fun userInfo(uid: Long, target: Long?): Reply {
        if (target == null || state.profiles[target] == null) return Reply(INVALID_UID)
        return Reply(200, userJson(uid, target))
    }

    private fun updateUser(uid: Long, json: JsonObject): Reply {
        val profile = state.profiles.getValue(uid)
        synchronized(state) {
            json.opt("name")?.let { profile.name = it }
            json.opt("url")?.let { profile.url = it }
            json.opt("url")?.let { profileApi.pictureSet(uid, ProfileApi.AVATAR, it) }
            if (json.has("birthday")) profile.birthday = json.long("birthday")
            json.opt("profile")?.let { profile.profile = it }
            json.opt("photoWall")?.let { profile.photoWall = it }
            json.opt("personalCover")?.let { profile.personalCover = it }
            if (json.has("constellation") && !json.get("constellation").isJsonNull) profile.constellation = json.long("constellation").toInt()
            json.opt("country")?.let { profile.country = it }
            if (json.has("gender")) profile.gender = json.long("gender").toInt()
        }
        return Reply(200, userJson(uid, uid))
    }

    private fun sendGift(uid: Long, json: JsonObject): Reply {
        val toUids = json.getAsJsonArray("toUids")?.map { it.asLong }.orEmpty()
        if (toUids.isEmpty()) return Reply(INVALID_PARAM)
        val giftId = json.long("giftId")
        val count = json.long("count").toInt()
        val gift = state.gifts[giftId] ?: return Reply(INVALID_PARAM)
        val sender = state.profiles.getValue(uid)
        synchronized(state) {
            if (sender.coins < gift.price * count * toUids.size) return Reply(CURRENCY_NOT_ENOUGH)
            toUids.forEach { to -> state.sendGift(uid, to, giftId, count).let { if (it != 200) return Reply(it) } }
            state.rooms[json.long("roomId")]?.contributions?.merge(uid, gift.price * count * toUids.size, Long::plus)
        }
        giftApi.sent(uid, toUids, giftId, count, json.long("roomId"))
        headlines.giftSent(uid, toUids, gift, count, json.long("roomId"))
        giftWishes.gifted(toUids, giftId, json.long("roomId"))
        coupleApi.gifted(uid, toUids, gift.price * count)
        familyBoards.gifted(uid, toUids, json.long("roomId"), gift.price * count)
        treasureGifts.gifted(uid, json.long("roomId"), giftId, count)
        roomPks.gifted(json.long("roomId"), toUids, gift.price * count)
        galsaBex.gifted(toUids, gift.price * count)
        roomGames.gifted(json.long("roomId"), toUids, gift.price * count)
        rocket.gifted(uid, json.long("roomId"), gift.price * count * toUids.size)
        return Reply(200, JsonObject().apply {
            addProperty("giftId", giftId)
            addProperty("count", count)
            addProperty("coins", sender.coins)
        })
    }

    private fun createFamily(uid: Long, json: JsonObject): Reply {
        val name = json.str("name")
        if (name.isEmpty()) return Reply(INVALID_PARAM)
        synchronized(state) {
            if (state.families.values.any { it.name == name }) return Reply(FAMILY_DUPLICATE_NAME)
            val family = state.createFamily(uid, name, json.str("declaration")) ?: return Reply(FAMILY_ALREADY_HAD)
            family.joinMode = json.long("joinMode").toInt().takeIf { it != 0 } ?: 1
            return Reply(200, familyJson(uid, family))
        }
    }

    fun userJson(viewer: Long, uid: Long): JsonObject = synchronized(state) {
        val p = state.profiles.getValue(uid)
        JsonObject().apply {
            addProperty("uid", p.uid)
            addProperty("name", p.name)
            addProperty("url", p.url)
            addProperty("gender", p.gender)
            addProperty("birthday", p.birthday)
            addProperty("country", p.country)
            addProperty("region", p.region)
            addProperty("profile", p.profile)
            addProperty("photoWall", p.photoWall)
            addProperty("personalCover", p.personalCover)
            p.constellation?.let { addProperty("constellation", it) }
            addProperty("level", p.level)
            addProperty("registerTs", p.registerTs)
            // Every account here is an ordinary one (no official or robot); it is new for its first week.
            addProperty("accountType", 1)
            addProperty("showNewTag", System.currentTimeMillis() - p.registerTs < NEW_USER_MILLIS)
            addProperty("isFollow", state.isFollowing(viewer, uid))
            addProperty("isFamilyOwner", state.families[p.familyId]?.ownerUid == uid)
            state.families[p.familyId]?.let {
                add("familyInfo", JsonObject().apply { addProperty("id", it.familyId); addProperty("isOwner", it.ownerUid == uid); addProperty("familyLevel", it.level) })
            }
            backpack.goodIds[uid]?.let { goodId -> add("goodIdInfo", JsonObject().apply { addProperty("goodId", goodId); addProperty("uid", uid) }) }
            if (viewer == uid) {
                addProperty("coins", p.coins)
                addProperty("diamonds", p.diamonds)
            }
        }
    }

    /** A session with its messages after the read offset. */
    private fun sessionJson(sessionId: String, readOffset: Long) = synchronized(state) {
        val messages = state.sessions[sessionId].orEmpty().filter { it.messageId > readOffset }
        JsonObject().apply {
            addProperty("sessionId", sessionId)
            addProperty("sessionReadOffsetMessageId", readOffset)
            addProperty("sessionLatestReadMessageId", messages.lastOrNull()?.messageId ?: readOffset)
            addProperty("sessionLatestOfficial1V1ReadMessageId", 0L)
            add("messages", JsonArray().apply { messages.forEach { add(messageJson(it)) } })
        }
    }

    private fun messageJson(message: BackendState.PrivateMessage) = JsonObject().apply {
        addProperty("messageId", message.messageId)
        addProperty("sessionId", message.sessionId)
        addProperty("uid", message.fromUid)
        addProperty("messageBody", message.body)
        addProperty("messageTime", message.ts)
    }

    private fun followJson(uid: Long, ts: Long) = JsonObject().apply {
        val p = state.profiles.getValue(uid)
        addProperty("uid", uid.toString())
        addProperty("name", p.name)
        addProperty("url", p.url)
        addProperty("level", p.level)
        addProperty("ts", ts / 1000)
    }

    private fun giftJson(gift: BackendState.Gift) = JsonObject().apply {
        addProperty("resourceId", gift.id)
        addProperty("name", gift.name)
        addProperty("price", gift.price)
    }


    /** A family as the app's FamilyInfo reads it (with the [viewer]'s place in it) and its members. */
    private fun familyJson(viewer: Long, family: BackendState.Family) = synchronized(state) {
        JsonObject().apply {
            addProperty("id", family.familyId)
            addProperty("memberNum", family.members.size)
            addProperty("memberNumLimit", BackendState.FAMILY_MEMBER_LIMIT)
            addProperty("familyLevel", family.level)
            addProperty("isOwner", family.ownerUid == viewer)
            addProperty("isJoined", viewer in family.members)
            addProperty("familyId", family.familyId)
            addProperty("name", family.name)
            addProperty("notice", family.notice)
            addProperty("declaration", family.notice)
            addProperty("ownerUid", family.ownerUid)
            addProperty("memberCount", family.members.size)
            add("memberUids", JsonArray().apply { family.members.forEach { add(it) } })
        }
    }

    /** The family that [uid] owns. */
    private fun ownedFamily(uid: Long) = synchronized(state) { state.families.values.firstOrNull { it.ownerUid == uid } }

    fun gsonTree(value: Any): JsonElement = gson.toJsonTree(value)

    private fun toJson(reply: Reply): String = JsonObject().apply {
        addProperty("code", reply.code)
        addProperty("message", reply.message)
        add("data", reply.data)
    }.toString()

    private fun JsonObject.opt(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.str(key: String): String = opt(key).orEmpty()

    private fun JsonObject.long(key: String): Long = get(key)?.takeIf { !it.isJsonNull }?.asLong ?: 0L
}
