/*
 * Checks that a like and a reply left by a second account on the author's moment come back as two
 * message entries when the author loads the message list. Everything runs against the shared
 * TestBackend, and signIn switches the app's account, so the order of the signIn calls decides
 * whose requests the manager sends. The message list loads asynchronously, so the loop at the end
 * pumps the Robolectric main looper until the topics LiveData gets a value or 30 seconds pass.
 */
package com.lanlatix.weparty.moment.viewmodel

import android.os.Looper
import app.moment.request.CommentReq
import app.moment.request.ContentReq
import app.moment.request.LikeReq
import app.moment.request.MomentListReq
import app.moment.request.PubTopicReq
import com.lanlatix.weparty.moment.manager.momentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class MomentMessageListViewModelTest {
    private val backend get() = TestBackend.backend


    /**
     * Logs the name into the backend state and signs the app in as that account, returning the uid
     * so it can be compared with the uids the message list carries.
     */
    private fun signIn(name: String): Long {
        val account = backend.state.login(name)
        TestBackend.signIn(account)
        return account.uid
    }

    @Test
    fun anothersLikeAndReplyOnMyMomentBecomeMyMessages() {
        val me = signIn("author")
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("my day", null))) }
        val square = runBlocking { MomentDetailViewModel().momentHttpService.getSquareFeed(MomentListReq(false, null)) }
        // The first topic of the square feed is taken as the moment just posted, so this relies on
        // the feed listing it first.
        val topicId = (square as ApiResult.Success).value.data!!.topicDetailInfo.first().content.topicId
        // The nanoTime suffix gives the friend a fresh name on each run, so no like or reply by
        // the same account from another run joins the counts.
        val friend = signIn("friend-${System.nanoTime()}")
        runBlocking {
            // Both calls run as the friend, the latest account signed in; me is passed in the
            // CommentReq as the uid the reply is aimed at.
            momentManager.commentMoment(LikeReq(topicId, true))
            momentManager.fetchMomentDetail(CommentReq(ContentReq("lovely", null), topicId, null, me))
        }
        // Switching back to the author before building the view model makes the message list load
        // for the moment's owner.
        signIn("author")

        val viewModel = MomentMessageListViewModel()
        // An observer keeps the LiveData active while the test reads its value.
        viewModel.topics.observeForever {}
        viewModel.requestMsgList(true)
        val end = System.currentTimeMillis() + 30_000
        // Polls until the list arrives, running queued main-looper work between tries and failing
        // with "timed out" after 30 seconds.
        while (viewModel.topics.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val messages = viewModel.topics.value!!
        // Two messages, one for the like and one for the reply, and every one of them refers to
        // the "my day" moment.
        assertEquals(2, messages.size)
        assertEquals(listOf(friend), messages.flatMap { it.likeInfoList.orEmpty() }.map { it.userInfo?.uid })
        assertEquals(listOf("lovely"), messages.flatMap { it.replyInfo.orEmpty() }.map { it.content?.text })
        assertTrue(messages.all { it.content.content?.text == "my day" })
    }
}
