package com.lanlatix.weparty.medal

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import binding.MedalTabItemBinding
import com.google.gson.JsonObject
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.medal.manager.MedalManager
import com.lanlatix.weparty.medal.ui.activity.MedalActivity
import com.lanlatix.weparty.medal.ui.dialog.AddMediaDialog
import com.lanlatix.weparty.medal.ui.dialog.MedalAchieveDialog
import com.lanlatix.weparty.medal.ui.dialog.MedalWallBottomDialog
import com.lanlatix.weparty.medal.ui.fragment.FragmentPageMedal
import com.lanlatix.weparty.medal.ui.fragment.FragmentPageRank
import com.lanlatix.weparty.medal.ui.fragment.MedalDetailFragment
import com.lanlatix.weparty.medal.ui.fragment.MedalListFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import medal.binding.DialogMedalWallBottomBinding
import medal.binding.MedalActivityBinding
import medal.binding.MedalDetailBinding
import medal.binding.MedalListBinding
import medal.binding.MedalFragmentPageMedalBinding
import medal.binding.MedalPreviewBinding
import medal.binding.MedalProgressBinding
import medal.binding.MedalRankBinding
import medal.binding.MedalRecyclerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendState
import standin.TestBackend

/** The medal route table: the medal screen and its pages, the wall, detail, achieve and preview dialogs. */
@RunWith(RobolectricTestRunner::class)
class MedalRoutesTest {

    private val backend get() = TestBackend.backend

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signs a new user in, with the user's own profile loaded (the wall is the profile's user's). */
    private fun signInWithProfile(name: String): BackendState.Account {
        val me = backend.state.login(name)
        TestBackend.signIn(me)
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        (ProfileModule.observeUserState(owner) as ProfileViewModel).getUidUserInfo(me.uid, false)
        waitFor { ProfileModule.getSelfUserInfo()?.uid == me.uid }
        return me
    }

    /** The medal page lists the achievement medals by group, and a tapped medal's name and state show in the header. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theMedalPageShowsTheTappedMedal() {
        val me = signInWithProfile("medal-page-${System.nanoTime()}")
        backend.http.profileApi.receivedMedals[me.uid] = mutableSetOf(1L)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/medal").start()
        val medal = Robolectric.buildActivity(MedalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { medal.supportFragmentManager.fragments.any { it is FragmentPageMedal && it.view != null } }
        val page = medal.supportFragmentManager.fragments.first { it is FragmentPageMedal } as FragmentPageMedal
        val header = MedalFragmentPageMedalBinding.bind(page.requireView())
        val achievements = { page.childFragmentManager.fragments.filterIsInstance<MedalListFragment>().firstOrNull { it.view != null && MedalListBinding.bind(it.requireView()).medalList.adapter!!.itemCount > 0 } }
        waitFor { achievements() != null }
        val list = MedalListBinding.bind(achievements()!!.requireView()).medalList
        // Four groups of one medal each: a title row and the medal. The header shows the third
        // medal first: a tap before its answer would race it for the header.
        waitFor { list.adapter?.itemCount == 8 }
        waitFor { header.medalNameText.text.toString() == "Crown" }
        fun tap(position: Int) {
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // The star (received) is tapped: its name shows and the "not obtained" mark is hidden.
        tap(1)
        waitFor { header.medalNameText.text.toString() == "Star" }
        assertEquals(android.view.View.GONE, header.medalDetailObtainedStateContainer.visibility)
        // The rocket is not received.
        tap(3)
        waitFor { header.medalNameText.text.toString() == "Rocket" }
        assertEquals(android.view.View.VISIBLE, header.medalDetailObtainedStateContainer.visibility)
    }

    /** "/medal/medalWall": the user's received medals are listed, and one is put on the wall through the add dialog. */
    @Test
    fun aReceivedMedalIsPutOnTheWall() {
        val me = signInWithProfile("medal-wall-${System.nanoTime()}")
        backend.http.profileApi.receivedMedals[me.uid] = mutableSetOf(2L, 3L)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wall = Router.createFragment<BaseDialogFragment>("/medal/medalWall")!!
        wall.arguments = Bundle().apply {
            putParcelable("extra_user_info", ProfileModule.getSelfUserInfo())
            putBoolean("extra_with_cache", false)
        }
        wall.show(host.supportFragmentManager)
        waitFor { wall.view != null }
        val binding = DialogMedalWallBottomBinding.bind(wall.requireView())
        waitFor { binding.layoutAllMedal.medalList.adapter?.itemCount == 2 && binding.layoutMedalsWall.gridView.childCount == 13 }

        // An empty place after the three best ones takes any received medal.
        binding.layoutMedalsWall.gridView.getChildAt(3).performClick()
        waitFor { wall.childFragmentManager.fragments.any { it is AddMediaDialog && it.view != null } }
        val add = wall.childFragmentManager.fragments.first { it is AddMediaDialog } as AddMediaDialog
        val list = MedalRecyclerBinding.bind(add.requireView()).medalList
        waitFor { list.adapter?.itemCount == 2 && list.childCount == 2 }
        list.getChildAt(0).performClick()
        MedalRecyclerBinding.bind(add.requireView()).saveText.performClick()
        waitFor { backend.http.profileApi.medalWalls[me.uid] != null }
        assertEquals(emptyList<Long>() to listOf(2L), backend.http.profileApi.medalWalls[me.uid])
        assertEquals(setOf(2L), binding.layoutMedalsWall.gridView.getMedalIdSet())
    }

