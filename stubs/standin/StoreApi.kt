// Stand-in for the app's backend server (which can't be had): the store paths of the app's
// StoreApi (goods/getGoodsList of one goods type in one store, the store or the love store, goods/getUserGoodsList, goods/buy/{goodsId},
// which takes the good's price from the buyer's coins, goods/use/{goodsId}/{opType}: 1 use,
// 0 stop using, goods/giftGoods, which takes the price from the sender's coins and gives the good
// to its target, with a headline (HeadlineApi); a bought or given good also goes into its owner's backpack, [bought]; goods/getGiftGoods,
// the goods that others gave a user, with how many of each), answered
// from BackendState's goods and owned goods and the goods in use kept here.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class StoreApi(private val state: BackendState) {

    /** uid to the goods that user uses, one of each goods type. */
    val inUse = HashMap<Long, MutableSet<Long>>()

    /** uid to the goods that others gave the user (goods/giftGoods), with how many of each. */
    val giftedGoods = HashMap<Long, LinkedHashMap<Long, Int>>()

    /** Hears the owner and the good of each good bought or given (BackpackApi puts it into the backpack). */
    var bought: (Long, BackendState.Goods) -> Unit = { _, _ -> }

    /** Hears the goods given (sender, receivers, goods id, count to each): HeadlineApi's headline. */
    var goodsSent: (uid: Long, toUids: List<Long>, goodsId: Long, count: Int) -> Unit = { _, _, _, _ -> }

    /** The answer to one of the store paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        val segments = path.split('/')
        when {
            path == "goods/getGoodsList" -> {
                val type = url.queryParameter("goodsType")?.toIntOrNull()
                val store = url.queryParameter("storeType")?.toIntOrNull() ?: 0
                HttpApi.Reply(200, JsonArray().apply {
                    state.goods.values.filter { (type == null || it.type == type) && it.storeType == store }.forEach { add(goodsJson(uid, it)) }
                })
            }
            path == "goods/getUserGoodsList" -> {
                val owner = url.queryParameter("otherId")?.toLongOrNull() ?: uid
                HttpApi.Reply(200, JsonObject().apply {
                    add("goods", JsonArray().apply {
                        state.ownedGoods[owner].orEmpty().mapNotNull { state.goods[it] }.forEach { add(userGoodsJson(owner, it)) }
                    })
                })
            }
            path.startsWith("goods/buy/") -> {
                val goods = state.goods[segments.last().toLongOrNull()] ?: return@synchronized HttpApi.Reply(BackendState.NOT_EXIST)
                HttpApi.Reply(state.buyGoods(uid, goods.id).also { if (it == 200) bought(uid, goods) })
            }
            path == "goods/giftGoods" -> {
                val goods = state.goods[json.get("goodsId")?.asLong] ?: return@synchronized HttpApi.Reply(BackendState.NOT_EXIST)
                val target = json.get("targetId")?.asLong?.takeIf { it in state.profiles } ?: return@synchronized HttpApi.Reply(BackendState.INVALID_UID)
                val sender = state.profiles[uid] ?: return@synchronized HttpApi.Reply(BackendState.INVALID_UID)
                if (sender.coins < goods.price) return@synchronized HttpApi.Reply(BackendState.CURRENCY_NOT_ENOUGH)
                sender.changeCoins(-goods.price, "goods ${goods.name} to $target")
                state.own(target, goods.id)
                giftedGoods.getOrPut(target) { LinkedHashMap() }.merge(goods.id, 1, Int::plus)
                bought(target, goods)
                goodsSent(uid, listOf(target), goods.id, 1)
                HttpApi.Reply(200)
            }
            path == "goods/getGiftGoods" -> HttpApi.Reply(200, JsonArray().apply {
                giftedGoods[url.queryParameter("uid")?.toLongOrNull() ?: uid].orEmpty().forEach { (id, num) ->
                    val goods = state.goods[id] ?: return@forEach
                    add(JsonObject().apply {
                        addProperty("goodsId", goods.id)
                        addProperty("goodsType", goods.type)
                        addProperty("img", "")
                        addProperty("num", num)
                        addProperty("goldCoins", goods.price)
                    })
                }
            })
            path.startsWith("goods/use/") && segments.size == 4 -> {
                val goods = state.goods[segments[2].toLongOrNull()] ?: return@synchronized HttpApi.Reply(BackendState.NOT_EXIST)
                if (state.ownedGoods[uid]?.contains(goods.id) != true) return@synchronized HttpApi.Reply(BackendState.NO_PERMISSION)
                val used = inUse.getOrPut(uid) { LinkedHashSet() }
                used.removeAll { state.goods[it]?.type == goods.type }
                if (segments[3] == USE) used.add(goods.id)
                HttpApi.Reply(200)
            }
            else -> null
        }
    }

    private fun goodsJson(uid: Long, goods: BackendState.Goods) = JsonObject().apply {
        addProperty("id", goods.id)
        addProperty("name", goods.name)
        addProperty("goodsName", goods.name)
        addProperty("goldCoins", goods.price)
        addProperty("goodsType", goods.type)
        addProperty("inUserPackage", state.ownedGoods[uid]?.contains(goods.id) == true)
    }

    private fun userGoodsJson(uid: Long, goods: BackendState.Goods) = JsonObject().apply {
        addProperty("goodsId", goods.id)
        addProperty("goodsType", goods.type)
        addProperty("goodsName", goods.name)
        addProperty("uid", uid)
        addProperty("status", if (inUse[uid]?.contains(goods.id) == true) 1 else 0)
        addProperty("expireTime", 0)
        addProperty("previewUrl", "")
        addProperty("url", "")
        addProperty("dynamicResourceUrl", "")
    }

    companion object {
        const val USE = "1"
    }
}
