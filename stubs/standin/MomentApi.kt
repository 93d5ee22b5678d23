// Stand-in for the app's backend server (which can't be had): the moment paths of the app's
// MomentApi (gamePlatform/moment/...): publishing, the square, follow and personal feeds (newest
// first, paged by the last topic id as "score"), likes, replies, deleting and the messages (others'
// likes and replies on the user's moments), computed from the
// moments posted to it; the square's country tabs (feed/country/list: the countries of the live
// moments' authors, newest first; the square of a country holds its authors' moments); and the
// translations (feed/squareTran, tran), which, with no translation service behind the stand-in,
// give each text back as it was sent, and a moment's or reply's own text for tran.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class MomentApi(private val state: BackendState, private val http: HttpApi) {

    class Moment(val topicId: Long, val uid: Long, val text: String, val pics: List<String>, val see: Int, val createTs: Long) {
        var status = 0
        /** uid to the time of the like. */
        val likes = LinkedHashMap<Long, Long>()
        val replies = ArrayList<Reply>()
    }

    class Reply(val replyId: Long, val uid: Long, val answerReplyId: Long?, val answerUid: Long?, val text: String, val createTs: Long)

    private val moments = LinkedHashMap<Long, Moment>()
    private var nextId = 1L

    /** The answer to one of the moment paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        if (!path.startsWith(PREFIX)) return null
        when (path.removePrefix(PREFIX)) {
            "topic/add" -> {
                val content = json.getAsJsonObject("content") ?: return HttpApi.Reply(BackendState.INVALID_PARAM)
                val text = content.get("text")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
                val pics = content.getAsJsonArray("pics")?.map { it.asString }.orEmpty()
                if (text.isBlank() && pics.isEmpty()) return HttpApi.Reply(BackendState.INVALID_PARAM)
                val moment = Moment(nextId++, uid, text, pics, json.int("see"), System.currentTimeMillis())
                moments[moment.topicId] = moment
                HttpApi.Reply(200)
            }
            "topic/update" -> {
                val moment = moments[json.long("topicId")]?.takeIf { it.uid == uid } ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                moment.status = json.int("status")
                HttpApi.Reply(200)
            }
            "feed/square" -> json.get("country")?.takeIf { !it.isJsonNull }?.asString.orEmpty().let { country ->
                feed(uid, json) { country.isEmpty() || state.profiles[it.uid]?.country == country }
            }
            "feed/country/list" -> HttpApi.Reply(200, JsonArray().apply {
                moments.values.reversed().filter { it.status == 0 }.mapNotNull { state.profiles[it.uid]?.country?.takeIf { c -> c.isNotEmpty() } }
                    .distinct().forEach { add(it) }
            })
            "tran" -> {
                val moment = live(json.long("topicId")) ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                val replyId = json.longOrNull("replyId")
                val text = if (replyId == null) moment.text else moment.replies.firstOrNull { it.replyId == replyId }?.text ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("replyId", replyId ?: 0L)
                    addProperty("topicId", moment.topicId)
                    addProperty("text", text)
                    addProperty("tranText", text)
                })
            }
            "feed/follow" -> feed(uid, json) { state.isFollowing(uid, it.uid) }
            "feed/personal" -> json.long("targetUid").let { target -> feed(uid, json) { it.uid == target } }
            "feed/message" -> HttpApi.Reply(200, messages(uid))
            "topic/get" -> {
                val moment = live(url.queryParameter("topicId")?.toLongOrNull()) ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                HttpApi.Reply(200, JsonObject().apply { add("topicDetailInfo", topicJson(uid, moment)) })
            }
            "like/operate" -> {
                val moment = live(json.long("topicId")) ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                if (json.get("like")?.asBoolean == true) moment.likes[uid] = System.currentTimeMillis() else moment.likes.remove(uid)
                HttpApi.Reply(200, JsonObject().apply { addProperty("likeCount", moment.likes.size) })
            }
            "like/get" -> {
                val moment = live(json.long("topicId")) ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                HttpApi.Reply(200, likesJson(uid, moment))
            }
            "reply/add" -> {
                val moment = live(json.long("topicId")) ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                val text = json.getAsJsonObject("content")?.get("text")?.asString.orEmpty()
                if (text.isBlank()) return HttpApi.Reply(BackendState.INVALID_PARAM)
                // answerUid 0 is a comment on the moment itself: answered to nobody.
                val reply = Reply(nextId++, uid, json.longOrNull("answerReplyId"), json.longOrNull("answerUid")?.takeIf { it != 0L }, text, System.currentTimeMillis())
                moment.replies.add(reply)
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("replyCount", moment.replies.size)
                    addProperty("replyId", reply.replyId)
                })
            }
            "reply/get" -> {
                val moment = live(json.long("topicId")) ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                val size = json.int("pageSize").takeIf { it > 0 } ?: PAGE
                val page = moment.replies.drop((json.int("pageNo").coerceAtLeast(1) - 1) * size).take(size)
                HttpApi.Reply(200, JsonArray().apply { page.forEach { add(replyJson(uid, moment, it)) } })
            }
            "reply/delete" -> {
                val moment = live(json.long("topicId")) ?: return HttpApi.Reply(BackendState.NOT_EXIST)
                val removed = moment.replies.removeIf { it.replyId == json.long("replyId") && (it.uid == uid || moment.uid == uid) }
                if (!removed) return HttpApi.Reply(BackendState.NO_PERMISSION)
                HttpApi.Reply(200, JsonObject().apply { addProperty("replyCount", moment.replies.size) })
            }
            "feed/squareTran" -> HttpApi.Reply(200, JsonObject().apply {
                add("topicDetailInfos", JsonArray().apply {
                    json.getAsJsonArray("topicTranInfo")?.map { it.asJsonObject }?.forEach { topic ->
                        val topicId = topic.long("topicId")
                        add(JsonObject().apply {
                            add("topicInfo", JsonObject().apply { addProperty("topicId", topicId); add("content", tranJson(topic)) })
                            add("replyInfos", JsonArray().apply {
                                topic.getAsJsonArray("replyInfo")?.map { it.asJsonObject }?.forEach { reply ->
                                    add(JsonObject().apply { addProperty("replyId", reply.long("replyId")); addProperty("topicId", topicId); add("content", tranJson(reply)) })
                                }
                            })
                        })
                    }
                })
            })
            else -> null
        }
    }

    /** A text's translation (TranslateContent) for a request's item: the text itself. */
    private fun tranJson(item: JsonObject) = JsonObject().apply {
        val text = item.get("content")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        addProperty("text", text)
        addProperty("tranText", text)
    }

    private fun live(topicId: Long?) = moments[topicId]?.takeIf { it.status == 0 }

    /** One page of the moments that [filter] lets through and [uid] may see, newest first. */
    private fun feed(uid: Long, json: JsonObject, filter: (Moment) -> Boolean): HttpApi.Reply {
        val pageSize = json.int("pageSize").takeIf { it > 0 } ?: PAGE
        val before = json.longOrNull("score")?.takeIf { json.get("after")?.asBoolean == true && it > 0 }
        val all = moments.values.reversed().filter {
            it.status == 0 && filter(it) && (it.see == 0 || it.uid == uid || (state.isFollowing(it.uid, uid) && state.isFollowing(uid, it.uid))) &&
                (before == null || it.topicId < before)
        }
        val page = all.take(pageSize)
        return HttpApi.Reply(200, JsonObject().apply {
            addProperty("hasMore", all.size > page.size)
            addProperty("score", page.lastOrNull()?.topicId ?: 0L)
            addProperty("offset", page.size)
            add("topicDetailInfos", JsonArray().apply { page.forEach { add(topicJson(uid, it)) } })
        })
    }

    private fun topicJson(viewer: Long, moment: Moment) = JsonObject().apply {
        addProperty("likeCount", moment.likes.size)
        add("likeInfos", likesJson(viewer, moment))
        addProperty("replyCount", moment.replies.size)
        add("replyInfos", JsonArray().apply { moment.replies.forEach { add(replyJson(viewer, moment, it)) } })
        add("topicInfo", topicInfoJson(moment))
        addProperty("giftCoins", 0)
    }

    private fun topicInfoJson(moment: Moment) = JsonObject().apply {
        add("content", contentJson(moment.text, moment.pics))
        addProperty("topicId", moment.topicId)
        addProperty("uid", moment.uid)
        add("userInfo", topicUserJson(moment.uid))
        addProperty("createTs", moment.createTs)
        addProperty("status", moment.status)
        addProperty("userType", 0)
        addProperty("see", moment.see)
    }

    /** The likes and replies that others gave the moments of [uid], by topic. */
    private fun messages(uid: Long) = JsonObject().apply {
        val mine = moments.values.filter { it.uid == uid && it.status == 0 }
        addProperty("score", 0L)
        add("topicId2LikeInfosMap", JsonObject().apply {
            mine.forEach { m ->
                val likes = m.likes.filterKeys { it != uid }
                if (likes.isNotEmpty()) add("${m.topicId}", JsonArray().apply {
                    likes.forEach { (liker, ts) -> add(JsonObject().apply { addProperty("createTs", ts); add("userInfo", http.userJson(uid, liker)) }) }
                })
            }
        })
        add("topicId2ReplyInfosMap", JsonObject().apply {
            mine.forEach { m ->
                val replies = m.replies.filter { it.uid != uid }
                if (replies.isNotEmpty()) add("${m.topicId}", JsonArray().apply { replies.forEach { add(replyJson(uid, m, it)) } })
            }
        })
        add("topicId2TopicInfoMap", JsonObject().apply { mine.forEach { add("${it.topicId}", topicInfoJson(it)) } })
    }

    /** The author as a moment shows them (TopicUserInfo). */
    private fun topicUserJson(uid: Long) = JsonObject().apply {
        val p = state.profiles.getValue(uid)
        addProperty("uid", uid)
        addProperty("name", p.name)
        addProperty("url", p.url)
        addProperty("birthday", p.birthday)
        addProperty("gender", p.gender)
        addProperty("level", p.level)
    }

    private fun likesJson(viewer: Long, moment: Moment) = JsonArray().apply {
        moment.likes.forEach { (uid, ts) ->
            add(JsonObject().apply {
                addProperty("createTs", ts)
                add("userInfo", http.userJson(viewer, uid))
            })
        }
    }

    private fun replyJson(viewer: Long, moment: Moment, reply: Reply) = JsonObject().apply {
        addProperty("topicId", moment.topicId)
        addProperty("replyId", reply.replyId)
        addProperty("replyUid", reply.uid)
        add("replyUserInfo", http.userJson(viewer, reply.uid))
        reply.answerReplyId?.let { addProperty("answerReplyId", it) }
        reply.answerUid?.let { addProperty("answerUid", it); add("answerReplyUserInfo", http.userJson(viewer, it)) }
        add("content", contentJson(reply.text, emptyList()))
        addProperty("createTs", reply.createTs)
        addProperty("status", 0)
    }

    private fun contentJson(text: String, pics: List<String>): JsonElement = JsonObject().apply {
        addProperty("text", text)
        add("pics", JsonArray().apply { pics.forEach { add(it) } })
    }

    private fun JsonObject.longOrNull(key: String): Long? = get(key)?.takeIf { !it.isJsonNull }?.asLong
    private fun JsonObject.long(key: String): Long = longOrNull(key) ?: 0L
    private fun JsonObject.int(key: String): Int = long(key).toInt()

    companion object {
        const val PREFIX = "gamePlatform/moment/"
        const val PAGE = 15
    }
}
