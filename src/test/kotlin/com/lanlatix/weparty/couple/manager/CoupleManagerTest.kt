/*
 * Drives the couple manager against the shared test backend, both through CoupleModule and as a
 * directly built CoupleManager. A waiting invitation and a partner's proposal each show a
 * CommonDialog notice after CoupleModule.release(). A partner's socket connection shows a
 * CoupleOnlineFloatView window, and a gift sent through the backend's HTTP handler opens a
 * CoupleLevelUpDialog. Each test polls with waitFor, and the UI is found through the activity's
 * fragment manager or through WindowManagerGlobal's root views.
 */
package com.lanlatix.weparty.couple.manager

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.activity.LoveHouseActivity
import com.lanlatix.weparty.module.couple.CoupleModule
import android.view.WindowManagerGlobal
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlatix.weparty.couple.dialog.CoupleLevelUpDialog
import com.lanlatix.weparty.couple.view.CoupleOnlineFloatView
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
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
import com.lanlatix.weparty.R as AppR

/**
 * The couple manager, as the couple module hands it out: an invitation that waited is accepted from
 * its notice; a partner's proposal shows its notice; a partner's sign-in shows the online notice;
 * gifts that lift the couple's intimacy to the next level open the level-up dialog.
 */
@RunWith(RobolectricTestRunner::class)
class CoupleManagerTest {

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
     * Keeps only the view whose whole text equals the string, because findViewsWithText also
     * matches substrings without regard to case; the lookup throws when there is no such view.
     */
    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text.toString() == text }

    @Test
    fun anInvitationAcceptedFromItsNoticeMakesTheCouple() {
        val inviter = backend.state.login("couple-manager-inviter-${System.nanoTime()}")
        val me = backend.state.login("couple-manager-invitee-${System.nanoTime()}")
        // The invitation that "/invite_user" sent while the user was away (CoupleRoutesTest sends one).
        synchronized(backend.state) { backend.http.coupleApi.invitations.getOrPut(inviter.uid) { LinkedHashMap() }[me.uid] = CoupleApi.COUPLE }
        TestBackend.signIn(me)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The home's start asks the couple module for the invitations that wait.
        CoupleModule.release()
        // The notice appears only after the waiting invitations have been fetched, so the test
        // waits for a CommonDialog that has a view.
        waitFor { activity.supportFragmentManager.fragments.any { it is CommonDialog && it.view != null } }
        val notice = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        notice.requireView().withText(activity.getString(AppR.string.common_accept)).performClick()

        // coupleOf is read under the lock. Once a couple exists, it must hold exactly the inviter
        // and the user, the module's cp id must become the inviter, and the inviter's invitations
        // must be empty.
        waitFor { synchronized(backend.state) { backend.http.coupleApi.coupleOf(me.uid) } != null }
        assertEquals(setOf(inviter.uid, me.uid), backend.http.coupleApi.coupleOf(me.uid)!!.users)
        waitFor { CoupleModule.getCpId() == inviter.uid }
        assertTrue(backend.http.coupleApi.invitations[inviter.uid].orEmpty().isEmpty())
    }

    @Test
    fun aPartnersProposalShowsItsNoticeWhichOpensTheLoveHouse() {
        val me = backend.state.login("couple-proposed-${System.nanoTime()}")
        val partner = backend.state.login("couple-proposer-${System.nanoTime()}")
        synchronized(backend.state) {
            backend.state.profiles.getValue(partner.uid).name = "Karim"
            // proposalUid is the partner, so the proposal comes from the partner and the notice
            // names them.
            backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(me.uid, partner.uid), status = 3, level = 3, proposalUid = partner.uid))
        }
        TestBackend.signIn(me)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        CoupleModule.release()
        waitFor { activity.supportFragmentManager.fragments.any { it is CommonDialog && it.view != null } }
        val notice = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireView()
        // This lookup doubles as an assertion: it throws unless the notice holds exactly the tip
        // formatted with "Karim".
        notice.withText(activity.getString(R.string.couple_proposal_invite_tips, "Karim"))
        notice.withText(activity.getString(R.string.couple_go_to_see)).performClick()
        // A null component yields a null class name, which fails the comparison.
        assertEquals(LoveHouseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aPartnersSignInShowsTheOnlineNotice() {
        val me = backend.state.login("couple-online-me-${System.nanoTime()}")
        val partner = backend.state.login("couple-online-partner-${System.nanoTime()}")
        synchronized(backend.state) { backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(me.uid, partner.uid))) }
        TestBackend.connect(me)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // A manager of this test's app: the app's own one listens to the socket of the app that made it.
        CoupleManager()

        // The partner's app connects its socket as it signs in.
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(backend.socketUrl).header("token", partner.token).build(), object : WebSocketListener() {})
        // The finally closes the partner's socket with the normal closure code 1000 even when the
        // wait times out, so the connection does not outlive the test.
        try {
            // The expected text is the partner's profile name followed by " is online".
            val notice = backend.state.profiles.getValue(partner.uid).name + " is online"
            waitFor {
                // The float view sits in a window of its own, outside the activity's views, so
                // every root view held by WindowManagerGlobal is searched.
                WindowManagerGlobal.getInstance().viewRootNames.mapNotNull { WindowManagerGlobal.getInstance().getRootView(it) as? CoupleOnlineFloatView }
                    .any { ArrayList<View>().also { list -> it.findViewsWithText(list, notice, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            }
        } finally {
            socket.close(1000, null)
        }
    }

    @Test
    fun giftsThatLiftTheCouplesIntimacyToTheNextLevelOpenTheLevelUpDialog() {
        val me = backend.state.login("couple-levelup-me-${System.nanoTime()}")
        val partner = backend.state.login("couple-levelup-partner-${System.nanoTime()}")
        synchronized(backend.state) { backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(me.uid, partner.uid))) }
        TestBackend.connect(me)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CoupleManager()

        // the partner's car (1,000 coins) to the user: the couple's intimacy reaches level 2
        val gift = JsonObject().apply {
            addProperty("giftId", 2); addProperty("count", 1); addProperty("roomId", 0)
            add("toUids", JsonArray().apply { add(me.uid) })
        }
        // Calls the backend's HTTP handler directly with the partner's token, as if the partner's
        // app had posted the gift to gift/send.
        backend.http.answer("POST", "gift/send", "http://localhost/api/gift/send".toHttpUrl(), partner.token, gift.toString())
        waitFor { activity.supportFragmentManager.fragments.any { it is CoupleLevelUpDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CoupleLevelUpDialog>().single().requireView()
        // The level text must be couple_level_up formatted with 2.
        assertEquals(activity.getString(R.string.couple_level_up, 2), dialog.findViewById<TextView>(R.id.tv_level).text.toString())
        // The names are read under the lock, user first and then partner, which is the order the
        // dialog must show them in.
        val names = synchronized(backend.state) { listOf(me.uid, partner.uid).map { backend.state.profiles.getValue(it).name } }
        assertEquals(activity.getString(R.string.couple_level_up_names, names[0], names[1]), dialog.findViewById<TextView>(R.id.tv_names).text.toString())
    }
}
