// Stand-in for the app's backend server (which can't be had): the in-memory state of the
// stand-in server in this folder. Every answer of HttpApi and SocketApi is computed here from
// what was stored or sent before.
package standin

import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.profile.data.Gender
import java.util.concurrent.atomic.AtomicLong

class BackendState {

    class Account(val uid: Long, val accessToken: String, var token: String, var refreshToken: String) {
        /** The token before the last refresh: requests already sent with it still pass. */
        var previousToken = ""
    }

    class Profile(val uid: Long) {
        var name = "user$uid"
        var url = ""
        /** Unset (the app's Gender.NO_INIT) until the user picks one while registering. */
        var gender = Gender.NO_INIT.gender
        /** Birthday in milliseconds; 0 until set. */
        var birthday = 0L
        var country = ""
        var region = ""
        var profile = ""
        /** The photo wall: a JSON list of the photos' URLs, as the app sends it. */
        var photoWall = ""
        /** The user page's cover image, as the app uploaded it. */
        var personalCover = ""
        /** The star sign's id; null until the user picks one. */
        var constellation: Int? = null
        var level = 1
        var coins = 0L
        var diamonds = 0L
        /** The coins this user has spent on gifts (the top-gifters board's score). */
        var coinsSent = 0L
        /** Each change of the coins that a gift, a good or an exchange made, oldest first. */
        val coinRecords = mutableListOf<CoinRecord>()
        /** Each change of the diamonds that an exchange made, oldest first (gifts are GiftApi's receipts). */
        val diamondRecords = mutableListOf<CoinRecord>()

        /** Adds [amount] (less than 0 when spent) to the coins and records it. */
        fun changeCoins(amount: Long, reason: String) {
            coins += amount
            coinRecords += CoinRecord(amount, coins, reason, System.currentTimeMillis())
        }
        val registerTs = System.currentTimeMillis()
        var familyId = 0L
        /** Latitude and longitude that the app last reported. */
        var location: Pair<Double, Double>? = null
    }

    /** A change of a user's coins: [amount], the [balance] after it, what for and when. */
    class CoinRecord(val amount: Long, val balance: Long, val reason: String, val ts: Long)

    class Room(val roomId: Long, val ownerUid: Long, var name: String, seatCount: Int) {
        val members = LinkedHashSet<Long>()
        /** Seat index to the uid on it, 0 when the seat is free; locked seats take no one. The owner's seat is his alone. */
        val seats = (listOf(OWNER_SEAT) + (1..seatCount)).associateWith { 0L }.toMutableMap()
        val lockedSeats = HashSet<Int>()
        /** Seats whose microphone is closed, by a manager (mute) or by the one on it (mic off). */
        val mutedSeats = HashSet<Int>()
        var micVersion = 0L
        val messages = ArrayList<Message>()
        var picUrl = ""
        val admins = LinkedHashSet<Long>()
        /** The room's settings by config type (the welcome message, ...), its mic mode and layout by kind. */
        val configs = HashMap<Int, String>()
        val micModes = LinkedHashMap<String, Int>()
        /** Coins that each member spent on gifts here, for the room's rank board. */
        val contributions = HashMap<Long, Long>()
        /** The image and the dynamic resource of the theme on the room (ThemeApi). */
        var themeImg = ""
        var themeDynamicResource = ""
    }

    class Message(val fromUid: Long, val roomId: Long, val type: String, val content: String, val ts: Long)

    /** A private message of a session between two users. */
    class PrivateMessage(val messageId: Long, val sessionId: String, val fromUid: Long, val body: String, val ts: Long)

    class AnchorMessage(val messageId: Long, val messageType: Int, val body: String, val time: Long) {
        var replyCode: Int? = null
    }

    class Gift(val id: Long, val name: String, val price: Long)

    /** A store good; [type] is the app's StoreGoodType value (1 frame, 2 entrance effect, 4 ring), [storeType] its store's StoreType (0 the store, 1 the love store). */
    class Goods(val id: Long, val name: String, val price: Long, val type: Int, val storeType: Int = 0)

    class Family(val familyId: Long, var name: String, val ownerUid: Long, var notice: String) {
        val members = LinkedHashSet<Long>()
        /** The family's score on each rank board, by the board's type (1 day, 2 week, 3 season). */
        val scores = HashMap<Int, Long>()
        /** Each member's contribution on each board, by the board's type, then the member's uid. */
        val memberScores = HashMap<Int, HashMap<Long, Long>>()
        /** Each member's points by day (yyyy-MM-dd), by the app's FamilySeasonScoreType (1 gifts sent, 2 gifts received). */
        val dailyPoints = HashMap<Long, java.util.TreeMap<String, HashMap<Int, Long>>>()

