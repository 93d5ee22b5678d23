/*
 * Runs the couple screens end to end against the shared test backend. Each test logs in fresh
 * users, seeds couples, follows, goods or profiles under the backend's lock, and signs one user
 * in. It then opens a route or activity and polls the UI with waitFor until the expected text
 * appears. Activities the app starts are rebuilt from the shadow's next started intent, and
 * dialogs are found through the fragment managers. Several tests also check the backend
 * afterwards: the sent invitation, the spent coins or the worn ring.
 */
package com.lanlatix.weparty.couple

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.couple.activity.GuardActivity
import com.lanlatix.weparty.couple.activity.InvitationCardActivity
import com.lanlatix.weparty.couple.activity.LoveHouseActivity
import com.lanlatix.weparty.couple.rank.CoupleRankListActivity
import com.lanlatix.weparty.couple.dialog.InviteCPDialogFragment
import com.lanlatix.weparty.couple.fragment.LoveHouseHasCoupleFragment
import com.lanlatix.weparty.couple.fragment.RingPreviewDialog
import com.lanlatix.weparty.couple.ringlist.RingListActivity
import com.lanlatix.weparty.couple.showcase.CoupleShowcaseDialog
import android.widget.LinearLayout
import standin.BackendState
import app.gift.notify.SendBackpackItemNotify
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.store.data.StoreGoodType
import giftevent.GiftEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.CoupleApi
import standin.TestBackend
import standin.TestBackend.backend

/**
 * The couple table: "/invite_user" lists the users one follows and sends the invitation once it is
 * confirmed; "/love_house" and the profile's "/couple" page show the couple of a user who has one;
 * a ring of the ring list is put on from its preview.
 */
