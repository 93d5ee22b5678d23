// Stand-in for the app's backend server (which can't be had): the account part's HTTP paths
// (phone, mail, Google and Facebook login, verify codes, passwords, mail binding, feedback, sensitive words, room-list
// region, the countries' config, block list, log upload, a super admin's penalties and reports), answered from AccountApi's own state next to BackendState. Verify codes
// that the server would send by SMS or mail are kept in sentCodes, where a run or test reads them.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.lanlatix.weparty.module.common.network.data.ServerCode
import okhttp3.HttpUrl
import java.util.Base64
import java.util.Locale
import kotlin.random.Random

class AccountApi(private val state: BackendState, private val http: HttpApi) {

    class Login(val uid: Long, var password: String = "")

    /** A country's config as config/getCountryConfig hands it out; a change is to raise [version]. */
    class CountryConfig(val resourceId: Int, val code: String, var hot: Boolean, var version: Int = 1)

    /** Phone number (digits) or mail to the account that logs in with it. */
    val phones = HashMap<String, Login>()
    val mails = HashMap<String, Login>()
    /** Phone number or mail to the last verify code sent to it. */
    val sentCodes = HashMap<String, String>()
    /** Temporary token of a checked mail code to the mail. */
    private val mailTokens = HashMap<String, String>()
    val feedbacks = ArrayList<JsonObject>()
    val censorWords = HashMap<Long, MutableList<String>>()
    /** The users whose saved words hide private messages too (their request's impactOnPrivateMessage). */
    val censorPrivate = HashSet<Long>()
    val roomListRegions = HashMap<Long, String>()
    val blacklists = HashMap<Long, LinkedHashSet<Long>>()
    val regions = REGIONS
    /** Every ISO country, the regions' countries hot. */
    val countries = Locale.getISOCountries().mapIndexed { i, code -> CountryConfig(i + 1, code, code in REGIONS) }
    /** uid to the names of the log files the app uploaded. */
    val uploadedLogs = HashMap<Long, MutableList<String>>()
    /** uids whose logs the support staff asked for. */
    val requestedLogs = LinkedHashSet<Long>()
    /** uids that may penalize users at once (a run or test names them); others may only report. */
    val superAdmins = HashSet<Long>()
    /** Penalties and reports as the app sent them, each with the sender's uid as "operator". */
    val penalties = ArrayList<JsonObject>()
    val reports = ArrayList<JsonObject>()
    /** uid to the time its 24-hour block ends. */
    val blockedUntil = HashMap<Long, Long>()

    /** A multipart upload of log files: each part's file name is kept. */
    fun uploadLog(token: String?, body: String): HttpApi.Reply = synchronized(state) {
        val uid = state.uidOf(token) ?: return@synchronized reply(ServerCode.TOKEN_EXPIRE.code, "token expired")
        val names = Regex("filename=\"([^\"]*)\"").findAll(body).map { it.groupValues[1] }.toList()
        uploadedLogs.getOrPut(uid) { ArrayList() }.addAll(names)
        HttpApi.Reply(200, JsonPrimitive(names.size))
    }

