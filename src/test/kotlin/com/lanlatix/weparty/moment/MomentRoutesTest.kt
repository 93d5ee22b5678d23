/*
 * Opens each moment screen the way the app does. A route is started from a throwaway activity, the
 * intent it produced is captured, and Robolectric then builds the target activity from that
 * intent. Accounts and moments come from the test backend, and the test switches between users by
 * signing in. likedMoment builds the shared fixture: one author's moment with one like and one
 * comment. Each check polls the main looper until the screen's list or text shows the expected
 * content.
 */
package com.lanlatix.weparty.moment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.moment.request.CommentReq
import app.moment.request.ContentReq
import app.moment.request.LikeReq
import app.moment.request.MomentListReq
import app.moment.request.PubTopicReq
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.google.android.material.tabs.TabLayout
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.moment.dialog.MomentOperationDialog
import com.lanlatix.weparty.moment.usermoment.MomentFragment
import com.lanlatix.weparty.moment.usermoment.comment.MomentCommentFragment
import com.lanlatix.weparty.moment.usermoment.detail.MomentDetailActivity
import com.lanlatix.weparty.moment.usermoment.personal.MomentPersonalActivity
import com.lanlatix.weparty.moment.usermoment.pub.MomentPublishActivity
import com.lanlatix.weparty.moment.usermoment.square.MomentListFragment
import moment.binding.ActivityMomentPublishBinding
import moment.binding.MomentListBinding
import moment.binding.PubPhotoItemBinding
import java.io.File
import com.lanlatix.weparty.moment.manager.momentManager
import com.lanlatix.weparty.moment.usermoment.like.MomentLikeListActivity
import com.lanlatix.weparty.moment.usermoment.msg.MomentMessageListActivity
import com.lanlatix.weparty.moment.viewmodel.MomentDetailViewModel
import kotlinx.coroutines.runBlocking
import moment.binding.ActivityMomentLikeListBinding
import moment.binding.ActivityMomentMessageListBinding
import moment.binding.MomentMsgItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

/** The moment screens as the route table opens them: a moment's likers, one's moment messages, publishing with two pictures, the square and its comments. */
@RunWith(RobolectricTestRunner::class)
class MomentRoutesTest {

    private val backend get() = TestBackend.backend

    /**
     * Logs the named account into the backend and signs the app in as it. The same name is
     * expected to give back the same account, which likedMoment relies on to switch between author
     * and fan.
     */
    private fun signIn(name: String): Long {
        val account = backend.state.login(name)
        TestBackend.signIn(account)
        return account.uid
    }

