/*
 * Runs the betting PK end to end against AccountBackend. Several users sign in with run-unique
 * names, and their backpacks are filled with items. PKs are set up and accepted through
 * GalsaBexApi, either directly or by tapping through the play center's NorvoVoDialog. The
 * resulting data is then rendered by the betting adapters inside a host activity. The host is
 * built per test and torn down in closeHost. Each PK is set up by the user signed in last, and the
 * signed-in user is switched with further signIn calls.
 */
package norvovo.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.core.view.children
import app.room.playcenter.RoomPlayCenterEntrance
import com.google.android.material.tabs.TabLayout
import com.lanlatix.weparty.backpack.dialog.SelectPackageGoodDialog
import com.lanlatix.weparty.norvovo.NorvoVoDialog
import com.lanlatix.weparty.room.playcenter.RoomPlayCenterPanelFragment
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galsabex.api.GalsaBexApi
import bettingitem.BetItem
import bettingitem.BetItemViewBinder
import bettingitem.HeadlineOpListener
import bettingitem.PkChallengeItem
import bettingitem.Resource2
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.backpack.PackageItemType
import com.lanlatix.weparty.module.norvovo.data.NorvoVoResult
import com.lanlatix.weparty.module.norvovo.data.PKInfoData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pkdata.AcceptPkRequest
import pkdata.SetUpPkRequest
import platform.ApiResult
import standin.BackpackApi

