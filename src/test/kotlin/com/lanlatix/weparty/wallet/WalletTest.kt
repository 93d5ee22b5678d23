/*
 * Tests the wallet view model that WalletModule.createView returns, against the test backend.
 * setUp signs in a fresh user before every test and keeps its uid. Each test can then set that
 * user's coins or diamonds in the backend state and check what the view model's LiveData reports,
 * polling through MoneyServer.await. After an action, WalletModule.queryBalance reads the balance
 * again to confirm the backend changed. The dialog and recharge tests cover the prompt and failure
 * paths.
 */
package com.lanlatix.weparty.wallet

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.payment.model.ProductInfo
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import platform.ApiResult

/** The wallet of a signed-in user, through the wallet module, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private val backend get() = MoneyServer.backend
    /**
     * setUp sets this again before each test; it stays 0 only until then.
     */
    private var uid = 0L

    @Before
    fun setUp() {
        uid = MoneyServer.signIn("wallet-user-${System.nanoTime()}")
    }

    /**
     * Each call builds a new FragmentActivity, so every test gets its own view model. The !! fails
     * the test if the module returns null.
     */
    private fun wallet() = WalletModule.createView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())!!

    @Test
    fun theWalletShowsTheCoinsTheServerHolds() {
        backend.state.profiles[uid]!!.coins = 4321
        val wallet = wallet()

        wallet.refreshGifts()
        // giftLiveData has no value until refreshGifts is answered. The value await returns must
        // carry exactly the 4321 coins set above.
        assertEquals(ApiResult.Success(4321L), MoneyServer.await { wallet.giftLiveData().value })
    }

    @Test
    fun exchangingDiamondsMovesThemIntoCoins() {
        val profile = backend.state.profiles[uid]!!
        profile.diamonds = 250
        val coins = profile.coins
        val wallet = wallet() as WalletViewModel

        // Exchange option 1 trades 100 diamonds for 100 coins: the 250 diamonds drop to 150, and
        // the coin balance read back grows by 100.
        wallet.exchange(1)
        assertEquals(ApiResult.Success(true), MoneyServer.await { wallet.getLuckyCoinsEnabled().value })
        assertEquals(150L, profile.diamonds)
        assertEquals(ApiResult.Success(coins + 100), runBlocking { WalletModule.queryBalance(Currency.Coin) })
    }

    @Test
    fun theOrderHistoryListsTheCoinsThatAnExchangeSpent() {
        backend.state.profiles[uid]!!.coins = 1000
        val wallet = wallet() as WalletViewModel

        // coinExchange(1) spends 100 of the 1000 coins, so the first record must read amount 100,
        // from 1000, to 900.
        wallet.coinExchange(1)
        assertEquals(ApiResult.Success(true), MoneyServer.await { wallet.getExchangeEnabled().value })
        wallet.fetchCoinConsumeRecords()
        val records = (MoneyServer.await { wallet.getCoinConsumeRecords().value } as ApiResult.Success).value
        assertEquals(Triple(100L, 1000L, 900L), records.first().let { Triple(it.amount, it.coinFrom, it.coinTo) })
    }

    @Test
    fun theIncomeHistoryListsEachGiftReceivedWithItsSenderAndGift() {
        val sender = backend.state.login("wallet-gift-sender-${System.nanoTime()}").uid
        backend.state.profiles[sender]!!.coins = 100
        // The gift is put into the backend state and also passed to giftApi.sent. The record
        // checked below must show this sender, gift 1, count 2 and 20 diamonds.
        backend.state.sendGift(sender, uid, 1, 2)
        backend.http.giftApi.sent(sender, listOf(uid), 1, 2, 0)
        val wallet = wallet() as WalletViewModel

        wallet.fetchDiamondRecords()
        // Each diamond record comes with the sender's user and a gift icon, and the three are
        // destructured here.
        val (record, user, icon) = (MoneyServer.await { wallet.getDiamondRecords().value } as ApiResult.Success).value.first()
        assertEquals(listOf(sender, 1L, 2L, 20L), listOf(record.sender.toLong(), record.giftId.toLong(), record.giftCount.toLong(), record.amount.toLong()))
        assertEquals(sender, user?.uid)
        assertTrue(icon != null)
    }

    @Test
    fun tooFewCoinsAsksTheUserToRecharge() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // No coins are set for this user, and the dialog must show the not-enough-coins prompt
        // with a Recharge button.
        WalletModule.showCurrencyDialog(activity, activity.supportFragmentManager, Currency.Coin)
        // The dialog fragment is added asynchronously, so this polls until a CommonDialog with a
        // view exists.
        val dialog = MoneyServer.await { activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().firstOrNull()?.view }
        val texts = generateSequence(listOf(dialog)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children } .takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), "Not enough coins. Recharge now?" in texts && "Recharge" in texts)
    }

    @Test
    fun aRechargeWithoutThePlayStoreFailsAndAddsNoCoins() {
        val coins = backend.state.profiles[uid]!!.coins
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wallet = WalletModule.createView(activity) as WalletViewModel

        // Without the store's billing, the buy's LiveData must end in Failure, and the coin
        // balance read back must equal the one taken before.
        val result = wallet.buyProduct(activity, ProductInfo(productId = 1, skuId = "coins_100", coin = 100, channel = "default"))
        assertTrue(MoneyServer.await { result.value } is ApiResult.Failure)
        assertEquals(ApiResult.Success(coins), runBlocking { WalletModule.queryBalance(Currency.Coin) })
    }
}