    /** The answer to one of the account part's paths, or null for a path it does not serve. */
    fun answer(path: String, url: HttpUrl, token: String?, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "account/checkPhoneRegisted" -> reply(if (digits(url.queryParameter("phoneNumber")) in phones) 200 else NOT_REGISTER)
            "account/phoneVerifyCode" -> sendCode(digits(json.str("phoneNumber")))
            "account/phonelogin" -> phoneLogin(json)
            "account/mailVerifyCode" -> sendCode(json.str("email"))
            "account/mailLogin" -> {
                val login = mails[json.str("email")] ?: return@synchronized reply(ServerCode.EMAIL_UNREGISTER.code)
                if (login.password.isEmpty() || login.password != json.str("number")) reply(INVALID_PARAM, "wrong password")
                else loginReply(login.uid)
            }
            "account/validate/verifyCode" -> {
                val email = json.str("email")
                if (email.isEmpty() || sentCodes[email] != json.str("token")) return@synchronized reply(INVALID_PARAM, "wrong verify code")
                val temp = "m-${state.nextId()}"
                mailTokens[temp] = email
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("seqId", 0L)
                    addProperty("mailAccount", email)
                    addProperty("verifyCode", sentCodes.getValue(email))
                    addProperty("tempToken", temp)
                })
            }
            "account/updateMailUserInfo" -> updateMail(url, json)
            "account/googleMailByDevice" -> HttpApi.Reply(200, JsonArray())
            "account/login" -> if (json.has("account")) mailCodeLogin(json) else thirdPartyLogin(json)
            else -> signedIn(path, url, token, json)
        }
    }

    private fun signedIn(path: String, url: HttpUrl, token: String?, json: JsonObject): HttpApi.Reply? {
        val served = path.startsWith("user/addBlacklist/") || path.startsWith("user/delBlacklist/") ||
            path.startsWith("user/checkIsBlacklist/") || path in SIGNED_IN_PATHS
        if (!served) return null
        val uid = state.uidOf(token) ?: return reply(ServerCode.TOKEN_EXPIRE.code, "token expired")
        val target = path.substringAfterLast('/').toLongOrNull() ?: 0L
        return when {
            path == "account/resetPhoneLoginPassword" -> {
                val phone = digits(json.str("phone"))
                val login = phones[phone]
                if (login == null || login.uid != uid || json.str("password").length !in 6..12) reply(INVALID_PARAM)
                else { login.password = json.str("password"); HttpApi.Reply(200, JsonPrimitive(true)) }
            }
            path == "account/getUserMailStatus" -> HttpApi.Reply(200, JsonObject().apply {
                val mail = mails.entries.firstOrNull { it.value.uid == uid }?.key
                addProperty("status", mail != null)
                addProperty("mailAccount", mail.orEmpty())
            })
            path == "account/unbindMail" -> {
                HttpApi.Reply(200, JsonPrimitive(mails.entries.removeIf { it.value.uid == uid }))
            }
            path == "user/delUser" -> {
                state.accounts.remove(uid)
                state.profiles.remove(uid)
                phones.values.removeIf { it.uid == uid }
                mails.values.removeIf { it.uid == uid }
                HttpApi.Reply(200)
            }
            path == "user/feedback" -> {
                if (json.str("desc").isBlank()) return reply(INVALID_PARAM)
                feedbacks.add(json.deepCopy().apply { addProperty("uid", uid) })
                HttpApi.Reply(200, JsonPrimitive(true))
            }
            path == "config/getUserCensorwords" -> HttpApi.Reply(200, JsonArray().apply {
                censorWords[uid].orEmpty().forEachIndexed { i, word ->
                    add(JsonObject().apply { addProperty("id", i + 1); addProperty("uid", uid); addProperty("word", word) })
                }
            })
            path == "config/updateUserCensorwords" -> {
                censorWords[uid] = json.getAsJsonArray("addCensorwords")?.map { it.asString }?.distinct()?.toMutableList() ?: mutableListOf()
                if (json.get("impactOnPrivateMessage")?.asBoolean == true) censorPrivate.add(uid) else censorPrivate.remove(uid)
                HttpApi.Reply(200, JsonPrimitive(true))
            }
            path == "config/getRoomListRegion" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("region", roomListRegions[uid] ?: state.profiles[uid]?.region.orEmpty())
            })
            path == "country/getRegionList" -> HttpApi.Reply(200, JsonArray().apply { regions.forEach { add(it) } })
            path == "config/getCountryConfig" -> {
                val held = json.getAsJsonArray("configVersions")?.map { it.asJsonObject.let { v -> v.get("resourceId").asInt to v.get("version").asInt } }.orEmpty().toSet()
                HttpApi.Reply(200, JsonObject().apply {
                    add("updateConfigDetais", JsonArray().apply {
                        countries.filter { (it.resourceId to it.version) !in held }.forEach { c ->
                            add(JsonObject().apply {
                                addProperty("iconUrl", ""); addProperty("name", c.code); addProperty("resourceId", c.resourceId)
                                addProperty("version", c.version); addProperty("status", 1); addProperty("hot", if (c.hot) 1 else 0)
                            })
                        }
                    })
                })
            }
            path == "config/setRoomListRegion" -> {
                val region = json.str("region")
                if (region !in regions) return reply(INVALID_PARAM)
                roomListRegions[uid] = region
                HttpApi.Reply(200, JsonPrimitive(true))
            }
            path == "log/fetchUserLog" -> {
                val who = url.queryParameter("uid")?.toLongOrNull() ?: 0L
                if (who !in state.profiles) return reply(ServerCode.INVALID_UID.code)
                requestedLogs.add(who)
                HttpApi.Reply(200)
            }
            path == "superAdmin/getPenaltyInfo" -> HttpApi.Reply(200, JsonObject().apply { addProperty("canPenalize", uid in superAdmins) })
            path == "superAdmin/penalizeUser" -> penalize(uid, json, json.get("uid")?.asLong ?: 0L)
            path == "superAdmin/penalizeRoom" -> {
                if (uid !in superAdmins) return reply(ServerCode.NO_PERMISSION.code)
                val room = state.rooms[json.get("roomId")?.asLong ?: 0L] ?: return reply(INVALID_PARAM)
                if (json.ops().contains(REPLACE_ROOM_NAME)) room.name = "room${room.roomId}"
                penalties.add(json.deepCopy().apply { addProperty("operator", uid) })
                HttpApi.Reply(200)
            }
            path == "report/reportUser" -> {
                if ((json.get("reportedUid")?.asLong ?: 0L) !in state.profiles || json.str("reason").isEmpty()) return reply(INVALID_PARAM)
                reports.add(json.deepCopy().apply { addProperty("operator", uid) })
                HttpApi.Reply(200)
            }
            path == "user/getBlacklists" -> HttpApi.Reply(200, JsonArray().apply {
                blacklists[uid].orEmpty().filter { it in state.profiles }.forEach { add(http.userJson(uid, it)) }
            })
            path.startsWith("user/addBlacklist/") -> {
                if (target == uid || target !in state.profiles) return reply(ServerCode.INVALID_UID.code)
                blacklists.getOrPut(uid) { LinkedHashSet() }.add(target)
                HttpApi.Reply(200)
            }
            path.startsWith("user/delBlacklist/") -> {
                blacklists[uid]?.remove(target)
                HttpApi.Reply(200)
            }
            else -> HttpApi.Reply(200, JsonPrimitive(blacklists[uid]?.contains(target) == true))
        }
    }

    /** A super admin's penalty of a user: the chosen operations change the user's stored profile. */
    private fun penalize(uid: Long, json: JsonObject, target: Long): HttpApi.Reply {
        if (uid !in superAdmins) return reply(ServerCode.NO_PERMISSION.code)
        val profile = state.profiles[target] ?: return reply(ServerCode.INVALID_UID.code)
        val ops = json.ops()
        if (ops.isEmpty()) return reply(INVALID_PARAM)
        if (REPLACE_USER_IMG in ops) profile.url = ""
        if (REPLACE_USERNAME in ops) profile.name = "user$target"
        if (REPLACE_USER_PROFILE in ops) profile.profile = ""
        if (BLOCK_USER_24_HOUR in ops) blockedUntil[target] = System.currentTimeMillis() + 24L * 3600 * 1000
        penalties.add(json.deepCopy().apply { addProperty("operator", uid) })
        return HttpApi.Reply(200)
    }

    private fun JsonObject.ops(): List<Int> = getAsJsonArray("operations")?.map { it.asString.toInt() }.orEmpty()

    private fun sendCode(key: String): HttpApi.Reply {
        if (key.isEmpty()) return reply(INVALID_PARAM)
        sentCodes[key] = Random.nextInt(100000, 1000000).toString()
        return HttpApi.Reply(200)
    }

    /** A password logs in to a registered number; a verify code logs in or registers the number. */
    private fun phoneLogin(json: JsonObject): HttpApi.Reply {
        val phone = digits(json.str("phone"))
        val password = json.str("password")
        val code = json.str("phoneNumber")
        if (phone.isEmpty()) return reply(INVALID_PARAM)
        if (password.isNotEmpty()) {
            val login = phones[phone] ?: return reply(NOT_REGISTER)
            return if (login.password == password) loginReply(login.uid) else reply(INVALID_PARAM, "wrong password")
        }
        if (code.isEmpty() || sentCodes[phone] != code) return reply(INVALID_PARAM, "wrong verify code")
        sentCodes.remove(phone)
        val login = phones.getOrPut(phone) { Login(newAccount("phone:$phone")) }
        return loginReply(login.uid)
    }

    /** The Google mail login: the mail and the code sent to it; a new mail gets a new account. */
    private fun mailCodeLogin(json: JsonObject): HttpApi.Reply {
        val email = json.str("account")
        if (email.isEmpty() || sentCodes[email] != json.str("password")) return reply(INVALID_PARAM, "wrong verify code")
        sentCodes.remove(email)
        val login = mails.getOrPut(email) { Login(newAccount("mail:$email")) }
        return loginReply(login.uid)
    }

    /**
     * A Google or Facebook login: the user of that sign-in's id (a new id registers a new user);
     * other sign-ins are HttpApi's.
     */
    private fun thirdPartyLogin(json: JsonObject): HttpApi.Reply? {
        val token = json.str("accessToken")
        val id = when (json.str("thirdType")) {
            // Google's id token is a JWT: the "sub" of its payload is the Google account's id.
            "google" -> runCatching {
                JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).asJsonObject.get("sub").asString
            }.getOrNull() ?: return reply(ServerCode.GOOGLE_AUTHOR_FAILED.code, "invalid id token")
            // Facebook's access token is opaque (the server would ask Facebook whose it is): here it stands for its user.
            "fb" -> token.ifEmpty { return reply(INVALID_PARAM, "no access token") }
            else -> return null
        }
        return loginReply(newAccount("${json.str("thirdType")}:$id"))
    }

    /** The password of a mail whose code was checked; with a uid the mail is bound to that account. */
    private fun updateMail(url: HttpUrl, json: JsonObject): HttpApi.Reply {
        val email = mailTokens.remove(url.queryParameter("tempToken").orEmpty()) ?: return reply(INVALID_PARAM, "code not checked")
        if (email != json.str("email") || json.str("password").length !in 6..12) return reply(INVALID_PARAM)
        val uid = url.queryParameter("uid")?.toLongOrNull()
        val login = when {
            uid != null && uid in state.profiles -> Login(uid).also { mails[email] = it }
            else -> mails[email] ?: return reply(ServerCode.EMAIL_UNREGISTER.code)
        }
        login.password = json.str("password")
        return HttpApi.Reply(200, JsonPrimitive(true))
    }

    /** A new account has no gender yet, so the app takes it through registering. */
    private fun newAccount(accessToken: String): Long = state.login(accessToken).uid

    private fun loginReply(uid: Long): HttpApi.Reply {
        val account = state.login(state.accounts.getValue(uid).accessToken)
        return HttpApi.Reply(200, JsonObject().apply {
            addProperty("token", account.token)
            addProperty("refreshToken", account.refreshToken)
            add("userInfo", http.userJson(uid, uid))
            addProperty("reason", "")
            addProperty("expire", System.currentTimeMillis() + 7L * 24 * 3600 * 1000)
        })
    }

    private fun reply(code: Int, message: String = ""): HttpApi.Reply =
        HttpApi.Reply(code, com.google.gson.JsonNull.INSTANCE, message)

    private fun digits(text: String?) = text.orEmpty().filter { it.isDigit() }

    /**
     * Whether [uid]'s saved words hide a message from him: any room text whose text (the "text" of
     * its content, when that is JSON) holds one, a private message only as his request asked.
     */
    fun hides(uid: Long, content: String, private: Boolean = false): Boolean {
        val text = runCatching { JsonParser.parseString(content).asJsonObject.get("text").asString }.getOrDefault(content)
        return (!private || uid in censorPrivate) && censorWords[uid].orEmpty().any { text.contains(it, ignoreCase = true) }
    }

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    companion object {
        /** The regions a room list or a user may be moved to. */
        val REGIONS = listOf("IN", "PK", "BD", "ID", "AR", "TR", "US")
        private val NOT_REGISTER = ServerCode.NOT_REGISTER.code
        private val INVALID_PARAM = ServerCode.INVALID_PARAM.code
        // The app's PunishmentOperationType codes.
        private const val REPLACE_ROOM_NAME = 2
        private const val REPLACE_USER_IMG = 3
        private const val REPLACE_USERNAME = 4
        private const val REPLACE_USER_PROFILE = 5
        private const val BLOCK_USER_24_HOUR = 6
        private val SIGNED_IN_PATHS = setOf(
            "superAdmin/getPenaltyInfo", "superAdmin/penalizeUser", "superAdmin/penalizeRoom", "report/reportUser",
            "account/resetPhoneLoginPassword", "account/getUserMailStatus", "account/unbindMail", "user/delUser",
            "user/feedback", "config/getUserCensorwords", "config/updateUserCensorwords", "config/getRoomListRegion",
            "country/getRegionList", "config/getCountryConfig", "config/setRoomListRegion", "user/getBlacklists", "log/fetchUserLog",
        )
    }
}