        /** A member's gift of [coins], sent or received ([type]): his contribution and the family's score on each board, and his points of the day. */
        fun contribute(uid: Long, coins: Long, type: Int) {
            // 0 is the board the family page's contribution tab asks for.
            for (board in 0..3) {
                scores[board] = (scores[board] ?: 0L) + coins
                memberScores.getOrPut(board) { HashMap() }.merge(uid, coins, Long::plus)
            }
            dailyPoints.getOrPut(uid) { java.util.TreeMap() }.getOrPut(java.time.LocalDate.now().toString()) { HashMap() }.merge(type, coins, Long::plus)
        }
        /** How it takes members (the app's FamilyJoinMode: 1 at once, 2 the owner reviews each request). */
        var joinMode = 1
        var level = 0
        /** The requests to join it, by id. */
        val applications = LinkedHashMap<Int, FamilyApplication>()
    }

    /** A request to join a family; [status] is the app's FamilyApplyStatus (1 waits, 2 passed, 3 rejected). */
    class FamilyApplication(val id: Int, val uid: Long, val familyId: Long, var status: Int = 1)

    private val ids = AtomicLong(100000L)
    val accounts = HashMap<Long, Account>()
    val profiles = HashMap<Long, Profile>()
    /** uid to the uids that user follows, with the time of each follow. */
    val follows = HashMap<Long, LinkedHashMap<Long, Long>>()
    val rooms = HashMap<Long, Room>()
    val gifts = LinkedHashMap<Long, Gift>()
    val goods = LinkedHashMap<Long, Goods>()
    /** uid to the goods that user owns. */
    val ownedGoods = HashMap<Long, MutableSet<Long>>()
    /** (uid, goodsId) to the time that user got the good. */
    val goodsObtained = HashMap<Pair<Long, Long>, Long>()
    val families = HashMap<Long, Family>()
    /** The users who have been in a family (created or joined one): a first join's rewards are given once. */
    val familyMembersEver = HashSet<Long>()
    /** Session id ("smallerUid_largerUid") to its private messages, oldest first. */
    val sessions = HashMap<String, MutableList<PrivateMessage>>()
    /** Chat matching: each user's chances left, the users waiting, and the matches made. */
    val matchChances = HashMap<Long, Int>()
    val matchWaiting = LinkedHashMap<Long, Pair<Long, Boolean>>()
    val matches = HashMap<Pair<Long, Long>, Long>()
    /** uid to the messages that operators sent that user as an anchor. */
    val anchorMessages = HashMap<Long, MutableList<AnchorMessage>>()
    /** uid to the push token of that user's device, and its platform. */
    val deviceTokens = HashMap<Long, Pair<String, String>>()
    /** uid to the seqids of the logs that user reported. */
    val logReports = HashMap<Long, MutableList<Long>>()
    /** uid to that user's common messages (im/commonMessage): a received gift's notice, ... */
    val commonMessages = HashMap<Long, MutableList<CommonMessage>>()
    /** uid to the activity rewards the officials gave that user, oldest first (JSON as the app reads it). */
    val activityRewards = HashMap<Long, MutableList<com.google.gson.JsonObject>>()

    /** A common message: [type] is the app's CommonMessageType code, [content] its JSON. */
    class CommonMessage(val id: Long, val type: Int, val content: String, val time: Long)

    init {
        listOf(Gift(1, "rose", 10), Gift(2, "car", 1000), Gift(3, "castle", 10000)).forEach { gifts[it.id] = it }
        listOf(Goods(11, "frame", 300, 1), Goods(12, "entrance", 800, 2)).forEach { goods[it.id] = it }
        listOf(Goods(41, "love frame", 500, 1, 1), Goods(42, "love entrance", 900, 2, 1), Goods(43, "silver ring", 2000, 4, 1), Goods(44, "gold ring", 5000, 4, 1)).forEach { goods[it.id] = it }
    }

    fun nextId(): Long = ids.incrementAndGet()

    fun sessionId(uid: Long, peer: Long): String = "${minOf(uid, peer)}_${maxOf(uid, peer)}"

    fun inSession(uid: Long, sessionId: String): Boolean = sessionId.split('_').contains(uid.toString())