    /** On the user's own wall, a medal taken off in edit mode is gone from the wall that save sends. */
    @Test
    fun aMedalTakenOffTheEditedWallIsSaved() {
        val me = signInWithProfile("medal-wall-edit-${System.nanoTime()}")
        backend.http.profileApi.receivedMedals[me.uid] = mutableSetOf(2L, 3L)
        backend.http.profileApi.medalWalls[me.uid] = emptyList<Long>() to listOf(2L, 3L)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wall = Router.createFragment<BaseDialogFragment>("/medal/medalWall")!!
        wall.arguments = Bundle().apply { putParcelable("extra_user_info", ProfileModule.getSelfUserInfo()) }
        wall.show(host.supportFragmentManager)
        waitFor { wall.view != null }
        val binding = DialogMedalWallBottomBinding.bind(wall.requireView()).layoutMedalsWall
        waitFor { binding.gridView.getMedalIdSet() == setOf(2L, 3L) }
        binding.editView.performClick()
        (binding.gridView.getChildAt(3) as com.lanlatix.weparty.medal.view.MedalsWallItemView).binding.viewDel.performClick()
        waitFor { binding.gridView.getMedalIdSet() == setOf(3L) }
        binding.saveText.performClick()
        waitFor { backend.http.profileApi.medalWalls[me.uid] == (emptyList<Long>() to listOf(3L)) }
    }

    /** The wall is as tall as its places: the three best ones and two rows of five below them. */
    @Test
    fun theWallIsAsTallAsItsPlaces() {
        signInWithProfile("medal-wall-size-${System.nanoTime()}")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wall = Router.createFragment<BaseDialogFragment>("/medal/medalWall")!!
        wall.arguments = Bundle().apply { putParcelable("extra_user_info", ProfileModule.getSelfUserInfo()) }
        wall.show(host.supportFragmentManager)
        waitFor { wall.view != null }
        val grid = DialogMedalWallBottomBinding.bind(wall.requireView()).layoutMedalsWall.gridView
        waitFor { grid.childCount == 13 && grid.getChildAt(12).bottom > 0 }
        assertEquals(grid.getChildAt(12).bottom + grid.paddingBottom, grid.measuredHeight)
    }

