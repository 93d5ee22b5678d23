/*
 * Exercises the backpack screen and its dialogs against the test backend that MoneyServer reaches.
 * Each test signs in a new user stamped with nanoTime, seeds that user's package items, owned
 * goods or in-use set straight into the backend's tables, builds BackpackActivity (or opens it
 * through the router) and then works it by finding shown views. Pages and dialogs show only after
 * backend answers, so every lookup goes through MoneyServer.await, which hands back the first
 * non-null result of its block. Outcomes are checked in the backend's tables as well as on screen,
 * and two private helpers flatten the fragment tree and the view tree so any fragment or dialog
 * can be searched.
 */
package com.lanlatix.weparty.backpack

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.backpack.dialog.CustomIdOperationDialog
import com.lanlatix.weparty.backpack.dialog.SelectPackageGoodDialog
import com.lanlatix.weparty.backpack.dialog.SendPackageGoodDialog
import com.lanlatix.weparty.backpack.dialog.SendPackageItemConfirmDialog
import com.lanlatix.weparty.backpack.fragment.BackpackUsingTabFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.backpack.BackpackModule
import com.lanlatix.weparty.module.backpack.SelectUserPackageInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.BackpackApi

/** The backpack screen as the router opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackpackScreenTest {

    @Test
    fun theBackpackRouteListsThePackageItemsOfTheSignedInUser() {
        // signIn gives back the new user's uid; the seeded goods below come from the backend's
        // catalogue entry named "frame".
        val uid = MoneyServer.signIn("backpack-screen-user-${System.nanoTime()}")
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        // One GOODS item of the frame with count 3; its row is expected to show the count as "x3".
        MoneyServer.backend.http.backpack.packages[uid] = mutableListOf(BackpackApi.Item(1, BackpackApi.GOODS, frame.id, "frame", 3))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/backpack").start()
        // The router only starts an intent from the Robolectric activity; the backpack activity is
        // built from that intent, which shows the route leads to it.
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // texts walks the window's views level by level: generateSequence starts with the decor
        // view, each step takes the children of that level's ViewGroups and stops at the first
        // empty level. Flattened, this gives every view, and the texts of the shown TextViews are
        // kept. It is a lambda so each await retry reads the tree afresh.
        val texts = { generateSequence(listOf<View>(backpack.window.decorView)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
        // await retries until the texts hold "x3", that is until the loaded item is drawn.
        MoneyServer.await { texts().takeIf { "x3" in it } }
    }

    @Test
    fun usingAGoodFromTheBackpackScreenAfterItsConfirmWearsItOnTheInUsePage() {
        val uid = MoneyServer.signIn("backpack-screen-use-user-${System.nanoTime()}")
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        MoneyServer.backend.http.backpack.packages[uid] = mutableListOf(BackpackApi.Item(1, BackpackApi.GOODS, frame.id, "frame", 2))
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java).setup().get()
        // Pages and dialogs sit as nested fragments, so each fragment is listed with all its
        // descendants through all().
        val fragments = { backpack.supportFragmentManager.fragments.flatMap { it.all() } }

        // The first shown use button among all fragments belongs to the item row on the current
        // page.
        MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<View>(R.id.btn_use) }.firstOrNull { it.isShown } }.performClick()
        // Using an item first asks in a CommonDialog; its confirm button is found by the resource
        // text.
        MoneyServer.await { fragments().filterIsInstance<CommonDialog>().firstOrNull()?.view?.findViewWithText(backpack.getString(R.string.commonui_confirm)) }.performClick()
        // The count of 2 drops to 1 on the backend once the use request is done.
        MoneyServer.await { MoneyServer.backend.http.backpack.packages[uid]?.singleOrNull()?.takeIf { it.num == 1 } }

        // Page 1 is taken as the in-use tab; passing false switches without a smooth scroll.
        backpack.findViewById<ViewPager2>(R.id.store_view_page).setCurrentItem(1, false)
        val texts = { fragments().mapNotNull { it.view }.flatMap { root -> generateSequence(listOf(root)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten() }
            .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        // The worn frame's row offers the remove text, which shows the frame is in use.
        assertEquals(backpack.getString(R.string.common_remove), MoneyServer.await { texts().firstOrNull { it == backpack.getString(R.string.common_remove) } })
    }

    @Test
    fun usingTheLastItemOfThePackagePageLeavesOnlyTheEmptyRow() {
        val uid = MoneyServer.signIn("backpack-screen-last-item-user-${System.nanoTime()}")
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        // Count 1, so a single use empties the package.
        MoneyServer.backend.http.backpack.packages[uid] = mutableListOf(BackpackApi.Item(1, BackpackApi.GOODS, frame.id, "frame", 1))
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java).setup().get()
        val fragments = { backpack.supportFragmentManager.fragments.flatMap { it.all() } }

        val use = MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<View>(R.id.btn_use) }.firstOrNull { it.isShown } }
        // The list is the nearest RecyclerView above the use button.
        val list = generateSequence(use.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        use.performClick()
        MoneyServer.await { fragments().filterIsInstance<CommonDialog>().firstOrNull()?.view?.findViewWithText(backpack.getString(R.string.commonui_confirm)) }.performClick()
        // Once the empty text shows, the list must hold one child, the empty row, with no item row
        // left.
        MoneyServer.await { list.findViewWithText(backpack.getString(R.string.backpack_list_empty)) }
        assertEquals(1, list.childCount)
    }

    @Test
    fun aWornGoodTakenOffOnTheInUsePageIsNoLongerInUse() {
        val uid = MoneyServer.signIn("backpack-screen-take-off-user-${System.nanoTime()}")
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        // The frame is owned and already in use on the backend, so the in-use tab has one row for
        // it.
        MoneyServer.backend.state.ownedGoods[uid] = linkedSetOf(frame.id)
        MoneyServer.backend.http.store.inUse[uid] = linkedSetOf(frame.id)
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java).setup().get()
        val fragments = { backpack.supportFragmentManager.fragments.flatMap { it.all() } }

        backpack.findViewById<ViewPager2>(R.id.store_view_page).setCurrentItem(1, false)
        // The shown cl_use view of the in-use row is clicked below to take the frame off.
        val use = MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<View>(R.id.cl_use) }.firstOrNull { it.isShown } }
        // One row for the one frame in use.
        assertEquals(1, generateSequence(use.parent) { it.parent }.filterIsInstance<RecyclerView>().first().childCount)
        use.performClick()
        // Done once the backend's in-use set no longer holds the frame.
        MoneyServer.await { MoneyServer.backend.http.store.inUse[uid]?.takeIf { frame.id !in it } }
    }

    @Test
    fun anInUseTabOpenedAfterAFailedLoadAndAGoodOneShowsTheGoodsAndNoNetError() {
        val name = "backpack-screen-reload-user-${System.nanoTime()}"
        val uid = MoneyServer.signIn(name)
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        MoneyServer.backend.state.ownedGoods[uid] = linkedSetOf(frame.id)
        MoneyServer.backend.http.store.inUse[uid] = linkedSetOf(frame.id)
        // The stand-in knows the app's token no more, so the first load fails.
        MoneyServer.backend.state.accounts.getValue(uid).token = "gone"
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java).setup().get()
        val fragments = { backpack.supportFragmentManager.fragments.flatMap { it.all() } }
        // The first load fails, so the test waits until usingBackpackItems holds any value, even
        // an empty one, before the token is restored.
        MoneyServer.await { backpack.viewModel.usingBackpackItems.value }
        // Signing in again under the same name is expected to give the app a token the backend
        // knows, so the reload can succeed.
        MoneyServer.signIn(name)
        // The reload is started by hand on the view model and must yield a non-empty list.
        backpack.viewModel.getMyUsingBackpack()
        MoneyServer.await { backpack.viewModel.usingBackpackItems.value?.takeIf { it.isNotEmpty() } }

        backpack.findViewById<ViewPager2>(R.id.store_view_page).setCurrentItem(1, false)
        val remove = backpack.getString(R.string.common_remove)
        // Returns whichever of the remove text and the net-error text the in-use tab shows;
        // expecting remove means an error left from the failed load would fail the test.
        val shown = MoneyServer.await { listOf(remove, backpack.getString(R.string.common_net_error)).firstOrNull { text ->
            fragments().filterIsInstance<BackpackUsingTabFragment>().any { it.view?.findViewWithText(text)?.isShown == true } } }
        assertEquals(remove, shown)
    }

    @Test
    fun anOwnedGoodWornWithItsUseButtonOnTheInUsePageIsInUse() {
        val uid = MoneyServer.signIn("backpack-screen-wear-user-${System.nanoTime()}")
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        // Owned but not in use, so the in-use tab offers a use button for the frame.
        MoneyServer.backend.state.ownedGoods[uid] = linkedSetOf(frame.id)
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java).setup().get()
        val fragments = { backpack.supportFragmentManager.fragments.flatMap { it.all() } }

        backpack.findViewById<ViewPager2>(R.id.store_view_page).setCurrentItem(1, false)
        // The button that shows "Use", at a size a finger can tap.
        val use = MoneyServer.await { fragments().mapNotNull { it.view?.findViewWithText(backpack.getString(R.string.common_use)) }
            .firstOrNull { it.isShown }?.parent as? View }
        // Waits until layout has given the button a size and a click listener, so the click
        // reaches a handler.
        MoneyServer.await { use.takeIf { it.width > 0 && it.height > 0 && it.hasOnClickListeners() } }.performClick()
        MoneyServer.await { MoneyServer.backend.http.store.inUse[uid]?.takeIf { frame.id in it } }
    }

    @Test
    fun aCustomIdItemUsedFromTheBackpackScreenBecomesTheUsersId() {
        val uid = MoneyServer.signIn("backpack-screen-id-user-${System.nanoTime()}")
        // A CUSTOM_ID item with goods id 0 and count 1.
        MoneyServer.backend.http.backpack.packages[uid] = mutableListOf(BackpackApi.Item(1, BackpackApi.CUSTOM_ID, 0, "id", 1))
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java).setup().get()
        val fragments = { backpack.supportFragmentManager.fragments.flatMap { it.all() } }

        MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<View>(R.id.btn_use) }.firstOrNull { it.isShown } }.performClick()
        val dialog = MoneyServer.await { fragments().filterIsInstance<CustomIdOperationDialog>().firstOrNull()?.view }
        dialog.findViewById<TextView>(R.id.et_enter_custom_id).text = "777888"
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // The entered 777888 must reach the backend's goodIds entry for the user.
        assertEquals(777888L, MoneyServer.await { MoneyServer.backend.http.backpack.goodIds[uid] })
    }

    @Test
    fun aCustomIdThatTheServerRefusesDoesNotBecomeTheUsersId() {
        val uid = MoneyServer.signIn("backpack-screen-taken-id-user-${System.nanoTime()}")
        val shower = MoneyServer.backend.state.login("backpack-screen-taken-id-shower-${System.nanoTime()}").uid
        // Another user already holds 818283, so a request for that id is expected to be refused.
        MoneyServer.backend.http.backpack.goodIds[shower] = 818283L
        MoneyServer.backend.http.backpack.packages[uid] = mutableListOf(BackpackApi.Item(1, BackpackApi.CUSTOM_ID, 0, "id", 1))
        // A throwaway ViewModelStoreOwner gives the test the profile view model, which loads the
        // user's own info so getSelfUserInfo holds this uid before the screen opens.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        (ProfileModule.observeUserState(owner) as ProfileViewModel).getUidUserInfo(uid, false)
        MoneyServer.await { ProfileModule.getSelfUserInfo()?.takeIf { it.uid == uid } }
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java).setup().get()
        val fragments = { backpack.supportFragmentManager.fragments.flatMap { it.all() } }

        MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<View>(R.id.btn_use) }.firstOrNull { it.isShown } }.performClick()
        val dialog = MoneyServer.await { fragments().filterIsInstance<CustomIdOperationDialog>().firstOrNull()?.view }
        dialog.findViewById<TextView>(R.id.et_enter_custom_id).text = "818283"
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // Any toast is taken as the sign of the refusal; then the profile must have no good id and
        // the other user must keep 818283.
        MoneyServer.await { ShadowToast.getTextOfLatestToast() }
        assertEquals(null, ProfileModule.getSelfUserInfo()?.goodIdInfo)
        assertEquals(818283L, MoneyServer.backend.http.backpack.goodIds[shower])
    }

    @Test
    fun aGoodSentFromTheBackpackScreenGoesToTheUserWhoseIdWasEntered() {
        val uid = MoneyServer.signIn("backpack-screen-send-user-${System.nanoTime()}")
        // The friend's uid is the id typed into the send dialog.
        val friend = MoneyServer.backend.state.login("backpack-screen-send-friend-${System.nanoTime()}").uid
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        MoneyServer.backend.http.backpack.packages[uid] = mutableListOf(BackpackApi.Item(1, BackpackApi.GOODS, frame.id, "frame", 1))
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java).setup().get()
        val fragments = { backpack.supportFragmentManager.fragments.flatMap { it.all() } }

        MoneyServer.await { fragments().mapNotNull { it.view?.findViewById<View>(R.id.btn_send) }.firstOrNull { it.isShown } }.performClick()
        val dialog = MoneyServer.await { fragments().filterIsInstance<SendPackageGoodDialog>().firstOrNull()?.view }
        dialog.findViewById<TextView>(R.id.et_other_id).text = friend.toString()
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // Sending takes two dialogs: the entry dialog, then a confirm dialog.
        MoneyServer.await { fragments().filterIsInstance<SendPackageItemConfirmDialog>().firstOrNull()?.view?.findViewById<View>(R.id.tvConfirm) }.performClick()
        MoneyServer.await { MoneyServer.backend.state.ownedGoods[friend]?.takeIf { frame.id in it } }
        // The only item had count 1, so after the send the sender's package list must be empty.
        assertEquals(null, MoneyServer.backend.http.backpack.packages[uid]?.firstOrNull())
    }

    @Test
    fun theTypePickerOpensThePageOfThePickedType() {
        MoneyServer.signIn("backpack-screen-picker-user-${System.nanoTime()}")
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java).setup().get()
        // The page holding iv_show_more is the one with the type picker and the package pager.
        val page = MoneyServer.await { backpack.supportFragmentManager.fragments.firstOrNull { it.view?.findViewById<View>(R.id.iv_show_more) != null }?.view }

        page.findViewById<View>(R.id.iv_show_more).performClick()
        // The picker is a PopupWindow; Robolectric's application shadow keeps the latest one
        // shown.
        val popup = MoneyServer.await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView }
        // The ring label's parent row is the clickable entry.
        popup.findViewWithText(backpack.getString(R.string.commonui_ring))!!.let { (it.parent as View).performClick() }
        // Runs the tasks the click posted on the main looper, so the pager has moved before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The ring (type 8) is the seventh of the package tabs.
        assertEquals(6, page.findViewById<ViewPager2>(R.id.backpack_view_page).currentItem)
    }

    @Test
    fun thePackagePickerShowsItsTitleKeepsToItsMostItemsAndHandsBackTheChoice() {
        val uid = MoneyServer.signIn("backpack-picker-user-${System.nanoTime()}")
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        MoneyServer.backend.http.backpack.packages[uid] = mutableListOf(
            BackpackApi.Item(1, BackpackApi.GOODS, frame.id, "frame", 2), BackpackApi.Item(2, BackpackApi.GOODS, frame.id, "frame", 5))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var chosen: List<SelectUserPackageInfo>? = null

        // Opens the picker titled "Pick one" with item 1 and count 2 already chosen and 1 as the
        // most items; the callback keeps the confirmed choice.
        BackpackModule.showPackageSelector(host.supportFragmentManager, "Pick one", null, listOf(SelectUserPackageInfo(1, 2)), 1) { chosen = it }
        val picker = MoneyServer.await { host.supportFragmentManager.fragments.filterIsInstance<SelectPackageGoodDialog>().firstOrNull()?.view?.takeIf { it.findViewWithText("frame x5") != null } }
        assertEquals(true, picker.findViewWithText("Pick one")?.isShown)
        val second = picker.findViewWithText("frame x5") as CheckBox
        second.performClick()
        // One item is already chosen and the most is one, so clicking the second leaves it
        // unchecked.
        assertEquals(false, second.isChecked)
        picker.findViewWithText(host.getString(R.string.commonui_confirm))!!.performClick()
        // Confirm hands back the unchanged preselection.
        assertEquals(listOf(SelectUserPackageInfo(1, 2)), chosen)
    }

    /**
     * A fragment followed by its child fragments, depth first through every level.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /**
     * Searches level by level like texts above and returns the first TextView whose text equals
     * text exactly, or null when none does.
     */
    private fun View.findViewWithText(text: String): View? = generateSequence(listOf(this)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }
        .flatten().firstOrNull { it is TextView && it.text.toString() == text }
}