    @Synchronized
    fun sendPrivate(uid: Long, peer: Long, body: String): PrivateMessage? {
        if (peer == uid || profiles[peer] == null || body.isEmpty()) return null
        val id = sessionId(uid, peer)
        return PrivateMessage(nextId(), id, uid, body, System.currentTimeMillis())
            .also { sessions.getOrPut(id) { ArrayList() }.add(it) }
    }

    /**
     * Starts a chat match: takes one chance, then pairs the user with the first one waiting whose
     * gender each of them asked for (0 female, 1 male), or leaves the user waiting.
     */
    @Synchronized
    fun startMatching(uid: Long, matchId: Long, wantFemale: Boolean): Int {
        val chances = matchChances.getOrPut(uid) { MATCH_CHANCES }
        if (chances <= 0) return ServerCode.NO_CHANCE_TO_MATCH.code
        matchChances[uid] = chances - 1
        val gender = profiles[uid]?.gender ?: return INVALID_UID
        val peer = matchWaiting.entries.firstOrNull { (other, wait) ->
            other != uid && (profiles[other]?.gender == 0) == wantFemale && (gender == 0) == wait.second
        }
        if (peer == null) {
            matchWaiting[uid] = matchId to wantFemale
        } else {
            matchWaiting.remove(peer.key)
            matches[uid to matchId] = peer.key
            matches[peer.key to peer.value.first] = uid
        }
        return 200
    }

    /** An operator's message to an anchor, as the server's admin side sends it. */
    @Synchronized
    fun sendAnchorMessage(uid: Long, messageType: Int, body: String): AnchorMessage =
        AnchorMessage(nextId(), messageType, body, System.currentTimeMillis())
            .also { anchorMessages.getOrPut(uid) { ArrayList() }.add(it) }

    /** Signs in with a sign-in service's access token: the same token always gives the same user. */
    @Synchronized
    fun login(accessToken: String): Account {
        val account = accounts.values.firstOrNull { it.accessToken == accessToken }
            ?: Account(nextId(), accessToken, "", "").also {
                accounts[it.uid] = it
                profiles[it.uid] = Profile(it.uid).apply { coins = NEW_USER_COINS }
            }
        account.token = "t-${account.uid}-${nextId()}"
        account.refreshToken = "r-${account.uid}-${nextId()}"
        return account
    }

    @Synchronized
    fun refresh(refreshToken: String): Account? {
        val account = accounts.values.firstOrNull { it.refreshToken == refreshToken } ?: return null
        account.previousToken = account.token
        account.token = "t-${account.uid}-${nextId()}"
        return account
    }

    @Synchronized
    fun uidOf(token: String?): Long? =
        accounts.values.firstOrNull { !token.isNullOrEmpty() && (it.token == token || it.previousToken == token) }?.uid

    @Synchronized
    fun follow(uid: Long, target: Long, follow: Boolean): Boolean {
        if (target == uid || profiles[target] == null) return false
        val list = follows.getOrPut(uid) { LinkedHashMap() }
        if (follow) list[target] = System.currentTimeMillis() else list.remove(target)
        return true
    }

    @Synchronized
    fun isFollowing(uid: Long, target: Long): Boolean = follows[uid]?.containsKey(target) == true

    @Synchronized
    fun fansOf(uid: Long): List<Pair<Long, Long>> =
        follows.mapNotNull { (fan, list) -> list[uid]?.let { fan to it } }

    /** Each user has one room, made on first join, with the owner's seat (the owner on it) and 8 mic seats. */
    @Synchronized
    fun roomOrCreate(roomId: Long): Room? {
        rooms[roomId]?.let { return it }
        val owner = profiles[roomId] ?: return null
        return Room(roomId, owner.uid, "${owner.name}'s room", 8).also { rooms[roomId] = it }
    }

    @Synchronized
    fun join(uid: Long, roomId: Long): Room? {
        val room = roomOrCreate(roomId) ?: return null
        rooms.values.filter { it !== room && uid in it.members }.forEach { leave(uid, it.roomId) }
        room.members.add(uid)
        if (uid == room.ownerUid && room.seats[OWNER_SEAT] == 0L && uid !in room.seats.values) {
            room.seats[OWNER_SEAT] = uid
            room.micVersion++
        }
        return room
    }

