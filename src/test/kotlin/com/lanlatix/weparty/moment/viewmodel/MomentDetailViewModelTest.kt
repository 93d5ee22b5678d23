/*
 * Publishes a moment as a fresh user, comments on it through MomentDetailViewModel and reads the
 * reply list back. It checks the reply's text and that its author is the signed-in user.
 */
package com.lanlatix.weparty.moment.viewmodel

import app.moment.request.ContentReq
import app.moment.request.MomentListReq
import app.moment.request.PubTopicReq
import com.lanlatix.weparty.moment.manager.momentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class MomentDetailViewModelTest {
    private val backend get() = TestBackend.backend



    @Test
    fun aReplyIsListedUnderItsMomentWithItsAuthor() {
        val me = backend.state.login("replier-${System.nanoTime()}")
        TestBackend.signIn(me)
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("hello", null))) }
        val viewModel = MomentDetailViewModel()
        val square = runBlocking { viewModel.momentHttpService.getSquareFeed(MomentListReq(false, null)) }
        // Takes the square's first entry, which relies on the newest moment, the one just
        // published, coming first.
        val topicId = (square as ApiResult.Success).value.data!!.topicDetailInfo.first().content.topicId

        assertTrue(TestBackend.await(viewModel.addComment(topicId, me.uid, "nice", null)) is ApiResult.Success)
        // The sendReplyResult value must carry the moment's topic id as its sequence.
        assertEquals(topicId, TestBackend.await(viewModel.sendReplyResult).sequence)
        // The reply list comes later through the replyList LiveData, which TestBackend.await waits
        // on.
        viewModel.requestReplyList(topicId, 1)
        val replies = (TestBackend.await(viewModel.replyList) as ApiResult.Success).value
        assertEquals(listOf("nice"), replies.map { it.content?.text })
        assertEquals(me.uid, replies.single().replyUserInfo?.uid)
    }
}
