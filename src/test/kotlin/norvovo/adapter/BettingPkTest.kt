package norvovo.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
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
import pkdata.StartPkRequest
import platform.Result2
import standin.BackpackApi

/** The betting PK: set up, taken and started through GalsaBexApi against the stand-in, and shown by its cards. */
@RunWith(RobolectricTestRunner::class)
class BettingPkTest {
    private val backend = AccountBackend()
    private val state = backend.standIn.state
    private val backpack = backend.standIn.http.backpack
    private val run = System.nanoTime()
    private val api get() = App.instance.networkService.getService(GalsaBexApi::class.java)
    private val hostController = Robolectric.buildActivity(
        FragmentHostActivity::class.java, Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup()
    private val host = hostController.get()

    /** The host closes, so that a later test's app starts with no activity of this one on top. */
    @After
    fun closeHost() {
        hostController.pause().stop().destroy()
    }

    private fun <T> ok(result: Result2<app.network.response.BaseResponse<T>>): T? {
        assertTrue("$result", result is Result2.Success && result.value.code == 200)
        return (result as Result2.Success).value.data
    }

    /** The [item]'s card as [binder] shows it in a list on the screen. */
    private fun <T : BetItem> card(binder: com.drakeet.multitype.ItemViewBinder<T, *>, item: T): View {
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.findViewById<ViewGroup>(android.R.id.content).addView(list, ViewGroup.LayoutParams(-1, -1))
        list.adapter = MultiTypeListAdapter<BetItem>(BetItemViewBinder()).apply {
            @Suppress("UNCHECKED_CAST")
            register(item.javaClass as Class<T>, binder)
            submitList(listOf(item))
        }
        waitFor { list.childCount == 1 }
        return list.getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aPkSetUpWithABetIsTakenStartedAndShownWithBothSidesAndTheirBets() {
        val other = state.login("bpk-other-$run")
        val owner = backend.signIn("bpk-owner-$run").uid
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

        backend.signIn("bpk-other-$run")
        ok(runBlocking { api.acceptPk(AcceptPkRequest(open.pkId, listOf(rose.id))) })
        backend.signIn("bpk-owner-$run")
        ok(runBlocking { api.startPk(StartPkRequest(open.pkId)) })
        val running = ok(runBlocking { api.getPkInfo(TYPE) })!!

        val row = card(NorvoVoAdapter(), HeadlineOpListener(running))
        assertEquals(listOf("user$owner", "ID:$owner", "user${other.uid}", "ID:${other.uid}"),
            listOf(R.id.tv_left_name, R.id.tv_left_id, R.id.tv_right_name, R.id.tv_right_id).map { row.text(it) })
        assertTrue(row.text(R.id.tv_count_down), row.text(R.id.tv_count_down).matches(Regex("0[45]:\\d\\d")))
        val left = row.findViewById<RecyclerView>(R.id.rv_bet_items_left)
        val right = row.findViewById<RecyclerView>(R.id.rv_bet_items_right)
        waitFor { left.childCount == 1 && right.childCount == 1 }
        // a goods bet shows the days it stays valid, a gift none
        assertEquals("Days 7", left.getChildAt(0).text(R.id.tv_remain_time))
        assertEquals(View.INVISIBLE, right.getChildAt(0).findViewById<View>(R.id.tv_remain_time).visibility)
        assertEquals("Count 1", right.getChildAt(0).text(R.id.tv_count))
    }

    @Test
    fun anEndedPkGivesBothBetsToTheSideWithMoreGiftsAndItsCardMarksTheWinner() {
        val other = state.login("bpk-loser-$run").uid
        val owner = backend.signIn("bpk-winner-$run").uid
        val frame = BackpackApi.Item(state.nextId(), BackpackApi.GOODS, 1, "frame", 1)
        val car = BackpackApi.Item(state.nextId(), BackpackApi.GOODS, 2, "car", 1)
        backpack.packages[owner] = mutableListOf(frame)
        backpack.packages[other] = mutableListOf(car)
        ok(runBlocking { api.setUpPk(SetUpPkRequest(TYPE, listOf(frame.id))) })
        val pk = backend.standIn.http.galsaBex.pks.values.last()
        backend.signIn("bpk-loser-$run")
        ok(runBlocking { api.acceptPk(AcceptPkRequest(pk.pkId, listOf(car.id))) })
        // only the owner starts it
        assertTrue(runBlocking { api.startPk(StartPkRequest(pk.pkId)) }.let { it !is Result2.Success || it.value.code != 200 })
        backend.signIn("bpk-winner-$run")
        ok(runBlocking { api.startPk(StartPkRequest(pk.pkId)) })
        backend.standIn.http.galsaBex.gifted(listOf(owner), 30)
        pk.closeTime = System.currentTimeMillis()

        val records = ok(runBlocking { api.getMyPkRecords(TYPE, 1, 10) })!!.records
        assertEquals(NorvoVoResult.OWNER, records.single().pkResult_2)
        assertEquals(listOf("frame", "car"), backpack.packages.getValue(owner).map { it.name })
        val result = card(NorvoVoResultAdapter(), Resource2(records.single()))
        assertEquals("user$other", result.text(R.id.cp_info))
        val mark = result.findViewById<android.widget.ImageView>(R.id.iv_left_result).drawable
        assertEquals(org.robolectric.Shadows.shadowOf(mark).createdFromResId, com.lanlatix.weparty.norvovo.R.drawable.betting_pk_left_win_ic)
    }

    private companion object {
        const val TYPE = 1
    }
}