    @Synchronized
    fun leave(uid: Long, roomId: Long): Room? {
        val room = rooms[roomId] ?: return null
        room.members.remove(uid)
        room.seats.entries.filter { it.value == uid }.forEach { it.setValue(0L); room.mutedSeats.remove(it.key); room.micVersion++ }
        return room
    }

    @Synchronized
    fun roomOf(uid: Long): Room? = rooms.values.firstOrNull { uid in it.members }

    /**
     * A mic operation in a room (the app's MicOperate codes): invite (8) and mic on (0) take a free
     * seat (on a room of invited mode, only the owner's and admins' invites), listen (7) and mic off
     * (1) leave one, lock (2) and unlock (3) are the owner's, mute (4) and unmute (5) a manager's.
     * Returns the error code, or 200.
     */
    @Synchronized
    fun micOperate(uid: Long, roomId: Long, operation: Long, seat: Int, target: Long = uid): Int {
        val room = rooms[roomId] ?: return NOT_EXIST
        if (uid !in room.members) return NO_PERMISSION
        if (seat !in room.seats) return INVALID_PARAM
        when (operation) {
            MIC_UP, MIC_OPEN -> {
                // The owner and admins invite others; anyone else takes a seat only for themself.
                if (target != uid && uid != room.ownerUid && uid !in room.admins) return NO_PERMISSION
                // A room on invited mode ("0") seats only whom its owner or admins seat.
                if (room.configs[GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value] == "0" && uid != room.ownerUid && uid !in room.admins) {
                    return ServerCode.ROOM_MIC_ONLY_PERMIT_INVITE.code
                }
                if (target !in room.members) return INVALID_UID
                if (seat == OWNER_SEAT && target != room.ownerUid) return NO_PERMISSION
                if (seat in room.lockedSeats) return MIC_UNABLE
                if (room.seats[seat] != 0L) return MIC_UNABLE
                room.seats.entries.filter { it.value == target }.forEach { it.setValue(0L) }
                room.seats[seat] = target
            }
            MIC_DOWN, MIC_CLOSE -> {
                if (room.seats[seat] != uid && uid != room.ownerUid && uid !in room.admins) return NO_PERMISSION
                room.seats[seat] = 0L
                room.mutedSeats.remove(seat)
            }
            MIC_LOCK, MIC_UNLOCK -> {
                if (uid != room.ownerUid) return NO_PERMISSION
                if (operation == MIC_LOCK) {
                    room.seats[seat] = 0L
                    room.lockedSeats.add(seat)
                } else {
                    room.lockedSeats.remove(seat)
                }
            }
            MIC_MUTE, MIC_UNMUTE -> {
                if (uid != room.ownerUid && uid !in room.admins) return NO_PERMISSION
                if (operation == MIC_MUTE) room.mutedSeats.add(seat) else room.mutedSeats.remove(seat)
            }
            else -> return INVALID_PARAM
        }
        room.micVersion++
        return 200
    }

    @Synchronized
    fun sendRoomText(uid: Long, roomId: Long, type: String, content: String, ts: Long): Message? {
        val room = rooms[roomId] ?: return null
        if (uid !in room.members) return null
        return Message(uid, roomId, type, content, ts).also { room.messages.add(it) }
    }

    /** Moves a gift's price times count from the sender's coins to the receiver's diamonds, and into each one's family's contribution. */
    @Synchronized
    fun sendGift(uid: Long, toUid: Long, giftId: Long, count: Int): Int {
        val gift = gifts[giftId] ?: return INVALID_PARAM
        val sender = profiles[uid] ?: return INVALID_UID
        val receiver = profiles[toUid] ?: return INVALID_UID
        if (count <= 0) return INVALID_PARAM
        val cost = gift.price * count
        if (sender.coins < cost) return CURRENCY_NOT_ENOUGH
        sender.changeCoins(-cost, "gift ${gift.name}")
        sender.coinsSent += cost
        receiver.diamonds += cost
        families[sender.familyId]?.contribute(uid, cost, 1)
        families[receiver.familyId]?.contribute(toUid, cost, 2)
        commonMessages.getOrPut(toUid) { ArrayList() }.add(CommonMessage(nextId(), GIFT_NOTICE, com.google.gson.JsonObject().apply {
            addProperty("avatar", sender.url); addProperty("goodsId", giftId); addProperty("goodsImg", "")
            addProperty("uid", uid); addProperty("name", sender.name); addProperty("num", count)
        }.toString(), System.currentTimeMillis()))
        return 200
    }