/** The betting PK: set up and taken (which starts it) through GalsaBexApi against the stand-in, and shown by its cards. */
@RunWith(RobolectricTestRunner::class)
class BettingPkTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend handle and host
     * activity.
     */
    private val backend = AccountBackend()
    private val state = backend.standIn.state
    private val backpack = backend.standIn.http.backpack
    /**
     * Appended to every user name so that accounts are new on each run and never collide with
     * earlier runs.
     */
    private val run = System.nanoTime()
    /**
     * A getter, so the service is looked up from the app's network service on each use.
     */
    private val api get() = App.instance.networkService.getService(GalsaBexApi::class.java)
    private val hostController = Robolectric.buildActivity(
        FragmentHostActivity::class.java, Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup()
    private val host = hostController.get()

    /** The host closes, so that a later test's app starts with no activity of this one on top. */
    @After
    fun closeHost() {
        // Walks the activity down through pause, stop and destroy in lifecycle order.
        hostController.pause().stop().destroy()
    }

    /**
     * Fails with the result's text unless the call succeeded with code 200, then returns its data,
     * which may still be null.
     */
    private fun <T> ok(result: ApiResult<app.network.response.BaseResponse<T>>): T? {
        assertTrue("$result", result is ApiResult.Success && result.value.code == 200)
        return (result as ApiResult.Success).value.data
    }

    /** The [item]'s card as [binder] shows it in a list on the screen. */
    private fun <T : BetItem> card(binder: com.drakeet.multitype.ItemViewBinder<T, *>, item: T): View {
        // Adds a full-size RecyclerView to the host's content view, so the item is laid out and
        // bound as on screen.
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.findViewById<ViewGroup>(android.R.id.content).addView(list, ViewGroup.LayoutParams(-1, -1))
        // Registers the caller's binder for the item's class, with BetItemViewBinder as the
        // adapter's fallback, and then submits a one-item list.
        list.adapter = MultiTypeListAdapter<BetItem>(BetItemViewBinder()).apply {
            @Suppress("UNCHECKED_CAST")
            register(item.javaClass as Class<T>, binder)
            submitList(listOf(item))
        }
        // The row only exists after a layout pass, so the test waits for exactly one child.
        waitFor { list.childCount == 1 }
        return list.getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aPkSetUpWithABetIsTakenAndShownRunningWithBothSidesAndTheirBets() {
        val other = backend.signIn("bpk-other-$run")
        // The owner signs in last, so the setup and the first PK query are made as him.
        val owner = backend.signIn("bpk-owner-$run").uid
        // The frame is created with 2 as its last argument, and after the setup its num is 1.
        // Betting took one unit while the item stayed in the backpack.
        val frame = BackpackApi.Item(state.nextId(), BackpackApi.GOODS, 1, "frame", 2)
        val rose = BackpackApi.Item(state.nextId(), PackageItemType.GIFT.type, 7, "rose", 1)
        backpack.packages[owner] = mutableListOf(frame)
        backpack.packages[other.uid] = mutableListOf(rose)

        ok(runBlocking { api.setUpPk(SetUpPkRequest(TYPE, listOf(frame.id))) })
        val open = ok(runBlocking { api.getPkInfo(TYPE) })!!
        assertEquals(1, frame.num)
        // the owner's own open PK waits; it offers no challenge to him
        val waiting = card(PkChallengeAdapter(object : PkChallengeAdapter.PkChallengeListener {
            override fun challenge(info: PKInfoData) {}
            override fun clickAvatar(ownerUid: Long, ownerId: Long) {}
        }), PkChallengeItem(open))
        assertEquals(View.VISIBLE to View.GONE, waiting.findViewById<View>(R.id.tv_waiting).visibility to waiting.findViewById<View>(R.id.tv_challenge).visibility)

        // Signing in as the other user makes the accept come from him, and signing the owner back
        // in makes the owner fetch the running PK.
        backend.signIn("bpk-other-$run")
        ok(runBlocking { api.acceptPk(AcceptPkRequest(open.pkId, listOf(rose.id))) })
        backend.signIn("bpk-owner-$run")
        val running = ok(runBlocking { api.getPkInfo(TYPE) })!!

        val row = card(NorvoVoAdapter(), HeadlineOpListener(running))
        // The backend names each user "user" plus the uid, and the card shows "ID:" plus the uid.
        // The owner is on the left and the taker on the right.
        assertEquals(listOf("user$owner", "ID:$owner", "user${other.uid}", "ID:${other.uid}"),
            listOf(R.id.tv_left_name, R.id.tv_left_id, R.id.tv_right_name, R.id.tv_right_id).map { row.text(it) })
        // The countdown must read 04:mm or 05:mm just after acceptance. The message shows the
        // actual text if it does not.
        assertTrue(row.text(R.id.tv_count_down), row.text(R.id.tv_count_down).matches(Regex("0[45]:\\d\\d")))
        val left = row.findViewById<RecyclerView>(R.id.rv_bet_items_left)
        val right = row.findViewById<RecyclerView>(R.id.rv_bet_items_right)
        // The nested bet lists bind on a later layout pass, so the test waits until each side has
        // its one bet.
        waitFor { left.childCount == 1 && right.childCount == 1 }
        // a goods bet shows the days it stays valid, a gift none
        assertEquals("7 days", left.getChildAt(0).text(R.id.tv_remain_time))
        assertEquals(View.INVISIBLE, right.getChildAt(0).findViewById<View>(R.id.tv_remain_time).visibility)
        // The gift's count is shown with a "×" prefix.
        assertEquals("×1", right.getChildAt(0).text(R.id.tv_count))
    }

    @Test
    fun anEndedPkGivesBothBetsToTheSideWithMoreGiftsAndItsCardMarksTheWinner() {
        val other = backend.signIn("bpk-loser-$run").uid
        // The winner signs in last, so he sets up the PK, which makes him the owner side.
        val owner = backend.signIn("bpk-winner-$run").uid
        val frame = BackpackApi.Item(state.nextId(), BackpackApi.GOODS, 1, "frame", 1)
        val car = BackpackApi.Item(state.nextId(), BackpackApi.GOODS, 2, "car", 1)
        backpack.packages[owner] = mutableListOf(frame)
        backpack.packages[other] = mutableListOf(car)
        ok(runBlocking { api.setUpPk(SetUpPkRequest(TYPE, listOf(frame.id))) })
        // Takes the last entry of the backend's PK map as the one just set up, to get its id for
        // the accept.
        val pk = backend.standIn.http.galsaBex.pks.values.last()
        backend.signIn("bpk-loser-$run")
        ok(runBlocking { api.acceptPk(AcceptPkRequest(pk.pkId, listOf(car.id))) })
        backend.signIn("bpk-winner-$run")
        // Gifts 30 to the owner alone, so the owner's side has more gifts.
        backend.standIn.http.galsaBex.gifted(listOf(owner), 30)
        // A close time of now makes the PK count as ended on the next query.
        pk.closeTime = System.currentTimeMillis()

        val records = ok(runBlocking { api.getMyPkRecords(TYPE, 1, 10) })!!.records
        assertEquals(NorvoVoResult.OWNER, records.single().pkResult_2)
        // The winner's backpack now holds his frame and the loser's car, in that order.
        assertEquals(listOf("frame", "car"), backpack.packages.getValue(owner).map { it.name })
        val result = card(NorvoVoResultAdapter(), Resource2(records.single()))
        // On the result card, cp_info shows the opponent's name.
        assertEquals("user$other", result.text(R.id.cp_info))
        val mark = result.findViewById<android.widget.ImageView>(R.id.iv_left_result).drawable
        // The left side is the owner's, and its result image must come from the left-win drawable.
        assertEquals(org.robolectric.Shadows.shadowOf(mark).createdFromResId, com.lanlatix.weparty.norvovo.R.drawable.betting_pk_left_win_ic)
    }

    /** The betting PK as the room's play center opens it: its entrance shows "/norvoVo" on the tab it asks for. */
    private fun openFromPlayCenter(): NorvoVoDialog {
        // The panel is shown first and must have a view before its entrance click can open the
        // dialog.
        val panel = RoomPlayCenterPanelFragment()
        panel.show(host.supportFragmentManager)
        waitFor { panel.view != null }
        panel.onEntranceClick(RoomPlayCenterEntrance(RoomPlayCenterType.BETTING_PK))
        // The dialog must both be added and have its view, because the caller reads its views at
        // once.
        waitFor { host.supportFragmentManager.fragments.any { it is NorvoVoDialog && it.view != null } }
        return host.supportFragmentManager.fragments.filterIsInstance<NorvoVoDialog>().single()
    }

    @Test
    fun aPkSetUpWithABetFromTheBackpackIsTakenFromAnotherUsersOpenListAndShowsRunningThenEnded() {
        val taker = backend.signIn("bpk-taker-$run").uid
        val owner = backend.signIn("bpk-setter-$run").uid
        val frame = BackpackApi.Item(state.nextId(), BackpackApi.GOODS, 1, "frame", 1)
        backpack.packages[owner] = mutableListOf(frame)

        // the owner picks his frame from the backpack as the bet and sets a PK up with it
        var dialog = openFromPlayCenter()
        // Opens the backpack selector. Its checkboxes appear only after the goods load, so the
        // next line waits for one anywhere in its view tree.
        dialog.requireView().findViewById<View>(R.id.tv_pick_bet).performClick()
        waitFor { host.supportFragmentManager.fragments.filterIsInstance<SelectPackageGoodDialog>().any { views(it.view).any { v -> v is CheckBox } } }
        val selector = host.supportFragmentManager.fragments.filterIsInstance<SelectPackageGoodDialog>().single().requireView()
        views(selector).filterIsInstance<CheckBox>().single { it.text.startsWith("frame") }.performClick()
        // CheckBox is itself a Button, so it is excluded to find the one confirm button.
        views(selector).filterIsInstance<Button>().single { it !is CheckBox }.performClick()
        val myBet = dialog.requireView().findViewById<RecyclerView>(R.id.rv_my_bet)
        waitFor { myBet.childCount == 1 }
        dialog.requireView().findViewById<View>(R.id.tv_set_up).performClick()
        val pks = backend.standIn.http.galsaBex.pks.values
        // The backend's PK map is read under the state lock, because requests change it from other
        // threads.
        waitFor { synchronized(state) { pks.any { it.ownerUid == owner } } }
        assertEquals(listOf("frame"), pks.single { it.ownerUid == owner }.ownerBet.map { it.name })
        dialog.dismiss()
        // Runs the dismissal at once, so the next openFromPlayCenter finds a single NorvoVoDialog.
        host.supportFragmentManager.executePendingTransactions()

        // the other user's play center opens the open list, where the PK offers him its challenge
        backend.signIn("bpk-taker-$run")
        dialog = openFromPlayCenter()
        // For this user, the play center opens on tab 2, the list where open PKs offer their
        // challenge.
        assertEquals(2, dialog.requireView().findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_pk_list)
        waitFor { list.children.any { it.text(R.id.tv_owner_name) == "user$owner" } }
        list.children.single { it.text(R.id.tv_owner_name) == "user$owner" }.findViewById<View>(R.id.tv_challenge).performClick()
        waitFor { synchronized(state) { pks.single { it.ownerUid == owner }.otherUid == taker } }

        // taken, it runs: the PKing tab lists it; at its time it ends, and the Results tab lists it
        // the lists hold the PKs of the other tests too, this one's last: the user scrolls down to it
        fun listed(id: Int): Boolean {
            // Scrolls to the last item so its row is laid out. With an empty adapter, −1 is raised
            // to 0.
            list.scrollToPosition(((list.adapter?.itemCount ?: 0) - 1).coerceAtLeast(0))
            return list.children.any { it.findViewById<TextView>(id)?.text == "user$taker" }
        }
        val tabs = dialog.requireView().findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(0)!!.select()
        waitFor { listed(R.id.tv_right_name) }
        // Ending the PK by setting its close time now is done under the same lock as the reads.
        synchronized(state) { pks.single { it.ownerUid == owner }.closeTime = System.currentTimeMillis() }
        tabs.getTabAt(1)!!.select()
        waitFor { listed(R.id.cp_info) }
        // After the PK ends, the owner's backpack holds just the frame.
        assertEquals(listOf("frame"), backpack.packages.getValue(owner).map { it.name })
        dialog.dismiss()
        host.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Lists the view and all its descendants in pre-order. A null view gives an empty list.
     */
    private fun views(view: View?): List<View> = listOfNotNull(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }.orEmpty())

    private companion object {
        // The PK type passed to every PK request in these tests.
        const val TYPE = 1
    }
}
