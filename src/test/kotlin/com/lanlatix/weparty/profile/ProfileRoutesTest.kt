package com.lanlatix.weparty.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.goods.GiftGoodReq
import com.google.android.material.chip.Chip
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.profile.lady.LadyPrivilegeRewardDialog
import com.lanlatix.weparty.profile.me.MeFragment
import com.lanlatix.weparty.profile.tags.UserTagsEditFragment
import com.lanlatix.weparty.profile.userprofile.LikePhotoListActivity
import com.lanlatix.weparty.profile.userprofile.UserProfileActivity
import com.lanlatix.weparty.profile.userprofile.profile.ProfileFragment
import com.lanlatix.weparty.store.manager.storeService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.GiftApi
import standin.ProfileApi
import standin.TestBackend

/** The profile route table: each of its screens opens through the router and does its job. */
@RunWith(RobolectricTestRunner::class)
class ProfileRoutesTest {

    private val backend get() = TestBackend.backend

    /**
     * Polls the condition for up to 30 seconds and fails with "timed out" after that; each pass
     * runs the main looper's pending tasks so posted results reach the views, then sleeps 20 ms to
     * let background work go on.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Signs a new user in with a display name equal to the login name, so header checks can
     * compare against it, and returns the uid with a plain activity to start routes from.
     */
    private fun signedIn(name: String): Pair<Long, FragmentActivity> {
        val me = backend.state.login(name)
        backend.state.profiles.getValue(me.uid).name = name
        TestBackend.signIn(me)
        return me.uid to Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Collects the texts of all TextViews in the tree level by level: each step takes the children
     * of the previous level's ViewGroups, and an empty level ends the sequence. For a root holding
     * a TextView "a" and a frame holding "b", the levels are [root], [a, frame], [b], giving ["a",
     * "b"].
     */
    private fun texts(view: View): List<String> = generateSequence(listOf(view)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun theMeRouteShowsTheSignedInUsersPage() {
        val (_, from) = signedIn("routes-me")
        Router.build(from, "/me").start()
        // The router starts the host activity, which adds MeFragment with its class name as tag.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertTrue(host.supportFragmentManager.findFragmentByTag(MeFragment::class.java.name) is MeFragment)
        waitFor { host.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "routes-me" }
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // tall enough for the gift wall's rows under the header's sections
    fun theUserProfileRouteOpensTheUsersPageWhoseProfileTabShowsTheGiftWall() {
        val (_, from) = signedIn("routes-visitor")
        val other = backend.state.login("routes-visited-${System.nanoTime()}").uid
        backend.state.profiles.getValue(other).name = "Routes Visited"
        // The other user gets one gift receipt, which the profile tab is then expected to show as
        // "x3" and "1000".
        backend.http.giftApi.receipts[other] = mutableListOf(GiftApi.Receipt(0, 2, 3, 3000, 1))
        Router.build(from, "/userProfile").withLong("extra_uid", other).start()
        val page = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { page.findViewById<TextView>(R.id.tv_name).text.toString() == "Routes Visited" }
        // Re-read on each call, as the ProfileFragment for that uid may not be added yet.
        val tab = { page.supportFragmentManager.fragments.firstOrNull { it is ProfileFragment && it.userUid == other }?.view }
        waitFor { tab()?.let { "x3" in texts(it) && "1000" in texts(it) } == true }
    }

    @Test
    fun aStoreGoodGivenByAFriendShowsOnTheReceiversProfile() {
        val (uid, from) = signedIn("routes-goods-giver-${System.nanoTime()}")
        // Coins for buying goods 11 for the other user on the next line.
        backend.state.profiles.getValue(uid).changeCoins(1000, "test")
        val other = backend.state.login("routes-goods-receiver-${System.nanoTime()}").uid
        runBlocking { storeService.fetchGoodsByRequest(GiftGoodReq(11, other)) }
        Router.build(from, "/userProfile").withLong("extra_uid", other).start()
        val page = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val tab = { page.supportFragmentManager.fragments.firstOrNull { it is ProfileFragment && it.userUid == other }?.view }
        // the frame (goods 11, 300 coins) once, under the received gifts' title
        waitFor { tab()?.let { texts(it).containsAll(listOf(page.getString(R.string.profile_receive_goods_title), "x1", "300")) } == true }
    }

    @Test
    fun theProfileTabsHeaderShowsTheSignatureAndAPhotoWallThatOpensThePreview() {
        val (_, from) = signedIn("routes-header-visitor")
        val other = backend.state.login("routes-header-visited-${System.nanoTime()}").uid
        backend.state.profiles.getValue(other).apply {
            profile = "Header signature"
            // The photo wall is stored as a JSON array of two URLs.
            photoWall = """["http://localhost/w1.png","http://localhost/w2.png"]"""
        }
        Router.build(from, "/userProfile").withLong("extra_uid", other).start()
        val page = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val tab = { page.supportFragmentManager.fragments.firstOrNull { it is ProfileFragment && it.userUid == other }?.view }
        waitFor { tab()?.let { "Header signature" in texts(it) } == true }
        val photos = { tab()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_photo) }
        waitFor { photos()?.childCount == 2 }
        // Clicking the second photo must start the preview with both URLs and index 1.
        photos().getChildAt(1).performClick()
        val preview = shadowOf(page).nextStartedActivity
        assertEquals(listOf("http://localhost/w1.png", "http://localhost/w2.png"), preview.getStringArrayListExtra("key_image_uri_list"))
        assertEquals(1, preview.getIntExtra("key_current_index", -1))
    }

    @Test
    fun anAvatarFrameOfTheHeaderIsPutOnThroughItsPreview() {
        val (uid, from) = signedIn("routes-header-frame")
        backend.state.goods[931L] = standin.BackendState.Goods(931L, "blue frame", 100, 1)
        // Adds goods 931 to the store and to the user's owned goods, so it shows in the frame list
        // of the user's own page.
        backend.state.ownedGoods.getOrPut(uid) { LinkedHashSet() }.add(931L)
        try {
            Router.build(from, "/userProfile").withLong("extra_uid", uid).start()
            val page = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            val tab = { page.supportFragmentManager.fragments.firstOrNull { it is ProfileFragment } as ProfileFragment? }
            val cell = { tab()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_frame)?.findViewById<View>(R.id.iv_effect) }
            waitFor { cell() != null }
            // the cell takes a click only 500 ms after the last one (none yet: the clock's start)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            cell()!!.performClick()
            // The preview dialog lives in the profile fragment's child fragment manager under this
            // tag.
            val preview = { tab()!!.childFragmentManager.findFragmentByTag("showGoodPreViewDialog") }
            waitFor { preview()?.view != null }
            preview()!!.requireView().findViewById<View>(R.id.button_right).performClick()
            // Confirming the preview must leave exactly goods 931 in use for the user.
            waitFor { backend.http.store.inUse[uid] == mutableSetOf(931L) }
        } finally {
            backend.state.goods.remove(931L) // the store's tests count the frames on sale
        }
    }

    @Test
    fun theTagEditorSavesTheChosenTags() {
        val (uid, from) = signedIn("routes-tags")
        Router.build(from, "/edit_tags").start()
        // This route adds its fragment to the starting activity, so pending commits are run before
        // the tag lookup.
        from.supportFragmentManager.executePendingTransactions()
        val editor = from.supportFragmentManager.findFragmentByTag("UserTagsEditFragment") as UserTagsEditFragment
        val root = editor.requireView()
        // The same level-by-level walk as texts, keeping the first Chip labelled "Games".
        val chip = { generateSequence(listOf(root)) { v -> v.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<Chip>().firstOrNull { it.text == "Games" } }
        waitFor { chip() != null }
        chip()!!.performClick()
        root.findViewById<View>(R.id.confirm_btn).performClick()
        // Saving must store label 102 as the user's only label and remove the editor.
        waitFor { backend.http.profileApi.userLabels[uid] == setOf(102L) && !editor.isAdded }
    }

    @Test
    fun theLadyPrivilegeRewardDialogTellsTheRewardAndCloses() {
        val (_, from) = signedIn("routes-lady")
        Router.build(from, "/lady_privilege_reward").start()
        from.supportFragmentManager.executePendingTransactions()
        val dialog = from.supportFragmentManager.findFragmentByTag("LadyPrivilegeRewardDialog") as LadyPrivilegeRewardDialog
        assertTrue(from.getString(R.string.profile_lady_privilege_avatar_reward) in texts(dialog.requireView()))
        // The learn-more button must dismiss the dialog, which is checked after its removal is
        // committed.
        dialog.requireView().findViewById<View>(R.id.btn_learn_more).performClick()
        from.supportFragmentManager.executePendingTransactions()
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun theLikeListShowsWhoLikedThePhotosAndOpensTheirPages() {
        val (uid, from) = signedIn("routes-liked")
        val fan = backend.state.login("routes-liker-${System.nanoTime()}").uid
        backend.state.profiles.getValue(fan).name = "Photo Fan"
        backend.http.profileApi.photoLikes[uid] = mutableListOf(ProfileApi.PhotoLike(fan, "http://localhost/p1.png", 1_700_000_000_000))
        Router.build(from, "/userProfile/LikeList").start()
        val list = Robolectric.buildActivity(LikePhotoListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { "Photo Fan" in texts(list.findViewById(R.id.rv_list)) }
        // The list holds a single row, so the first avatar found is the fan's.
        list.findViewById<View>(R.id.iv_avatar).performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, started.component?.className)
        assertEquals(fan, started.getLongExtra("extra_uid", 0))
    }

    @Test
    fun theLikeListLoadsTheNextPageOnLoadMore() {
        val (uid, from) = signedIn("routes-much-liked")
        // Makes 21 likers; the first load must show 20 rows, and loading more must add the 21st.
        backend.http.profileApi.photoLikes[uid] = (1..21).map { n ->
            val liker = backend.state.login("routes-liker-$n").uid
            backend.state.profiles.getValue(liker).name = "Liker $n"
            ProfileApi.PhotoLike(liker, "http://localhost/p.png", n.toLong())
        }.toMutableList()
        Router.build(from, "/userProfile/LikeList").start()
        val list = Robolectric.buildActivity(LikePhotoListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val rows = { list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list).adapter!!.itemCount }
        waitFor { rows() == 20 }
        list.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitFor { rows() == 21 }
    }
}
