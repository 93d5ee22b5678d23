// Stand-in for the app's backend server (which can't be had): the decoration system's paths of
// DecorationOutfitApi (goods/outfit/getSummary, goods/outfit/getGoodsItems) and a profile's personal
// gallery (goods/outfit/getPersonalGalleryInfo: the goods lit, newest first), answered from
// BackendState's goods and owned goods and StoreApi's goods in use. A good lights up for its owner;
// each good has a level (1 C to 5 SS, kept here, 1 unless set).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class DecorationApi(private val state: BackendState, private val store: StoreApi) {

    /** goodsId to the good's level. */
    val levels = HashMap<Long, Int>()

    /** The answer to one of the decoration paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl): HttpApi.Reply? = synchronized(state) {
        val target = url.queryParameter("uid")?.toLongOrNull() ?: uid
        val owned = state.ownedGoods[target].orEmpty()
        when (path) {
            "goods/outfit/getSummary" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("litCount", owned.size)
                addProperty("totalCount", state.goods.size)
                add("levelStats", JsonObject().apply {
                    state.goods.keys.filter { it in owned }.groupBy { level(it) }.forEach { (level, ids) -> addProperty(level.toString(), ids.size) }
                })
                add("typeStats", JsonObject().apply {
                    state.goods.values.groupBy { it.type }.forEach { (type, goods) ->
                        add(type.toString(), JsonObject().apply {
                            addProperty("litCount", goods.count { it.id in owned })
                            addProperty("totalCount", goods.size)
                        })
                    }
                })
            })
            "goods/outfit/getGoodsItems" -> {
                val type = url.queryParameter("goodsType")?.toIntOrNull()
                HttpApi.Reply(200, JsonArray().apply {
                    state.goods.values.filter { it.type == type }.forEach { goods ->
                        add(itemJson(target, goods))
                    }
                })
            }
            "goods/outfit/getPersonalGalleryInfo" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("litCount", owned.size)
                addProperty("totalCount", state.goods.size)
                add("items", JsonArray().apply {
                    owned.mapNotNull { state.goods[it] }.sortedByDescending { obtained(target, it.id) }.forEach { add(itemJson(target, it)) }
                })
            })
            else -> null
        }
    }

    /** A good as the decoration system shows it (DecorationSystemKindItemData) to [target]. */
    private fun itemJson(target: Long, goods: BackendState.Goods) = JsonObject().apply {
        val owned = state.ownedGoods[target].orEmpty()
        addProperty("id", goods.id)
        addProperty("name", goods.name)
        addProperty("goodsType", goods.type)
        addProperty("level", level(goods.id))
        // 0: not lit, 1: lit and in use, 2: lit.
        addProperty("status", if (goods.id !in owned) 0 else if (store.inUse[target]?.contains(goods.id) == true) 1 else 2)
        addProperty("ownerCount", state.ownedGoods.values.count { goods.id in it })
        if (goods.id in owned) addProperty("createTime", obtained(target, goods.id))
    }

    /** When [target] lit the good; a good given outside the stand-in's paths counts from now. */
    private fun obtained(target: Long, goodsId: Long) = state.goodsObtained.getOrPut(target to goodsId) { System.currentTimeMillis() }

    private fun level(goodsId: Long) = levels[goodsId] ?: 1
}
