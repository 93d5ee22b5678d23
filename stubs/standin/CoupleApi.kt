// Stand-in for the app's backend server (which can't be had): the couple paths of the app's CpApi
// and IntimacyApi that the couple screens call: user/inviteCpList (the users one may invite to be
// a couple: those one follows, or with searchUid that one user; not oneself, nor one's couple),
// user/inviteIntimacyV2 (an invitation, kept until answered; a second one to the same user, or
// one to oneself, is refused), user/cpProposalIm (a wedding invitation sent to a user),
// user/getIntimacyInfo (a user's couples, with their status and level) and
// goods/updateCpUsingRing (the couple's ring in use); and goods/getRingGoodsList, the store's
// ring goods (goods type 4) that the couple's ring list shows.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class CoupleApi(private val state: BackendState) {

    /** A couple of two users, as the app's LoveHouseType status numbers it. */
    class Couple(val users: Set<Long>, var status: Int = 1, var level: Int = 1, var ringGoodsId: Long = 0L) {
        val createTime = System.currentTimeMillis()
    }

    /** The relation invitations each user sent: target uid to relation type. */
    val invitations = HashMap<Long, LinkedHashMap<Long, Int>>()

    /** The wedding invitations each user received, by who sent them. */
    val weddingInvitations = HashMap<Long, MutableSet<Long>>()

    val couples = ArrayList<Couple>()

    companion object {
        /** The store's goods type of a couple ring. */
        const val RING = 4
    }

    fun coupleOf(uid: Long) = couples.firstOrNull { uid in it.users }

    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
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
                    else -> { sent[target] = json.get("type")?.asInt ?: 1; HttpApi.Reply(200) }
                }
            }
            "user/cpProposalIm" -> {
                val target = json.get("targetUid")?.asLong ?: 0L
                if (target !in state.profiles) return HttpApi.Reply(BackendState.INVALID_PARAM)
                weddingInvitations.getOrPut(target) { mutableSetOf() }.add(uid)
                HttpApi.Reply(200)
            }
            "user/getIntimacyInfo" -> {
                val of = url.queryParameter("uid")?.toLongOrNull() ?: uid
                HttpApi.Reply(200, JsonObject().apply {
                    add("couples", JsonArray().apply {
                        coupleOf(of)?.let { couple ->
                            add(JsonObject().apply {
                                val partner = couple.users.first { it != of }
                                addProperty("uid", partner)
                                addProperty("name", state.profiles[partner]?.name.orEmpty())
                                addProperty("avatar", state.profiles[partner]?.url.orEmpty())
                                addProperty("createTime", couple.createTime)
                                addProperty("status", couple.status)
                                addProperty("level", couple.level)
                            })
                        }
                    })
                    add("friends", JsonArray())
                    addProperty("friendPosition", 0)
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
