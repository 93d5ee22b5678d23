// Stand-in for the app's backend server (which can't be had): the wallet paths of the app's
// WalletHttpService (currency/getUserCurrency: the user's balance of each asked currency type,
// 0 coins, 1 diamonds, 10 game coins; the diamond-to-coin and coin-to-game-coin exchange configs
// and exchanges; currency/getWithdrawList: the coins spent, latest first; currency/getCoinDetails:
// the game coins gained, latest first; pay/getRechargeList: the coin packages of [packages], each
// a product of the billing stand-in; pay/createOrder: a new order for one of them;
// pay/getRechargeRecords: the recharges, none, since no purchase passes the billing stand-ins and
// no order is verified here; currency/getBillPage: the lucky coins' records, none, since no lucky
// coins are given here; pay/getUserChargeNotify: the paid recharges' notices, none for the same
// reason; pay/checkThirdPayOpen: the other ways to pay open, none, so the app keeps its store's),
// answered from the coins and diamonds of BackendState's profiles and the game coins kept here.
// A user's balances that another user's act changed are pushed to him (CURRENCY_NOTIFY).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.HttpUrl

class WalletApi(private val state: BackendState) {

    /** uid to the user's game coins. */
    val gameCoins = HashMap<Long, Long>()

    /** uid to the changes of the user's game coins, oldest first. */
    val gameCoinRecords = HashMap<Long, MutableList<BackendState.CoinRecord>>()

    /** An exchange offer: [from] of one currency for [to] of the other. */
    class Exchange(val id: Int, val from: Long, val to: Long)

    val diamondToCoin = listOf(Exchange(1, 100, 100), Exchange(2, 1000, 1000))
    val coinToGameCoins = listOf(Exchange(1, 100, 1000), Exchange(2, 1000, 10000))

    /** A recharge package: [coins] for the billing product [skuId]. */
    class Package(val id: Int, val skuId: String, val coins: Int)

    val packages = listOf(Package(1, "coins_100", 100), Package(2, "coins_600", 600), Package(3, "coins_1300", 1300))

