package com.lanlatix.weparty.couple.manager

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.activity.LoveHouseActivity
import com.lanlatix.weparty.module.couple.CoupleModule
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
 * its notice; a partner's proposal shows its notice.
 */
@RunWith(RobolectricTestRunner::class)
class CoupleManagerTest {

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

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
        waitFor { activity.supportFragmentManager.fragments.any { it is CommonDialog && it.view != null } }
        val notice = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        notice.requireView().withText(activity.getString(AppR.string.common_accept)).performClick()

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
            backend.http.coupleApi.couples.add(CoupleApi.Couple(setOf(me.uid, partner.uid), status = 3, level = 3, proposalUid = partner.uid))
        }
        TestBackend.signIn(me)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        CoupleModule.release()
        waitFor { activity.supportFragmentManager.fragments.any { it is CommonDialog && it.view != null } }
        val notice = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireView()
        notice.withText(activity.getString(R.string.couple_proposal_invite_tips, "Karim"))
        notice.withText(activity.getString(R.string.couple_go_to_see)).performClick()
        assertEquals(LoveHouseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
