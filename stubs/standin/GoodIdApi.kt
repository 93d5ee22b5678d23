// Stand-in for the app's backend server (which can't be had): the special-id paths of the app's
// StoreApi. goods/getGoodIdInfo answers whether an id can be bought (not one another user shows,
// six to eight digits) with the ways to buy it ([PRICES]: days for coins);
// goods/buyGoodId takes the price of the chosen way from the buyer's coins and makes the id the one
// the buyer shows (BackpackApi's good ids) until its days are over; goods/getUserGoodIdInfo gives the
// id a user shows.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlatix.weparty.module.common.network.data.ServerCode
import okhttp3.HttpUrl

class GoodIdApi(private val state: BackendState, private val backpack: BackpackApi) {

    /** One way to buy an id: [days] for [coins], [off] percent below the plain price. */
    class Price(val discountId: Long, val days: Int, val coins: Long, val off: Int)

    /** uid to when the id that user bought expires (ms). */
    val expires = HashMap<Long, Long>()

    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "goods/getUserGoodIdInfo" -> {
                val owner = url.queryParameter("uid")?.toLongOrNull() ?: uid
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("seqid", 0)
                    backpack.goodIds[owner]?.let { goodId ->
                        add("goodIdInfo", JsonObject().apply { addProperty("goodId", goodId); addProperty("expire", expires[owner] ?: 0L) })
                    }
                })
            }
            "goods/getGoodIdInfo" -> {
                val goodId = url.queryParameter("goodId")?.toLongOrNull() ?: 0L
                val code = check(uid, goodId)
                if (code != 200) return@synchronized HttpApi.Reply(code)
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("goodId", goodId)
                    add("prices", JsonArray().apply {
                        PRICES.forEach { price ->
                            add(JsonObject().apply {
                                addProperty("discountId", price.discountId)
                                addProperty("days", price.days)
                                addProperty("goldCoins", price.coins)
                                addProperty("off", price.off)
                            })
                        }
                    })
                })
            }
            "goods/buyGoodId" -> {
                val goodId = json.get("goodId")?.asLong ?: 0L
                val price = PRICES.firstOrNull { it.discountId == json.get("discountId")?.asLong } ?: return@synchronized HttpApi.Reply(BackendState.INVALID_PARAM)
                val code = check(uid, goodId)
                if (code != 200) return@synchronized HttpApi.Reply(code)
                val buyer = state.profiles[uid] ?: return@synchronized HttpApi.Reply(BackendState.INVALID_UID)
                if (buyer.coins < price.coins) return@synchronized HttpApi.Reply(BackendState.CURRENCY_NOT_ENOUGH)
                buyer.changeCoins(-price.coins, "id $goodId")
                backpack.goodIds[uid] = goodId
                expires[uid] = System.currentTimeMillis() + price.days * 24L * 3600 * 1000
                HttpApi.Reply(200)
            }
            else -> null
        }
    }

    private fun check(uid: Long, goodId: Long): Int = when {
        goodId.toString().length !in 6..8 -> ServerCode.GOOD_INVALID.code
        backpack.goodIds.any { (owner, shown) -> shown == goodId && owner != uid } -> ServerCode.GOOD_ALREADY_SOLD.code
        else -> 200
    }

    companion object {
        val PRICES = listOf(Price(1, 7, 700, 0), Price(2, 30, 2400, 20))
    }
}