@RunWith(RobolectricTestRunner::class)
class CoupleRoutesTest {

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between tries; it fails with
     * "timed out" after 30 seconds.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case, so the
     * matches are narrowed to the first whose text equals it exactly; first throws when there is
     * none, and the cast assumes every match is a TextView.
     */
    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text.toString() == text }

    @Test
    fun invitingAFollowedUserSendsTheInvitation() {
        val me = backend.state.login("couple-inviter-${System.nanoTime()}")
        val peer = backend.state.login("couple-invitee-${System.nanoTime()}")
        // The peer is the fresh user's only follow, so it is the single row that "/invite_user"
        // shows at position 0.
        backend.state.follow(me.uid, peer.uid, true)
        TestBackend.signIn(me)
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()

        // executePendingTransactions puts the dialog into the fragment list at once, so single()
        // finds exactly one InviteCPDialogFragment.
        Router.build(host, "/invite_user").start()
        host.supportFragmentManager.executePendingTransactions()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<InviteCPDialogFragment>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The rows load in the background, so the test waits until position 0 is bound with a
        // name.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_name) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(backend.state.profiles.getValue(peer.uid).name, row.findViewById<TextView>(R.id.tv_name).text.toString())

        // The invite button only opens a confirming CommonDialog as a child of the invite dialog;
        // the invitation reaches the backend after the common_invite button there is clicked.
        row.findViewById<View>(R.id.tv_invite).performClick()
        waitFor { dialog.childFragmentManager.fragments.any { it is CommonDialog && it.view != null } }
        val confirm = dialog.childFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        confirm.requireView().withText(host.getString(com.lanlatix.weparty.R.string.common_invite)).performClick()
        // The backend keeps invitations keyed by the inviter, then by the invitee.
        waitFor { backend.http.coupleApi.invitations[me.uid]?.containsKey(peer.uid) == true }
        val sent = host.getString(R.string.couple_invited_sent)
        // A second CommonDialog carrying the couple_invited_sent text must then appear among the
        // dialog's children.
        waitFor {
            dialog.childFragmentManager.fragments.any { fragment ->
                val view = (fragment as? CommonDialog)?.view ?: return@any false
                ArrayList<View>().also { view.findViewsWithText(it, sent, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            }
        }
    }

    @Test
    fun loveHouseShowsTheCoupleOfAUserWhoHasOne() {
        val me = backend.state.login("couple-house-${System.nanoTime()}")
        val partner = backend.state.login("couple-partner-${System.nanoTime()}")
        // Writes go under the backend's lock because the backend serves requests from other
        // threads.
        synchronized(backend.state) {
            backend.state.profiles.getValue(me.uid).name = "Omar"
            backend.state.profiles.getValue(partner.uid).name = "Lina"
            backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(me.uid, partner.uid), status = 1, level = 3))
        }
        TestBackend.signIn(me)

        // "extra_cp_uid" chooses whose love house opens; here it is the signed-in user's own.
        val activity = Robolectric.buildActivity(LoveHouseActivity::class.java, Intent().putExtra("extra_cp_uid", me.uid)).setup().get()
        fun card() = activity.supportFragmentManager.findFragmentById(R.id.fl)?.view?.findViewById<View>(R.id.love_house_card)
        // The card fills in only after the couple loads, so the partner's name and then the user's
        // own name on the left are each awaited.
        waitFor { card()?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Lina" }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl) is LoveHouseHasCoupleFragment)
        waitFor { card()!!.findViewById<TextView>(R.id.tv_left_name).text.toString() == "Omar" }
        // A couple with a level may propose: its own love house shows the proposal button.
        assertEquals(activity.getString(R.string.couple_proposal), card()!!.findViewById<TextView>(R.id.tv_btn).text.toString())
        // It opens the couple's invitation card: both users by their names.
        card()!!.findViewById<View>(R.id.tv_btn).performClick()
        // The proposal button started InvitationCardActivity; its intent is taken from the shadow
        // and built here.
        val invitation = Robolectric.buildActivity(InvitationCardActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Each pair is a user view on the card and the name its tv_name must show.
        for (pair in listOf(R.id.user_one to "Omar", R.id.user_two to "Lina")) {
            waitFor { invitation.findViewById<View>(pair.first).findViewById<TextView>(R.id.tv_name).text.toString() == pair.second }
        }
    }

    @Test
    fun aVisitorTappingTheLeftAvatarOfAnAfterMarriedLoveHouseOpensTheOwnersProfile() {
        val owner = backend.state.login("couple-wed-owner-${System.nanoTime()}")
        val partner = backend.state.login("couple-wed-partner-${System.nanoTime()}")
        // The visitor, not the owner, is signed in, so this is someone else's love house.
        val visitor = backend.state.login("couple-wed-visitor-${System.nanoTime()}")
        synchronized(backend.state) {
            backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(owner.uid, partner.uid), status = 7, level = 3))
        }
        TestBackend.signIn(visitor)

        val activity = Robolectric.buildActivity(LoveHouseActivity::class.java, Intent().putExtra("extra_cp_uid", owner.uid)).setup().get()
        fun card() = activity.supportFragmentManager.findFragmentById(R.id.fl)?.view?.findViewById<View>(R.id.love_house_card)
        // After the wedding the card shows the owner on the left of its own avatar row.
        waitFor { card()?.findViewById<View>(R.id.iv_love_house_left_avatar1)?.isShown == true }
        card()!!.findViewById<View>(R.id.iv_love_house_left_avatar1).performClick()
        // The 0L default means a missing "extra_uid" fails the check instead of passing by chance.
        assertEquals(owner.uid, shadowOf(activity).nextStartedActivity.getLongExtra("extra_uid", 0L))
    }

    @Test
    fun aGuardedUserListsTheGuardian() {
        val me = backend.state.login("couple-guardian-${System.nanoTime()}")
        val guarded = backend.state.login("couple-guarded-${System.nanoTime()}")
        synchronized(backend.state) {
            // 500 coins are enough to pay for guarding; afterwards the balance must be 500 minus
            // CoupleApi.GUARD_COINS.
            backend.state.profiles.getValue(me.uid).apply { name = "Sami"; coins = 500L }
            backend.state.profiles.getValue(guarded.uid).name = "Rana"
        }
        TestBackend.signIn(me)

        val activity = Robolectric.buildActivity(GuardActivity::class.java, Intent().putExtra("extra_cp_uid", guarded.uid)).setup().get()
        val user = activity.findViewById<View>(R.id.guarded_user)
        waitFor { user.findViewById<TextView>(R.id.tv_name).text.toString() == "Rana" }
        // Clicking guard must both list the user as the first guardian and take the coins in the
        // backend.
        activity.findViewById<View>(R.id.tv_guard).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rv_guardians)
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Sami" }
        assertEquals(500L - CoupleApi.GUARD_COINS, backend.state.profiles.getValue(me.uid).coins)
    }

    @Test
    fun theCoupleRankListsTheCouplesByTheirGifts() {
        val me = backend.state.login("couple-rank-a-${System.nanoTime()}")
        val partner = backend.state.login("couple-rank-b-${System.nanoTime()}")
        synchronized(backend.state) {
            backend.state.profiles.getValue(me.uid).name = "Adel"
            backend.state.profiles.getValue(partner.uid).name = "Huda"
            backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(me.uid, partner.uid)))
        }
        // Records gifts worth 300 from the user to the partner through the backend's couple API,
        // which the rank list is expected to reflect.
        backend.http.coupleApi.gifted(me.uid, listOf(partner.uid), 300L)
        TestBackend.signIn(me)

        val activity = Robolectric.buildActivity(CoupleRankListActivity::class.java).setup().get()
        // The whole decor view is searched, so the test passes wherever both names appear on the
        // page.
        waitFor {
            listOf("Adel", "Huda").all { name ->
                ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            }
        }
    }

    @Test
    fun aRingSentToTheCoupleShowsItsEffectOnTheLoveHouse() {
        val me = backend.state.login("couple-ring-house-${System.nanoTime()}")
        val partner = backend.state.login("couple-ring-giver-${System.nanoTime()}")
        synchronized(backend.state) {
            backend.state.profiles.getValue(me.uid).name = "Noor"
            backend.state.profiles.getValue(partner.uid).name = "Adam"
            backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(me.uid, partner.uid), status = 1, level = 3))
        }
        TestBackend.signIn(me)
        val activity = Robolectric.buildActivity(LoveHouseActivity::class.java, Intent().putExtra("extra_cp_uid", me.uid)).setup().get()
        // Waits for the couple fragment's view, so the page is built before the ring notice is
        // delivered.
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fl) as? LoveHouseHasCoupleFragment)?.view != null }

        // The gift module tells the page's gift view model of a ring (a backpack item of the ring type) from the partner.
        (GiftModule.observeGiftState(activity) as GiftEventListener).onBackpackNotify(
            SendBackpackItemNotify(0L, partner.uid, listOf(me.uid), 921L, "", 1, StoreGoodType.RING.type, "", "https://localhost/ring.svga"))
        // The effect shows the sender's name on the left and the receiver's on the right.
        val effect = activity.findViewById<EffectView>(R.id.love_house_gift_effect)
        // The texts are padded: a trailing space on the left name and a leading one on the right,
        // so the exact strings include them.
        waitFor { effect.findViewById<TextView>(R.id.left_name_text)?.text?.toString() == "Adam " }
        assertEquals(" Noor", effect.findViewById<TextView>(R.id.right_name_text).text.toString())
    }

    @Test
    fun loveHouseOfAUserWithNoCoupleIsTheInvitePage() {
        val me = backend.state.login("couple-single-${System.nanoTime()}")
        TestBackend.signIn(me)

        // Opened without "extra_cp_uid", so the page concerns the signed-in user, who has no
        // couple.
        val activity = Robolectric.buildActivity(LoveHouseActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fl)?.view != null }
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl)
        // The fragment in R.id.fl must be the invite page itself, and its view must be laid out
        // directly inside that container rather than in a dialog window.
        assertTrue(page is InviteCPDialogFragment)
        assertTrue(page!!.requireView().parent === activity.findViewById(R.id.fl))
    }

    @Test
    fun aRingOfTheRingListIsPutOnFromItsPreview() {
        val me = backend.state.login("couple-ring-${System.nanoTime()}")
        val partner = backend.state.login("couple-ring-partner-${System.nanoTime()}")
        // The couple object is kept so its ringGoodsId can be read after the ring is worn.
        val couple = CoupleApi.Couple(setOf(me.uid, partner.uid))
        synchronized(backend.state) {
            // Registers goods 921 as "heart ring" of type CoupleApi.RING, so that the ring list
            // shows it.
            backend.state.goods[921L] = BackendState.Goods(921L, "heart ring", 500, CoupleApi.RING)
            backend.http.coupleApi.couples.add(couple)
        }
        TestBackend.signIn(me)

        val activity = Robolectric.buildActivity(RingListActivity::class.java).setup().get()
        val rings = activity.findViewById<LinearLayout>(R.id.ll_rings)
        // The children of ll_rings are cast to TextView; the test waits until one reads "heart
        // ring".
        waitFor { (0 until rings.childCount).any { (rings.getChildAt(it) as TextView).text == "heart ring" } }
        (0 until rings.childCount).map { rings.getChildAt(it) as TextView }.first { it.text == "heart ring" }.performClick()
        // The click shows a RingPreviewDialog; running the pending transactions makes it findable
        // at once.
        activity.supportFragmentManager.executePendingTransactions()
        val preview = activity.supportFragmentManager.fragments.filterIsInstance<RingPreviewDialog>().single()
        assertEquals(921L, preview.ringInfo?.goodsId)

        val wear = preview.requireView().findViewById<TextView>(R.id.tv_use)
        wear.performClick()
        // The wear button turning disabled marks the request as done; only then is the couple's
        // ringGoodsId checked for 921.
        waitFor { !wear.isEnabled }
        assertEquals(921L, couple.ringGoodsId)
    }

    @Test
    fun profileCouplePageShowsThePartner() {
        val me = backend.state.login("couple-page-${System.nanoTime()}")
        val partner = backend.state.login("couple-page-partner-${System.nanoTime()}")
        synchronized(backend.state) {
            backend.state.profiles.getValue(partner.uid).name = "Mia"
            backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(me.uid, partner.uid)))
            // The join call is what the online wave checked below depends on.
            backend.state.join(me.uid, partner.uid)
        }
        TestBackend.signIn(me)
        // The profile page that holds it is one of the app's own screens.
        val host = Robolectric.buildActivity(com.lanlatix.weparty.commonui.BaseActivity::class.java).setup().get()

        // "extra_uid" picks whose couples the page lists; commitNow attaches the fragment
        // synchronously, so requireView works on the next line.
        val page = Router.getFragment<Fragment>("/couple")!!.apply { arguments = android.os.Bundle().apply { putLong("extra_uid", me.uid) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_couples)
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_couple_name)?.text?.toString() == "Mia" }
        // The user is in a room: the wave by their avatar says so.
        waitFor { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_online_wave).visibility == View.VISIBLE }
        // The couple's showcase shows the partner by name.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cp_showcase).performClick()
        // The showcase is added to the host's fragment manager; running the pending transactions
        // lets single() find it.
        host.supportFragmentManager.executePendingTransactions()
        val showcase = host.supportFragmentManager.fragments.filterIsInstance<CoupleShowcaseDialog>().single().requireView()
        waitFor { showcase.findViewById<View>(R.id.user_two).findViewById<TextView>(R.id.tv_name).text.toString() == "Mia" }
    }
}
