/*
 * Checks two paths of MomentListViewModel against the test backend. Moments posted through
 * momentManager must reach a view model created before the posts, both as a sendMomentSuccess
 * signal and at the head of the loaded square. A reply translation request must return a reply id
 * beyond the 32-bit range unchanged.
 */
package com.lanlatix.weparty.moment.viewmodel

import android.os.Looper
import app.moment.request.ContentReq
import app.moment.request.MomentTopicTranslateReq
import app.moment.request.PubTopicReq
import app.moment.request.TopicReplyTranInfo
import app.moment.request.TopicTranInfo
import com.lanlatix.weparty.moment.manager.momentManager
import com.lanlatix.weparty.moment.usermoment.data.MomentType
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
class MomentListViewModelTest {
    private val backend get() = TestBackend.backend


    @Test
    fun aPostedMomentShowsFirstInTheSquareAndTheListIsToldOfIt() {
        val me = backend.state.login("poster-${System.nanoTime()}")
        TestBackend.signIn(me)
        val viewModel = MomentListViewModel()
        var toldOfPost = false
        // Observing forever keeps the LiveData active so the signal is caught. The view model is
        // created before either post is made.
        viewModel.sendMomentSuccess.observeForever { toldOfPost = true }

        for (text in listOf("first", "second")) {
            val posted = runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq(text, null))) }
            assertTrue(posted is ApiResult.Success)
        }
        // The square's load LiveData is observed before the request so it is active while the load
        // runs. The loop below polls it for a value, with a 30 second limit.
        val loaded = viewModel.getLoadDataLiveData(MomentType.SQUARE, null)
        loaded.observeForever {}
        viewModel.requestMomentList(true, null)
        val end = System.currentTimeMillis() + 30_000
        while (loaded.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The signal must have fired even though the posts went through momentManager, not through
        // this view model.
        assertTrue(toldOfPost)
        val moments = viewModel.getMomentList(MomentType.SQUARE, null)
        // the square holds the moments of the run's other users too: the newest, this user's own, come first
        assertEquals(listOf("second", "first"), moments.take(2).map { it.content.content?.text })
        assertEquals(listOf(me.uid, me.uid), moments.take(2).map { it.content.uid })
    }

    @Test
    fun aReplysTranslationComesBackUnderItsReplyId() {
        TestBackend.signIn(backend.state.login("translator-${System.nanoTime()}"))
        // reply ids are 64-bit: this one is past the 32-bit range
        val replyId = Int.MAX_VALUE + 1L
        // The reply is nested under its topic. Int.MAX_VALUE + 1, that is 2147483648, must come
        // back as the reply id of the single returned topic's single reply.
        val req = MomentTopicTranslateReq("en", listOf(TopicTranInfo("Sunset", 1L, listOf(TopicReplyTranInfo("Lovely", replyId)))))
        val result = runBlocking { MomentListViewModel().momentHttpService.fetchFeedSquareTran(req) }
        assertEquals(replyId, (result as ApiResult.Success).value.data!!.topicDetailInfos.single().replyInfos.single().replyId)
    }
}
