package com.lanlatix.weparty.pk

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.gift.api.GiftApi
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.gift.data.SendGiftReq
import com.lanlatix.weparty.module.pk.PKModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.RoomPkApi

/** The room PK table's screens, opened by their routes for the owner of a room. */
@RunWith(RobolectricTestRunner::class)
class GaldeToScreensTest {
    private val backend = AccountBackend()
    /**
     * Hosts only a plain Fragment; it serves as the context routes are started from and the place
     * the setup dialog is shown in.
     */
    private val host = Robolectric.buildActivity(
        FragmentHostActivity::class.java, Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup().get()

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given text
     * exactly; null if none matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun dialog(activity: FragmentHostActivity, tag: String): DialogFragment? {
        // Runs pending commits first so a dialog just shown is found; once it is dismissed the tag
        // lookup gives null, which the first test waits for.
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }

    @Test
    fun theOwnerSetsAPkOfThePickedLengthUpFromThePkDialog() {
        val owner = backend.signIn("pk-setup-owner").uid
        // The room is keyed by the owner's uid, which the routes then receive as extra_room_id.
        backend.standIn.state.join(owner, owner)
        Router.build(host, "/pk/room_pk").withLong("extra_room_id", owner).start()
        val view = dialog(host, "GaldeToDialog")!!.dialog!!.window!!.decorView
        waitFor { view.withText("10 min") != null }
        view.withText("10 min")!!.performClick()
        view.withText("Set up PK")!!.performClick()
        waitFor { dialog(host, "GaldeToDialog") == null }
        val pk = backend.standIn.http.roomPks.pks.getValue(owner)
        // Picking "10 min" and setting up must leave the owner's PK in the set-up status with
        // duration 10.
        assertEquals(RoomPkApi.SET_UP to 10, pk.status to pk.duration)
    }

    @Test
    fun thePanelCountsGiftsForTheReceiversTeamAndShowsTheWinnerWhenTheTimeIsUp() {
        val state = backend.standIn.state
        val guest = state.login("pk-panel-guest-${System.nanoTime()}").uid
        val owner = backend.signIn("pk-panel-owner").uid
        state.join(owner, owner)
        // The guest joins the owner's room and takes seat 5.
        state.join(guest, owner)!!.seats[5] = guest
        backend.standIn.http.roomPks.pks[owner] = RoomPkApi.Pk(1, owner, 5)
        Router.build(host, "/pk/room_pk_panel").withLong("extra_room_id", owner).start()
        // Robolectric only records the started activity, so the panel's activity is built from
        // that intent.
        val panelHost = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val start = panelHost.findViewById<View>(R.id.btn_start)
        waitFor { start.visibility == View.VISIBLE }
        start.performClick()
        waitFor { backend.standIn.http.roomPks.pks.getValue(owner).status == RoomPkApi.RUNNING }
        runBlocking { App.instance.networkService.getService(GiftApi::class.java).sendGift(SendGiftReq(1, 2, listOf(guest), owner)) }
        // The gift sent to the guest must raise the blue score to 20 and leave red at 0.
        waitFor { panelHost.findViewById<TextView>(R.id.tv_blue_score).text.toString() == "20" }
        assertEquals("0", panelHost.findViewById<TextView>(R.id.tv_red_score).text.toString())

        // Ending the PK now lets the panel find its time up and show the winner dialog, whose MVP
        // must be the guest.
        backend.standIn.http.roomPks.pks.getValue(owner).endTime = System.currentTimeMillis()
        waitFor { dialog(panelHost, "GaldeToWinnerDialog")?.view?.withText("Blue team wins") != null }
        assertEquals(state.profiles.getValue(guest).name, panelHost.supportFragmentManager.findFragmentByTag("GaldeToWinnerDialog")!!.requireView().findViewById<TextView>(R.id.tv_mvp_name).text.toString())
    }

    @Test
    fun theHistoryPageListsTheRoomsEndedPksNewestFirst() {
        val owner = backend.signIn("pk-history-owner").uid
        backend.standIn.state.join(owner, owner)
        val pks = backend.standIn.http.roomPks
        // Two ended PKs, each with a member scoring 30: red ending at 1000 and blue at 2000, so
        // newest first puts blue above red.
        listOf(RoomPkApi.RED to 1_000L, RoomPkApi.BLUE to 2_000L).forEach { (team, end) ->
            pks.records.add(RoomPkApi.Pk(end, owner, 5).apply {
                status = RoomPkApi.ENDED
                endTime = end
                members.add(RoomPkApi.Member(owner, team).apply { score = 30 })
            })
        }
        Router.build(host, "/pk/room_pk_history").start()
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_history)
        waitFor { list.childCount == 2 }
        assertEquals(listOf("Blue team", "Red team"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_winner_team).text.toString() })
    }

    @Test
    fun thePkModuleAnswersARoomsPkTypeOnlyWhileItsPkIsOpen() {
        val owner = backend.signIn("pk-type-owner").uid
        backend.standIn.state.join(owner, owner)
        // With no PK stored for the room the type lookup fails; once one is stored it succeeds.
        assertTrue(runBlocking { PKModule.getPKType(owner) } is ApiResult.Failure)
        backend.standIn.http.roomPks.pks[owner] = RoomPkApi.Pk(2, owner, 5)
        assertTrue(runBlocking { PKModule.getPKType(owner) } is ApiResult.Success)
    }
}