    /** Sends a socket notify to a user (his balances, CURRENCY_NOTIFY). */
    var push: (uid: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    /** Tells [uid] his coins, diamonds and game coins, after another user's act changed them. */
    fun pushBalances(uid: Long) {
        val balances = synchronized(state) { state.profiles[uid]?.let { balancesJson(uid, it, listOf(COIN, DIAMOND, GAME_COIN)) } } ?: return
        push(uid, "CURRENCY_NOTIFY", balances)
    }

    /** The answer to one of the wallet paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        val profile = state.profiles[uid] ?: return@synchronized null
        when {
            path == "currency/getUserCurrency" -> HttpApi.Reply(200, balancesJson(uid, profile,
                url.queryParameter("currencyTypes").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }))
            path == "currency/getDiamondTransferConfig" -> HttpApi.Reply(200, JsonArray().apply {
                diamondToCoin.forEach { add(configJson(it, "diamondNum", "goldNum")) }
            })
            path == "currency/getGameCoinsTransferConfig" -> HttpApi.Reply(200, JsonArray().apply {
                coinToGameCoins.forEach { add(configJson(it, "goldNum", "gameCoinNum")) }
            })
            path.startsWith("currency/diamondToCoin/") -> {
                val offer = diamondToCoin.find { it.id == path.substringAfterLast('/').toIntOrNull() }
                    ?: return@synchronized HttpApi.Reply(BackendState.INVALID_PARAM)
                if (profile.diamonds < offer.from) return@synchronized HttpApi.Reply(BackendState.CURRENCY_NOT_ENOUGH)
                profile.diamonds -= offer.from
                profile.diamondRecords += BackendState.CoinRecord(-offer.from, profile.diamonds, "Exchanged for ${offer.to} coins", System.currentTimeMillis())
                profile.changeCoins(offer.to, "diamonds")
                HttpApi.Reply(200)
            }
            path.startsWith("currency/coinToGameCoins/") -> {
                val offer = coinToGameCoins.find { it.id == path.substringAfterLast('/').toIntOrNull() }
                    ?: return@synchronized HttpApi.Reply(BackendState.INVALID_PARAM)
                if (profile.coins < offer.from) return@synchronized HttpApi.Reply(BackendState.CURRENCY_NOT_ENOUGH)
                profile.changeCoins(-offer.from, "game coins")
                gameCoins[uid] = (gameCoins[uid] ?: 0L) + offer.to
                gameCoinRecords.getOrPut(uid) { mutableListOf() } += BackendState.CoinRecord(offer.to, gameCoins[uid]!!, "coins", System.currentTimeMillis())
                HttpApi.Reply(200)
            }
            path == "currency/getWithdrawList" -> HttpApi.Reply(200, JsonArray().apply {
                profile.coinRecords.filter { it.amount < 0 }.asReversed().forEachIndexed { i, record ->
                    add(JsonObject().apply {
                        addProperty("amount", -record.amount)
                        addProperty("coinFrom", record.balance - record.amount)
                        addProperty("coinTo", record.balance)
                        addProperty("orderId", "$uid-${record.ts}-$i")
                        addProperty("channel", "coins")
                        addProperty("recordTs", record.ts)
                        addProperty("productName", record.reason)
                    })
                }
            })
            path == "currency/getCoinDetails" -> HttpApi.Reply(200, JsonArray().apply {
                gameCoinRecords[uid].orEmpty().asReversed().forEachIndexed { i, record ->
                    add(JsonObject().apply {
                        addProperty("orderId", "$uid-game-${record.ts}-$i")
                        addProperty("channel", record.reason)
                        addProperty("currencyType", GAME_COIN)
                        addProperty("lastBalance", record.balance - record.amount)
                        addProperty("newBalance", record.balance)
                        addProperty("amount", Math.abs(record.amount))
                        addProperty("op", if (record.amount < 0) 0 else 1)
                        addProperty("recordTs", record.ts)
                    })
                }
            })
            path == "pay/getRechargeList" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("seqId", json.get("seqId")?.asLong ?: 0L)
                add("channelLists", JsonObject().apply {
                    json.getAsJsonArray("channelIds")?.map { it.asString }.orEmpty().forEach { channel ->
                        add(channel, JsonObject().apply {
                            addProperty("channelId", channel)
                            add("productInfos", JsonArray().apply {
                                packages.forEach { add(JsonObject().apply {
                                    addProperty("innerProductId", it.id)
                                    addProperty("skuId", it.skuId)
                                    addProperty("coin", it.coins)
                                    addProperty("productType", "coin")
                                    add("attrs", JsonObject())
                                }) }
                            })
                        })
                    }
                })
            })
            path == "pay/createOrder" -> {
                if (packages.none { it.id.toString() == json.get("productId")?.asString }) return@synchronized HttpApi.Reply(BackendState.INVALID_PARAM)
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("seqId", 0)
                    addProperty("innerOrderId", "order-$uid-${state.nextId()}")
                })
            }
            path == "pay/getRechargeRecords" || path == "currency/getBillPage" || path == "pay/getUserChargeNotify" -> HttpApi.Reply(200, JsonArray())
            path == "pay/checkThirdPayOpen" -> HttpApi.Reply(200, JsonPrimitive(""))
            else -> null
        }
    }

    /** [uid]'s balance of each of [types] (GetUserCurrencyRes). */
    private fun balancesJson(uid: Long, profile: BackendState.Profile, types: List<Int>) = JsonObject().apply {
        addProperty("uid", uid)
        add("currencyInfo", JsonArray().apply {
            types.forEach { type ->
                val value = when (type) {
                    COIN -> profile.coins
                    DIAMOND -> profile.diamonds
                    GAME_COIN -> gameCoins[uid] ?: 0L
                    else -> return@forEach
                }
                add(JsonObject().apply {
                    addProperty("currencyType", type)
                    addProperty("currencyValue", value)
                    addProperty("valueVersion", 0)
                })
            }
        })
    }

    private fun configJson(offer: Exchange, fromName: String, toName: String) = JsonObject().apply {
        addProperty("id", offer.id)
        addProperty(fromName, offer.from)
        addProperty(toName, offer.to)
    }

    companion object {
        const val COIN = 0
        const val DIAMOND = 1
        const val GAME_COIN = 10
    }
}