    /**
     * Unlike a plain idle, each round advances the main looper's clock by 50 ms, so delayed posts
     * run too. It fails after 30 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Publishes a moment of [author]'s that [fan] likes and comments on; answers its id. */
    private fun likedMoment(author: String, fan: String): Long {
        val me = signIn(author)
        // A PubTopicReq sent through getUserMoments publishes the author's moment, and the square
        // read next is expected to contain it.
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("$author's day", null))) }
        val square = runBlocking { MomentDetailViewModel().momentHttpService.getSquareFeed(MomentListReq(false, null)) }
        // Picks the author's moment out of the square by uid. The cast throws if the feed call
        // failed.
        val topicId = (square as ApiResult.Success).value.data!!.topicDetailInfo.first { it.content.uid == me }.content.topicId
        signIn(fan)
        runBlocking {
            // As the fan, the LikeReq call likes the moment and the CommentReq call comments
            // "lovely" on it. These are the two notices the message list later shows.
            momentManager.commentMoment(LikeReq(topicId, true))
            momentManager.fetchMomentDetail(CommentReq(ContentReq("lovely", null), topicId, null, null))
        }
        // Signs back in as the author, so screens opened afterwards belong to the user who
        // received the like and the comment.
        signIn(author)
        return topicId
    }

    /**
     * Routes path from a fresh FragmentActivity and returns the intent the router started.
     * Robolectric records that intent without launching it, so callers build the target activity
     * themselves. build can add extras to the postcard before it starts.
     */
    private fun open(path: String, build: (com.lanlatix.frame.router.RouterPostcard) -> Unit = {}): android.content.Intent {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, path).also(build).start()
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun theLikeListShowsWhoLikedTheMoment() {
        val topicId = likedMoment("like-author", "like-fan")
        val intent = open("/moment/like_user") { it.withLong("extra_topic_id", topicId) }
        val screen = Robolectric.buildActivity(MomentLikeListActivity::class.java, intent).setup().get()
        // The view binding is bound to the first child of the content frame, which is the layout's
        // root.
        val list = ActivityMomentLikeListBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).rvLikeList
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun theMessageListShowsTheLikeAndTheReply() {
        // a name longer than the notice's 10 characters is cut and ends in an ellipsis
        backend.state.profiles.getValue(backend.state.login("msg-fan").uid).name = "Priya Sharma"
        likedMoment("msg-author", "msg-fan")
        // "Priya Sharma" has 12 characters; the first 10, "Priya Shar", plus an ellipsis make this
        // expected name.
        val fan = "Priya Shar…"
        val intent = open("/moment/moment_msg")
        val screen = Robolectric.buildActivity(MomentMessageListActivity::class.java, intent).setup().get()
        val list: RecyclerView = ActivityMomentMessageListBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).rvLikeList
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter!!.itemCount)
        // A RecyclerView creates no child rows until it is measured and laid out. 720 by 1280
        // gives room for both notices.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val tips = (0 until list.childCount).map { MomentMsgItemBinding.bind(list.getChildAt(it)).tipsText.text.toString() }
        // The tips are compared as sets, so the order of the two notices is not checked.
        assertEquals(setOf("$fan liked your moment", "$fan commented on your moment"), tips.toSet())
    }

    @Test
    fun aLongPressOnAReplyRowDoesNotAlsoOpenTheMoment() {
        likedMoment("press-author", "press-fan")
        val screen = Robolectric.buildActivity(MomentMessageListActivity::class.java, open("/moment/moment_msg")).setup().get()
        val list: RecyclerView = ActivityMomentMessageListBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).rvLikeList
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { MomentMsgItemBinding.bind(it).tipsText.text.endsWith("commented on your moment") }
        // Presses the comment row, then advances the clock past the long-press timeout with 200 ms
        // to spare before lifting. This way the long press fires before the finger goes up.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 200L))
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // No activity may start from the row: the long press must not also count as a tap.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun thePersonalPageListsTheUsersMoments() {
        val me = signIn("personal-author-${System.nanoTime()}")
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("personal day", null))) }
        // The target uid goes in extra_target_uid. The personal page must hold exactly one
        // MomentListFragment, which single() enforces.
        val intent = open("/moment/moment_personal") { it.withLong("extra_target_uid", me) }
        val screen = Robolectric.buildActivity(MomentPersonalActivity::class.java, intent).setup().get()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<MomentListFragment>().single()
        val list = MomentListBinding.bind(page.requireView()).rvMoment
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val shown = (list.adapter as MultiTypeListAdapter<*>).itemList.filterIsInstance<TopicDetailInfo>()
        assertEquals(listOf("personal day"), shown.map { it.content.content?.text })
    }

    @Test
    fun aMomentWithTwoPicturesPublishedOnThePublishScreenReachesTheSquare() {
        val me = signIn("publisher-${System.nanoTime()}")
        val screen = Robolectric.buildActivity(MomentPublishActivity::class.java).setup().get()
        val binding = ActivityMomentPublishBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        binding.etContent.setText("fresh news")
        // The grid's last cell adds a photo picked in the app's image picker; each picked photo shows before it.
        fun cells() = binding.rvPhoto.run {
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1000)
            (0 until childCount).map { PubPhotoItemBinding.bind(getChildAt(it)) }
        }
        for (name in listOf("first", "second")) {
            // Writes a real 60 by 40 PNG to the cache, so the picker result points at an existing
            // file.
            val photo = File(screen.cacheDir, "moment-$name.png")
            photo.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The add button in the grid's last cell starts the image picker for a result. The
            // test answers that result by hand with the photo's path and URI.
            cells().last().addButton.performClick()
            val picker = shadowOf(screen).nextStartedActivityForResult
            assertEquals("com.lanlatix.weparty.imageselect.ImageSelectActivity", picker.intent.component?.className)
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putExtra("select_image_path", photo.path).putExtra("select_image_uri", photo.toURI().toString()))
            // Idles so the grid rebinds with the new photo before the next round looks for its
            // last cell.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After two picks the grid has three cells: two showing photos, and a last one whose photo
        // area is hidden.
        assertEquals(listOf(true, true, false), cells().map { it.photoLayout.isShown })
        assertTrue(cells().last().addButton.isShown)
        // The Send button shows its word at a tappable size.
        shadowOf(Looper.getMainLooper()).idle()
        // After layout, the button must show its word and have a non-zero size in both directions.
        assertTrue(binding.tvSend.text.toString() == "Send" && binding.tvSend.isShown && binding.tvSend.width > 0 && binding.tvSend.height > 0)
        binding.tvSend.performClick()
        // Sending is expected to finish the screen. The backend's square is then read directly to
        // check what was stored; single() fails if this user has more than one moment.
        waitFor { screen.isFinishing }
        val square = runBlocking { MomentDetailViewModel().momentHttpService.getSquareFeed(MomentListReq(false, null)) }
        val mine = (square as ApiResult.Success).value.data!!.topicDetailInfo.filter { it.content.uid == me }
        assertEquals(listOf("fresh news"), mine.map { it.content.content?.text })
        assertEquals(2, mine.single().content.content?.pics?.size)
    }

    @Test
    fun theMomentHomeShowsTheSquare() {
        signIn("square-author-${System.nanoTime()}")
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("square day", null))) }
        val intent = open("/moment/home")
        // The home route opens a FragmentHostActivity. It hosts a home fragment whose children are
        // country pages, and those pages' children include the MomentListFragment squares; the
        // query below walks these three levels.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        fun squareTexts() = host.supportFragmentManager.fragments.flatMap { home -> home.childFragmentManager.fragments }
            .flatMap { country -> country.childFragmentManager.fragments }.filterIsInstance<MomentListFragment>()
            .mapNotNull { it.view?.let { view -> MomentListBinding.bind(view).rvMoment.adapter as? MultiTypeListAdapter<*> } }
            .flatMap { it.itemList }.filterIsInstance<TopicDetailInfo>().map { it.content.content?.text }
        waitFor { "square day" in squareTexts() }
    }

    @Test
    fun anAuthorsCountryHasATabWhoseSquareHoldsItsMoments() {
        // A first author with no country publishes a moment, so the country square can be shown to
        // leave it out.
        signIn("country-plain-author-${System.nanoTime()}")
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("plain day", null))) }
        val author = signIn("country-author-${System.nanoTime()}")
        // The profile's country is set to NZ before the second author publishes.
        backend.state.profiles.getValue(author).country = "NZ"
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("kiwi day", null))) }
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, open("/moment/home")).setup().get()
        val tabs = host.findViewById<TabLayout>(R.id.country_tab_layout)
        // A country tab is found by the text of its custom view, which must equal
        // ProfileModule.formatDisplayId for the code.
        fun tab() = (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }
            .firstOrNull { (it.customView as? android.widget.TextView)?.text?.toString() == ProfileModule.formatDisplayId("NZ") }
        waitFor { tab() != null }
        tab()!!.select()
        fun squares() = host.supportFragmentManager.fragments.flatMap { home -> home.childFragmentManager.fragments }
            .flatMap { country -> country.childFragmentManager.fragments }.filterIsInstance<MomentListFragment>()
            .mapNotNull { it.view?.let { view -> MomentListBinding.bind(view).rvMoment.adapter as? MultiTypeListAdapter<*> } }
            .map { list -> list.itemList.filterIsInstance<TopicDetailInfo>().map { it.content.content?.text } }
        // One square must hold exactly the NZ moment and nothing else, which rules out the plain
        // author's moment.
        waitFor { listOf("kiwi day") in squares() }
    }

    @Test
    fun aFansCommentShowsInTheSquareAsWritten() {
        likedMoment("square-comment-author", "square-comment-fan")
        // Logging the fan's name in again returns the fan's existing account, whose profile name
        // the preview starts with.
        val fan = backend.state.profiles.getValue(backend.state.login("square-comment-fan").uid).name
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, open("/moment/home")).setup().get()
        fun rowTexts() = host.supportFragmentManager.fragments.flatMap { home -> home.childFragmentManager.fragments }
            .flatMap { country -> country.childFragmentManager.fragments }.filterIsInstance<MomentListFragment>()
            .mapNotNull { it.view?.let { view -> MomentListBinding.bind(view).rvMoment } }
            .flatMap { rv -> generateSequence(listOf<View>(rv)) { views -> views.filterIsInstance<android.view.ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.takeIf { it.isNotEmpty() } }.flatten() }
            .filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        // The preview reads as the comment was written (its translation, when text translation is on).
        waitFor { rowTexts().any { it.startsWith(fan) && it.endsWith("lovely") } }
        // No preview may end in "null", which is how a missing comment text would read once turned
        // into a string.
        assertTrue(rowTexts().none { it.startsWith(fan) && it.endsWith("null") })
    }

    @Test
    fun theDetailShowsTheMomentsComments() {
        val topicId = likedMoment("detail-author", "detail-fan")
        val square = runBlocking { MomentDetailViewModel().momentHttpService.getSquareFeed(MomentListReq(false, null)) }
        val info = (square as ApiResult.Success).value.data!!.topicDetailInfo.first { it.content.topicId == topicId }
        // The detail screen receives the whole TopicDetailInfo taken from the backend's square, as
        // a parcelable under extra_topic_detail_info.
        val intent = open("/moment_detail") { it.withParcelable("extra_topic_detail_info", info) }
        val screen = Robolectric.buildActivity(MomentDetailActivity::class.java, intent).setup().get()
        fun comments() = screen.supportFragmentManager.fragments.filterIsInstance<MomentCommentFragment>()
            .flatMap { it.listAdapter.itemList }.filterIsInstance<ReplyInfo>().map { it.content?.text }
        // Comments are read from the MomentCommentFragment's adapter items rather than from views,
        // so no layout pass is needed here.
        waitFor { "lovely" in comments() }
    }

    @Test
    fun aLinkInTheDetailsTextOpensThatLink() {
        val me = signIn("link-author")
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("see https://example.com/a now", null))) }
        val square = runBlocking { MomentDetailViewModel().momentHttpService.getSquareFeed(MomentListReq(false, null)) }
        val info = (square as ApiResult.Success).value.data!!.topicDetailInfo.first { it.content.uid == me }
        val intent = open("/moment_detail") { it.withParcelable("extra_topic_detail_info", info) }
        val screen = Robolectric.buildActivity(MomentDetailActivity::class.java, intent).setup().get()
        val text = screen.findViewById<android.widget.TextView>(R.id.el_content)
        // Collects the URLSpans in the content text; the result is an empty array while the text
        // is not Spanned.
        fun links() = (text.text as? android.text.Spanned)?.let { it.getSpans(0, it.length, android.text.style.URLSpan::class.java) }.orEmpty()
        waitFor { links().isNotEmpty() }
        // Clicking the first link must start an activity whose extra_url holds just the link,
        // without the surrounding words.
        links().first().onClick(text)
        assertEquals("https://example.com/a", shadowOf(screen).nextStartedActivity.getStringExtra("extra_url"))
    }

    @Test
    fun aRotationWhileTheMomentsMenuIsOpenKeepsThePersonalPage() {
        val me = signIn("menu-author-${System.nanoTime()}")
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("menu day", null))) }
        val intent = open("/moment/moment_personal") { it.withLong("extra_target_uid", me) }
        val controller = Robolectric.buildActivity(MomentPersonalActivity::class.java, intent).setup()
        // The page is looked up again on each call, because recreate() replaces the activity and
        // its fragments. single() also fails if the page ends up added twice.
        fun page() = controller.get().supportFragmentManager.fragments.filterIsInstance<MomentListFragment>().single()
        fun shown() = (MomentListBinding.bind(page().requireView()).rvMoment.adapter as MultiTypeListAdapter<*>?)?.itemList.orEmpty().filterIsInstance<TopicDetailInfo>()
        waitFor { shown().isNotEmpty() }
        // clickOperation opens the moment's menu as a MomentOperationDialog among the page's child
        // fragments.
        page().clickOperation(shown().single())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page().childFragmentManager.fragments.filterIsInstance<MomentOperationDialog>().size)
        controller.recreate()
        waitFor { shown().isNotEmpty() }
        // The rebuilt page, recreated while the menu was open, must still list the moment.
        assertEquals(listOf("menu day"), shown().map { it.content.content?.text })
    }
}