    @Synchronized
    fun buyGoods(uid: Long, goodsId: Long): Int {
        val item = goods[goodsId] ?: return NOT_EXIST
        val buyer = profiles[uid] ?: return INVALID_UID
        if (buyer.coins < item.price) return CURRENCY_NOT_ENOUGH
        buyer.changeCoins(-item.price, "goods ${item.name}")
        own(uid, goodsId)
        return 200
    }

    /** Gives [uid] the good [goodsId], noting when. */
    @Synchronized
    fun own(uid: Long, goodsId: Long) {
        if (ownedGoods.getOrPut(uid) { LinkedHashSet() }.add(goodsId)) goodsObtained[uid to goodsId] = System.currentTimeMillis()
    }

    @Synchronized
    fun createFamily(uid: Long, name: String, notice: String): Family? {
        val owner = profiles[uid] ?: return null
        if (owner.familyId != 0L || families.values.any { it.name == name }) return null
        val family = Family(nextId(), name, uid, notice)
        family.members.add(uid)
        families[family.familyId] = family
        owner.familyId = family.familyId
        familyMembersEver.add(uid)
        return family
    }

    /** Joins (true) or leaves (false) a family; the owner can't leave. A user's first join gives him [FIRST_JOIN_COINS] and the good [FIRST_JOIN_GOODS]. */
    @Synchronized
    fun joinLeaveFamily(uid: Long, familyId: Long, join: Boolean): Int {
        val family = families[familyId] ?: return NOT_EXIST
        val user = profiles[uid] ?: return INVALID_UID
        if (join) {
            if (user.familyId != 0L) return FAMILY_ALREADY_HAD
            if (family.members.size >= FAMILY_MEMBER_LIMIT) return ServerCode.FAMILY_MEMBER_OVER_LIMIT.code
            family.members.add(uid)
            user.familyId = familyId
            if (familyMembersEver.add(uid)) {
                user.changeCoins(FIRST_JOIN_COINS, "first family join")
                own(uid, FIRST_JOIN_GOODS)
            }
        } else {
            if (uid == family.ownerUid || user.familyId != familyId) return NO_PERMISSION
            family.members.remove(uid)
            user.familyId = 0L
        }
        return 200
    }

    companion object {
        const val NEW_USER_COINS = 1000L
        /** The members a family takes at most (the stand-in's choice). */
        const val FAMILY_MEMBER_LIMIT = 50
        /** A user's first join of a family gives these coins and this good (the frame): the server's configuration. */
        const val FIRST_JOIN_COINS = 100L
        const val FIRST_JOIN_GOODS = 11L
        const val MATCH_CHANCES = 10
        /** CommonMessageType.GiftNotice's code. */
        const val GIFT_NOTICE = 1
        /** The owner's seat's index (the app's MicIndex.OWNER). */
        const val OWNER_SEAT = 127
        // The mic operations as the app's MicOperate codes them: invite onto a seat, listen (leave it), lock, unlock,
        // a manager's mute and unmute, mic on and off (take and leave a seat).
        val MIC_UP = MicOperate.MIC_INVITE.op
        val MIC_DOWN = MicOperate.MIC_LISTEN.op
        val MIC_LOCK = MicOperate.MIC_LOCK.op
        val MIC_UNLOCK = MicOperate.MIC_UN_LOCK.op
        val MIC_MUTE = MicOperate.MIC_MUTE.op
        val MIC_UNMUTE = MicOperate.MIC_UN_MUTE.op
        val MIC_CLOSE = MicOperate.MIC_OFF.op
        val MIC_OPEN = MicOperate.MIC_ON.op

        // The server's refusal codes: the ones the app's ServerCode names.
        val TOKEN_EXPIRE = ServerCode.TOKEN_EXPIRE.code
        val NOT_EXIST = ServerCode.NO_EXIST.code
        val NO_PERMISSION = ServerCode.NO_PERMISSION.code
        val INVALID_PARAM = ServerCode.INVALID_PARAM.code
        val INVALID_UID = ServerCode.INVALID_UID.code
        val MIC_UNABLE = ServerCode.ROOM_MIC_UNABLE.code
        val CURRENCY_NOT_ENOUGH = ServerCode.CURRENCY_NOT_ENOUGH.code
        val FAMILY_ALREADY_HAD = ServerCode.FAMILY_ALREADY_HAD.code
        val FAMILY_DUPLICATE_NAME = ServerCode.FAMILY_DUPLICATE_NAME.code
    }
}
