// Stand-in for the app's backend server (which can't be had): the backpack paths of the app's
// BackpackHttpApi. Each user's package items are kept here ([packages]); using one
// (package/useUserPackage, package/batchUseUserPackage) takes it from the count, and a goods item
// (type 2) gives its goods to the target user, who then uses it (StoreApi's goods in use); a good
// bought or given in the store comes in as such an item; goods given make a headline (HeadlineApi). The goods lists by kind come from
// BackendState's owned goods that are not in use, and StoreApi's goods in use. A custom
// id item (type 3) used with an id no other user shows makes it the user's good id ([goodIds]); a
// letter ID item (type 12) is refused with an id that is not 1 to 8 letters or digits. No
// user gives good ids here, so package/getGiftGoodId has none.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class BackpackApi(private val state: BackendState, private val store: StoreApi) {

    /** A package item: [num] of the item [type] that stands for [linkId] (a goods id for goods). */
    class Item(val id: Long, val type: Int, val linkId: Long, val name: String, var num: Int)

    /** uid to that user's package items. */
    val packages = HashMap<Long, MutableList<Item>>()

    /** Hears the goods items given (sender, receivers, goods id, count to each): HeadlineApi's headline. */
    var goodsSent: (uid: Long, toUids: List<Long>, goodsId: Long, count: Int) -> Unit = { _, _, _, _ -> }

    /** uid to the custom (good) id that user shows. */
    val goodIds = HashMap<Long, Long>()

    init {
        store.bought = { uid, goods ->
            val own = packages.getOrPut(uid) { mutableListOf() }
            own.find { it.type == GOODS && it.linkId == goods.id }?.let { it.num++ }
                ?: own.add(Item(state.nextId(), GOODS, goods.id, goods.name, 1))
        }
    }

    /** The answer to one of the backpack paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "package/getUserPackageList" -> {
                val type = url.queryParameter("type")?.toIntOrNull()
                HttpApi.Reply(200, JsonArray().apply {
                    packages[uid].orEmpty().filter { type == null || it.type == type }.forEach { add(itemJson(it)) }
                })
            }
            "package/useUserPackage" -> use(uid, json.get("id")?.asLong, 1, listOf(json.get("userId")?.asLong ?: uid), json.get("goodId")?.takeIf { !it.isJsonNull }?.asLong, json.get("strGoodId")?.takeIf { !it.isJsonNull }?.asString)
            "package/batchUseUserPackage" -> use(uid, json.get("goodId")?.takeIf { !it.isJsonNull }?.asLong
                ?: packages[uid]?.find { it.linkId == json.get("linkId")?.asLong && it.type == json.get("type")?.asInt }?.id,
                json.get("goodsCount")?.asInt ?: 1, json.getAsJsonArray("receivers")?.map { it.asLong }.orEmpty())
            "package/getUserBackpackGoods" -> HttpApi.Reply(200, goodsByKind(uid, state.ownedGoods[uid].orEmpty() - store.inUse[uid].orEmpty()))
            "package/getUsingBackpackGoods" -> HttpApi.Reply(200, goodsByKind(uid, store.inUse[uid].orEmpty()))
            "package/getGiftGoodId" -> HttpApi.Reply(200, JsonNull.INSTANCE)
            "package/operateGiftGoodId" -> HttpApi.Reply(BackendState.NOT_EXIST)
            else -> null
        }
    }

    private fun use(uid: Long, id: Long?, count: Int, targets: List<Long>, goodId: Long? = null, letterId: String? = null): HttpApi.Reply {
        val item = packages[uid]?.find { it.id == id } ?: return HttpApi.Reply(BackendState.NOT_EXIST)
        if (targets.isEmpty() || count <= 0 || item.num < count * targets.size) return HttpApi.Reply(BackendState.INVALID_PARAM)
        if (item.type == LETTER_ID && letterId?.matches(Regex("[A-Za-z0-9]{1,8}")) != true) return HttpApi.Reply(BackendState.INVALID_PARAM)
        if (item.type == CUSTOM_ID) {
            if (goodId == null || goodIds.any { (owner, shown) -> shown == goodId && owner !in targets }) return HttpApi.Reply(BackendState.INVALID_PARAM)
            targets.forEach { goodIds[it] = goodId }
        }
        item.num -= count * targets.size
        if (item.num == 0) packages[uid]?.remove(item)
        val goods = state.goods[item.linkId]
        if (item.type == GOODS && goods != null) targets.forEach { target ->
            state.own(target, goods.id)
            val used = store.inUse.getOrPut(target) { LinkedHashSet() }
            used.removeAll { state.goods[it]?.type == goods.type }
            used.add(goods.id)
        }
        if (item.type == GOODS && goods != null) goodsSent(uid, targets, goods.id, count)
        return HttpApi.Reply(200)
    }

    private fun itemJson(item: Item) = JsonObject().apply {
        addProperty("id", item.id)
        addProperty("type", item.type)
        addProperty("linkId", item.linkId)
        addProperty("value", item.linkId)
        addProperty("num", item.num)
        addProperty("img", "")
        state.goods[item.linkId]?.takeIf { item.type == GOODS }?.let { addProperty("goodsType", it.type) }
        addProperty("goodsName", item.name)
        addProperty("dynamicResourceUrl", "")
        addProperty("scaleRatio", 1f)
    }

    /** The goods of [ids] in the lists of their kinds, as GetUserBackpackGoodsListResponse reads them. */
    private fun goodsByKind(uid: Long, ids: Collection<Long>) = JsonObject().apply {
        LISTS.forEach { add(it, JsonArray()) }
        ids.mapNotNull { state.goods[it] }.forEach { goods ->
            val list = KINDS[goods.type] ?: return@forEach
            getAsJsonArray(list).add(JsonObject().apply {
                addProperty("goodsId", goods.id)
                addProperty("goodsType", goods.type)
                addProperty("goodsName", goods.name)
                addProperty("uid", uid)
                addProperty("status", if (store.inUse[uid]?.contains(goods.id) == true) 1 else 0)
                addProperty("expireTime", 0)
                addProperty("previewUrl", "")
                addProperty("url", "")
                addProperty("dynamicResourceUrl", "")
            })
        }
    }

    companion object {
        /** The package item type of goods. */
        const val GOODS = 2
        const val CUSTOM_ID = 3
        const val LETTER_ID = 12

        /** Goods type to its list in the backpack's goods lists. */
        val KINDS = mapOf(0 to "themeList", 1 to "photoFrameList", 2 to "carList", 4 to "ringList", 15 to "momentBackList",
            16 to "chatBubblesList", 18 to "informationCardList", 19 to "homeDynamicList", 20 to "micVoiceprintList")

        /** All the lists, also those of kinds that no goods here are of. */
        val LISTS = KINDS.values + listOf("entryEffectList", "redPacketCoverList")
    }
}
