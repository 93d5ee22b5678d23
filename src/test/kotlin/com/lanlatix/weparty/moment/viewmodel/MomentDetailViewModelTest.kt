package com.lanlatix.weparty.moment.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import app.moment.request.ContentReq
import app.moment.request.MomentListReq
import app.moment.request.PubTopicReq
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.debug.DebugPrefs
import com.lanlatix.weparty.moment.manager.momentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.Result2
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class MomentDetailViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() = backend.shutdown()

    private fun <T> await(liveData: LiveData<T>): T {
        liveData.observeForever {}
        val end = System.currentTimeMillis() + 10_000
        while (liveData.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return liveData.value!!
    }

    @Test
    fun aReplyIsListedUnderItsMomentWithItsAuthor() {
        val me = backend.state.login("replier")
        DebugPrefs.httpUrl = backend.httpUrl
        loginManager().apply { setUserId(me.uid); setToken(me.token); setLoggedIn(true) }
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("hello", null))) }
        val viewModel = MomentDetailViewModel()
        val square = runBlocking { viewModel.momentHttpService.getSquareFeed(MomentListReq(false, null)) }
        val topicId = (square as Result2.Success).value.data!!.topicDetailInfo.single().content.topicId

        assertTrue(await(viewModel.addComment(topicId, me.uid, "nice", null)) is Result2.Success)
        assertEquals(topicId, await(viewModel.sendReplyResult).sequence)
        viewModel.requestReplyList(topicId, 1)
        val replies = (await(viewModel.replyList) as Result2.Success).value
        assertEquals(listOf("nice"), replies.map { it.content?.text })
        assertEquals(me.uid, replies.single().replyUserInfo?.uid)
    }
}