    /** "/medal_preview" shows the medal it is given, and no description row when it has none. */
    @Test
    fun thePreviewShowsTheGivenMedal() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun preview(desc: String?): MedalPreviewBinding {
            val dialog = Router.createFragment<BaseDialogFragment>("/medal_preview")!!
            dialog.arguments = Bundle().apply { putString("extra_medal_name", "Crown"); putString("extra_medal_desc", desc) }
            dialog.show(host.supportFragmentManager)
            waitFor { dialog.view != null }
            return MedalPreviewBinding.bind(dialog.requireView())
        }
        val described = preview("Worn by kings")
        assertEquals("Crown", described.medalNameText.text.toString())
        assertEquals("Worn by kings", described.medalDescText.text.toString())
        assertEquals(android.view.View.GONE, preview(null).medalDescText.visibility)
    }

    /** "/medal/detail": a medal tapped in the wall's list of received ones opens its detail, as the user's own. */
    @Test
    fun aTappedReceivedMedalOpensItsDetail() {
        val me = signInWithProfile("medal-detail-${System.nanoTime()}")
        backend.http.profileApi.receivedMedals[me.uid] = mutableSetOf(4L)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wall = Router.createFragment<BaseDialogFragment>("/medal/medalWall")!!
        wall.arguments = Bundle().apply { putParcelable("extra_user_info", ProfileModule.getSelfUserInfo()) }
        wall.show(host.supportFragmentManager)
        waitFor { wall.view != null }
        val list = DialogMedalWallBottomBinding.bind(wall.requireView()).layoutAllMedal.medalList
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val detail = { wall.childFragmentManager.fragments.filterIsInstance<MedalDetailFragment>().firstOrNull() }
        waitFor { detail()?.view != null && MedalProgressBinding.bind(detail()!!.requireView()).medalName.text.isNotEmpty() }
        val binding = MedalProgressBinding.bind(detail()!!.requireView())
        assertEquals("Heart", binding.medalName.text.toString())
        // Received: the "not obtained" mark is hidden and the user's progress row shows.
        assertEquals(android.view.View.GONE, binding.detailObtainedStateContainer.visibility)
        assertEquals(android.view.View.VISIBLE, binding.detailCurrentProgress.visibility)
    }

    /** "/medal_achieve": a pushed medal shows the achieve dialog, whose button opens the user's wall. */
    @Test
    fun aMedalPushShowsTheAchieveDialogWhichLeadsToTheWall() {
        val me = signInWithProfile("medal-achiever-${System.nanoTime()}")
        TestBackend.reconnect()
        // A manager of this test's app: the app's own one listens to the socket of the first test's app.
        MedalManager()
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/medal").start()
        val medal = Robolectric.buildActivity(MedalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        backend.socket.push(me.uid, "URI_USER_NEW_MEDAL_NOTIFY", JsonObject().apply {
            addProperty("status", 1); addProperty("medalId", 3L); addProperty("level", 1); addProperty("score", 5L)
            addProperty("url", ""); addProperty("dynamicUrl", ""); addProperty("name", "Crown"); addProperty("desc", "")
        })
        val achieved = { medal.supportFragmentManager.fragments.filterIsInstance<MedalAchieveDialog>().firstOrNull() }
        waitFor { achieved()?.view != null }
        val binding = MedalDetailBinding.bind(achieved()!!.requireView())
        assertEquals("Crown", binding.medalName.text.toString())
        assertEquals("5", binding.medalReputationValueText.text.toString())
        binding.medalObtainedOperator.performClick()
        waitFor { medal.supportFragmentManager.fragments.any { it is MedalWallBottomDialog } }
    }

    /** "/medal" opens on the asked page, here the ranking, whose own row shows the user's place on the medal board. */
    @Test
    fun theMedalScreenOpensOnTheAskedPage() {
        val me = signInWithProfile("medal-route-${System.nanoTime()}")
        backend.http.profileApi.receivedMedals[me.uid] = mutableSetOf(1L, 2L, 3L, 4L)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/medal").withInt("extra_page_index", 1).start()
        val medal = Robolectric.buildActivity(MedalActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = MedalActivityBinding.bind(medal.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val titles = (0 until binding.tabLayout.tabCount).map { MedalTabItemBinding.bind(binding.tabLayout.getTabAt(it)!!.customView!!).title.text.toString() }
        assertEquals(listOf("Medals", "Ranking", "Mine"), titles)
        assertEquals(1, binding.medalPager.currentItem)
        val rank = medal.supportFragmentManager.fragments.first { it is FragmentPageRank && it.isResumed }
        val mine = MedalRankBinding.bind(rank.requireView()).mineRank
        waitFor { mine.medalUserName.text.toString() == "user${me.uid}" }
        assertEquals("4", mine.medalReputationIntegralValue.text.toString())
        assertTrue(mine.medalRankText.text.toString().toInt() > 0)
    }
}
