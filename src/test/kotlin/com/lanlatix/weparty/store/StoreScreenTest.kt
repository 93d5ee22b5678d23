package com.lanlatix.weparty.store

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.store.adapter.StoreGoodsAdapter
import app.store.callback.StoreGoodsListener
import app.store.item.StoreGoodItem
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.backpack.BackpackActivity
import com.lanlatix.weparty.backpack.fragment.BackpackFragment
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.store.dialog.SendStoreGoodDialog
import com.lanlatix.weparty.store.dialog.GoodPreviewDialog
import com.lanlatix.weparty.store.id.IdBuyFragment
import com.lanlatix.weparty.store.id.IdStoreFragment
import com.lanlatix.weparty.store.dialog.SendStoreItemConfirmDialog
import com.lanlatix.weparty.wallet.MoneyServer
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.module.store.data.GoodInfo
import com.lanlatix.weparty.store.informationCard.InformationCardReviewDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.lanlatix.weparty.module.profile.data.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.CoupleApi
import standin.GoodIdApi

/** The store screen as the router opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreScreenTest {

    @Test
    fun aFrameBoughtOnTheStoreRouteTakesItsPriceFromTheCoinsAndShowsInTheBackpack() {
        val uid = MoneyServer.signIn("store-screen-user-${System.nanoTime()}")
        MoneyServer.backend.state.profiles[uid]!!.coins = 1000
        // Fetches the new balance into WalletModule before the screen opens and reads it.
        runBlocking { WalletModule.queryBalance(Currency.Coin) }
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/store").start()
        val store = Robolectric.buildActivity(StoreActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Rebuilt on each call, because pages and dialogs are added as the screen loads.
        val fragments = { store.supportFragmentManager.fragments.flatMap { it.all() } }
        // Only a shown tv_price with text counts, because the pager also keeps pages that are not
        // on screen with their own tv_price.
        val price = MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<TextView>(R.id.tv_price) }.firstOrNull { it.isShown && it.text.isNotEmpty() } }
        assertEquals(frame.price.toString(), price.text.toString())

        MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<View>(R.id.button_buy) }.firstOrNull { it.isShown } }.performClick()
        // The confirm dialog is found by the button whose text is the store_buy string, so the
        // lookup depends on that resource.
        MoneyServer.await { fragments().filterIsInstance<CommonDialog>().firstOrNull()?.view?.findViewWithText(store.getString(R.string.store_buy)) }.performClick()
        // takeIf returns null while the owned set lacks the frame, so waiting goes on until the
        // buy has landed on the server.
        MoneyServer.await { MoneyServer.backend.state.ownedGoods[uid]?.takeIf { frame.id in it } }
        // With a frame price of 300, for example, the sender keeps 700 coins.
        assertEquals(1000L - frame.price, MoneyServer.backend.state.profiles[uid]!!.coins)

        // The store's backpack button: the frame is in the backpack's All page and its Avatar frame page.
        store.findViewById<View>(R.id.view_backpack).performClick()
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
        val pages = { backpack.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<BackpackFragment>() }
        MoneyServer.await { pages().firstOrNull { it.type == 0 }?.view?.findViewWithText("x1") }
        // Moves the backpack pager to index 1 without smooth scrolling, so the type-1 page is the
        // one awaited next.
        backpack.findViewById<ViewPager2>(R.id.backpack_view_page).setCurrentItem(1, false)
        MoneyServer.await { pages().firstOrNull { it.type == 1 }?.view?.findViewWithText("x1") }
    }

    @Test
    fun theLoveStoreRouteListsTheLoveStoresOwnFrameNotTheStoresFrame() {
        MoneyServer.signIn("love-store-user-${System.nanoTime()}")
        val loveFrame = MoneyServer.backend.state.goods.values.first { it.name == "love frame" }
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // extra_type selects the love store; the route without it opens the ordinary store.
        Router.navigate(from, "/store").withInt("extra_type", StoreType.Love.type).start()
        val store = Robolectric.buildActivity(StoreActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val fragments = { store.supportFragmentManager.fragments.flatMap { it.all() } }
        val price = MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<TextView>(R.id.tv_price) }.firstOrNull { it.isShown && it.text.isNotEmpty() } }
        // The first visible price must be the love frame's own price.
        assertEquals(loveFrame.price.toString(), price.text.toString())
    }

    @Test
    fun aLoveStoreBuyTellsAUserWithoutACoupleSoAndAsksAUserWithOneToConfirm() {
        val uid = MoneyServer.signIn("love-store-buyer-${System.nanoTime()}")
        val partner = MoneyServer.backend.state.login("love-store-partner-${System.nanoTime()}").uid
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.navigate(from, "/store").withInt("extra_type", StoreType.Love.type).start()
        val store = Robolectric.buildActivity(StoreActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val fragments = { store.supportFragmentManager.fragments.flatMap { it.all() } }
        // The same buy button is clicked twice, before and after the couple exists, so the result
        // depends only on the couple record.
        val buy = MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<View>(R.id.button_buy) }.firstOrNull { it.isShown } }

        buy.performClick()
        // Without a couple the click yields a CommonDialog carrying the no-intimacy tip rather
        // than a buy confirmation.
        MoneyServer.await { fragments().filterIsInstance<CommonDialog>().firstOrNull()?.view?.findViewWithText(store.getString(R.string.store_no_intimacy_buy_tip)) }

        synchronized(MoneyServer.backend.state) { MoneyServer.backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(uid, partner))) }
        buy.performClick()
        // firstNotNullOfOrNull searches every CommonDialog, since the tip dialog from the first
        // click may still be in the list ahead of the new one.
        MoneyServer.await { fragments().filterIsInstance<CommonDialog>().firstNotNullOfOrNull { it.view?.findViewWithText(store.getString(R.string.store_buy)) } }
    }

    @Test
    fun aFrameSentFromTheStoreGoesToTheUserWhoseIdWasEnteredAndTheSenderPays() {
        val uid = MoneyServer.signIn("store-screen-sender-${System.nanoTime()}")
        val friend = MoneyServer.backend.state.login("store-screen-receiver-${System.nanoTime()}").uid
        MoneyServer.backend.state.profiles[uid]!!.coins = 1000
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        // Built straight from the activity class with no extras, so the store opens on its
        // starting page.
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val fragments = { store.supportFragmentManager.fragments.flatMap { it.all() } }

        MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<View>(R.id.button_send) }.firstOrNull { it.isShown } }.performClick()
        val dialog = MoneyServer.await { fragments().filterIsInstance<SendStoreGoodDialog>().firstOrNull()?.view }
        // The receiver is chosen only by the uid typed into the id field.
        dialog.findViewById<TextView>(R.id.et_other_id).text = friend.toString()
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        MoneyServer.await { fragments().filterIsInstance<SendStoreItemConfirmDialog>().firstOrNull()?.view?.findViewById<View>(R.id.tvConfirm) }.performClick()
        MoneyServer.await { MoneyServer.backend.state.ownedGoods[friend]?.takeIf { frame.id in it } }
        // The sender, not the receiver, pays the frame's price.
        assertEquals(1000L - frame.price, MoneyServer.backend.state.profiles[uid]!!.coins)
    }

    @Test
    fun aStoreSendCannotBeConfirmedAgainWhileItsRequestRuns() {
        val uid = MoneyServer.signIn("store-screen-twice-sender-${System.nanoTime()}")
        val friend = MoneyServer.backend.state.login("store-screen-twice-receiver-${System.nanoTime()}").uid
        MoneyServer.backend.state.profiles[uid]!!.coins = 1000
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog is built directly with the argument keys it reads; the good carries only an
        // id and a type, and the receiver only a uid.
        val dialog = SendStoreItemConfirmDialog().apply {
            arguments = Bundle().apply {
                putParcelable("extra_store_good_info", StoreGoodsInfo(id = frame.id, goodsType = StoreGoodType.FRAME.type))
                putParcelable("extra_give_to_user_info", UserInfo(uid = friend, name = "", url = "", birthday = 0))
            }
        }
        dialog.show(activity.supportFragmentManager, null)
        val confirm = MoneyServer.await { dialog.view?.findViewById<View>(R.id.tvConfirm) }

        confirm.performClick()
        // Checked right after the click with no looper idling, so the button must already be
        // disabled inside the click handler itself.
        assertEquals(false, confirm.isEnabled)
        // The request started by the first click still completes and delivers the frame.
        MoneyServer.await { MoneyServer.backend.state.ownedGoods[friend]?.takeIf { frame.id in it } }
    }

    @Test
    fun aCardPreviewWithoutPicturesTakesTheLoadingSpinnerDown() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val card = InformationCardReviewDialog().apply {
            // An empty url and level 0 give the card nothing to load.
            arguments = Bundle().apply { putParcelable("extra_good_info", GoodInfo(goodsType = StoreGoodType.INFORMATION_CARD.type, url = "", level = 0)) }
        }
        card.show(activity.supportFragmentManager, null)
        MoneyServer.await { card.view }
        // No QMUITipDialog may still be showing once the view exists.
        assertEquals(emptyList<Dialog>(), ShadowDialog.getShownDialogs().filter { it is QMUITipDialog && it.isShowing })
    }

    @Test
    fun anIdBoughtOnTheStoresIdPageBecomesTheUsersIdForItsPrice() {
        val uid = MoneyServer.signIn("store-screen-id-buyer-${System.nanoTime()}")
        MoneyServer.backend.state.profiles[uid]!!.coins = 1000
        runBlocking { WalletModule.queryBalance(Currency.Coin) }
        // extra_index picks the page the store opens on; the next step waits until the
        // IdStoreFragment page is shown.
        val intent = Intent(RuntimeEnvironment.getApplication(), StoreActivity::class.java).putExtra("extra_index", 6)
        val store = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        val fragments = { store.supportFragmentManager.fragments.flatMap { it.all() } }

        // isShown keeps only the ID page that is actually on screen.
        val idPage = MoneyServer.await { fragments().firstOrNull { it is IdStoreFragment && it.view?.isShown == true }?.view }
        idPage.findViewById<TextView>(R.id.id_edit).text = "520520"
        idPage.findViewById<View>(R.id.customize_btn).performClick()
        MoneyServer.await { fragments().filterIsInstance<IdBuyFragment>().firstOrNull()?.view?.findViewById<View>(R.id.buy_btn) }.performClick()
        MoneyServer.await { fragments().filterIsInstance<CommonDialog>().firstOrNull()?.view?.findViewWithText("OK") }.performClick()
        assertEquals(520520L, MoneyServer.await { MoneyServer.backend.http.backpack.goodIds[uid] })
        // The first entry of GoodIdApi.PRICES is what a six-digit id costs here.
        assertEquals(1000L - GoodIdApi.PRICES.first().coins, MoneyServer.backend.state.profiles[uid]!!.coins)
    }

    @Test
    fun aFramePreviewedInTheStoreIsBoughtFromItsPreview() {
        val uid = MoneyServer.signIn("store-screen-previewer-${System.nanoTime()}")
        MoneyServer.backend.state.profiles[uid]!!.coins = 1000
        runBlocking { WalletModule.queryBalance(Currency.Coin) }
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val fragments = { store.supportFragmentManager.fragments.flatMap { it.all() } }

        MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<View>(R.id.view_area) }.firstOrNull { it.isShown } }.performClick()
        val preview = MoneyServer.await { fragments().filterIsInstance<GoodPreviewDialog>().firstOrNull()?.view }
        // The preview offers buying, labelled with the store_buy string, on its right button.
        assertEquals(store.getString(R.string.store_buy), preview.findViewById<TextView>(R.id.button_right).text.toString())
        preview.findViewById<View>(R.id.button_right).performClick()
        MoneyServer.await { fragments().filterIsInstance<CommonDialog>().firstOrNull()?.view?.findViewWithText(store.getString(R.string.store_buy)) }.performClick()
        MoneyServer.await { MoneyServer.backend.state.ownedGoods[uid]?.takeIf { frame.id in it } }
    }

    @Test
    fun aRowReusedForGoodsOfATypeTheAppDoesNotKnowNoLongerPreviewsTheGoodsItShowedBefore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val previewed = mutableListOf<Long>()
        val adapter = StoreGoodsAdapter(object : StoreGoodsListener {
            override fun onSendClick(item: StoreGoodsInfo) {}
            override fun onPreviewClick(item: StoreGoodsInfo, url: String?, title: String?) { previewed += item.id }
            override fun onBuyClick(item: StoreGoodsInfo) {}
        }, activity)
        // The holder comes from the adapter with a throwaway FrameLayout parent, so no
        // RecyclerView takes part.
        val holder = adapter.onCreateViewHolder(activity.layoutInflater, FrameLayout(activity))

        adapter.onBindViewHolder(holder, StoreGoodItem(StoreGoodsInfo(id = 1, goodsType = StoreGoodType.FRAME.type, goldCoins = 100)))
        // The second bind reuses the holder of the frame row with goodsType 3.
        adapter.onBindViewHolder(holder, StoreGoodItem(StoreGoodsInfo(id = 2, goodsType = 3, goldCoins = 500)))
        holder.binding.areaView.performClick()
        // Nothing may be previewed, so the second bind must replace the click handling set by the
        // first.
        assertEquals(emptyList<Long>(), previewed)
    }

    /**
     * Depth first: the fragment itself comes before its children and their descendants.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /**
     * Walks the tree one level at a time and ends when a level has no ViewGroup children. It
     * matches only a TextView whose full text equals the given text and returns null when none
     * does.
     */
    private fun View.findViewWithText(text: String): View? = generateSequence(listOf(this)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }
        .flatten().firstOrNull { it is TextView && it.text.toString() == text }
}
