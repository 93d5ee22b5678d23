/*
 * Checks operation features as the screens show them. Each test seeds the operation API of the
 * shared TestBackend, which holds banners by type and global configs, and signs in a fresh
 * account. The room-list tests go through openRoomList, which routes from a plain host to
 * "/room_list" and builds the activity that was started. waitFor with clock = true moves the main
 * looper's clock on by 50 ms per try, so work posted with a delay gets to run, while plain waitFor
 * only runs work that is already due. Every wait fails after 30 seconds.
 */
package com.lanlatix.weparty.operation

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.banner.data.BannerType
import com.lanlatix.weparty.module.operation.rechargepackage.data.EntranceType
import com.lanlatix.weparty.operation.newuserinvitereward.NewUserInviteRewardDialog
import com.lanlatix.weparty.operation.signinreward.fragment.SignInEntryFragment
import com.lanlatix.weparty.party.square.PartySquareFragment
import com.lanlatix.weparty.room.roomlist.RoomListFragment
import com.lanlatix.weparty.room.roomlist.RoomListTopBannerData
import com.lanlatix.weparty.room.roomlist.country.CountryRoomListFragment
import com.lanlatix.weparty.storage.AppPref
import com.lanlatix.weparty.wallet.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.OperationApi
import standin.TestBackend
import java.time.Duration

/**
 * The operation jobs as the home and the wallet show them: the banners of the room list (and of
 * the party square), the day's sign-in that the room list offers, a new user's invite reward and
 * the recharge package's entrance in the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class OperationJobsTest {
    private val backend get() = TestBackend.backend

    @Test
    fun theHotListShowsTheHomeBannersAndTheDaysSignInOpens() {
        val owner = backend.state.login("operation-banner-owner-${System.nanoTime()}")
        // The owner is placed in a room keyed by their own uid before the list loads.
        backend.state.join(owner.uid, owner.uid)
        // One home top banner with an image and a route; the test checks only the icon.
        backend.http.operation.banners[BannerType.HOME_TOP_BANNER.type] = mutableListOf(OperationApi.Banner("http://img.test/party.png", "/room_list"))
        // The viewer is a different account from the room's owner.
        TestBackend.signIn(backend.state.login("operation-banner-user-${System.nanoTime()}"))
        val home = openRoomList()

        val hot = home.supportFragmentManager.fragments.filterIsInstance<RoomListFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<CountryRoomListFragment>().single()
        val list = hot.requireView().findViewById<RecyclerView>(R.id.rv_room_list)
        // A local function, so the adapter's current list is read again on each try; a missing
        // adapter counts as an empty list.
        fun banners() = (list.adapter as MultiTypeListAdapter<*>?)?.currentList.orEmpty().filterIsInstance<RoomListTopBannerData>()
        waitFor(clock = true) { banners().isNotEmpty() }
        assertEquals(listOf("http://img.test/party.png"), banners().single().banners.map { it.icon })

        // The day's sign-in is not taken yet: its page opens.
        val signIn = startedFrom(home)
        assertEquals(SignInEntryFragment::class.java.name, signIn.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
    }

    @Test
    fun aNewUserInvitedByALinkGetsTheInviteReward() {
        val inviter = backend.state.login("operation-inviter-${System.nanoTime()}")
        val user = backend.state.login("operation-invitee-${System.nanoTime()}")
        TestBackend.signIn(user)
        // Coins are read before the home opens, so the reward can be checked as a difference.
        val coins = backend.state.profiles.getValue(user.uid).coins
        // As the start stores an invite link's code.
        AppPref.hasNewUserInvite = true
        // The inviter's uid is the code, and the dialog must report that uid as inviteUid.
        AppPref.newUserInviteCode = inviter.uid.toString()
        AppPref.isTeamInvite = false
        val home = openRoomList()

        waitFor(clock = true) { home.supportFragmentManager.fragments.any { it is NewUserInviteRewardDialog } }
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<NewUserInviteRewardDialog>().single()
        assertEquals(inviter.uid, dialog.inviteReward!!.inviteUid)
        assertEquals(OperationApi.INVITE_REWARD_COINS, dialog.inviteReward!!.rewardList.single().rewardNum)
        assertEquals(coins + OperationApi.INVITE_REWARD_COINS, backend.state.profiles.getValue(user.uid).coins)
        // Claiming the reward clears the pending-invite flag.
        assertTrue(!AppPref.hasNewUserInvite)
    }

    @Test
    fun theWalletShowsTheRechargePackagesEntrance() {
        // The config value is JSON with an "en" icon; the entrance becomes visible only once this
        // config has loaded.
        backend.http.operation.globalConfigs[GlobalConfigType.GLOBAL_RECHARGE_PACKAGE.value] =
            listOf("{\"0\":{\"icons\":{\"en\":\"http://img.test/package_en.png\"}}}")
        TestBackend.signIn(backend.state.login("operation-package-user-${System.nanoTime()}"))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // navigate records the wallet intent on the source's shadow, and the next line builds it
        // as an activity.
        Router.navigate(from, "/wallet").start()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        waitFor(clock = true) { wallet.findViewById<View>(R.id.recharge_package_entrance)?.visibility == View.VISIBLE }
        // The wallet's coin page shows the entrance of the wallet's place, as its view model holds it.
        val entrance = OperationModule.getPopupEntry(wallet)!!.entranceConfigs().getValue(EntranceType.WALLET_COIN).value
        assertEquals("http://img.test/package_en.png", entrance?.getIcon("en"))
    }

    @Test
    fun theSquarePageShowsTheBannersItsHostLoads() {
        backend.http.operation.banners[BannerType.ACTIVITY_SQUARE_TOP_BANNER.type] =
            mutableListOf(OperationApi.Banner("http://img.test/square.png", "/party/party_square"))
        TestBackend.signIn(backend.state.login("operation-square-user-${System.nanoTime()}"))
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, PartySquareFragment::class.java.name)
        ).setup().get()
        // As the square that hosts the page loads them.
        OperationModule.getOperationEntry(host)!!.loadBanners(listOf(BannerType.ACTIVITY_SQUARE_TOP_BANNER))

        // The id comes from the party module's R class, where the list's layout is defined.
        val list = host.findViewById<RecyclerView>(com.lanlatix.weparty.party.R.id.rv_party)
        // Banners are matched by their class's simple name, so the check needs no import of that
        // class.
        waitFor { (list.adapter as MultiTypeListAdapter<*>).currentList.any { it.javaClass.simpleName == "PartyBannerData" } }
    }

    /**
     * Routes from a plain host activity and builds the started intent, which yields the room
     * list's host activity.
     */
    private fun openRoomList(): FragmentHostActivity {
        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(opener, "/room_list").start()
        return Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
    }

    /**
     * Polls the activity's shadow for its next started intent; each read takes one intent off, so
     * the first intent started is the one returned.
     */
    private fun startedFrom(activity: FragmentActivity): Intent {
        var started: Intent? = null
        waitFor(clock = true) { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }

    /**
     * Polls the condition, running the main looper between tries (with clock = true it also moves
     * the clock on 50 ms), and fails with "timed out" after 30 seconds.
     */
    private fun waitFor(clock: Boolean = false, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
