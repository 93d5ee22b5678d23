package com.lanlatix.weparty.moment.viewmodel

import android.os.Looper
import app.moment.request.CommentReq
import app.moment.request.ContentReq
import app.moment.request.LikeReq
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
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class MomentMessageListViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() = backend.shutdown()

    private fun signIn(name: String): Long {
        val account = backend.state.login(name)
        loginManager().apply { setUserId(account.uid); setToken(account.token); setLoggedIn(true) }
        return account.uid
    }

    @Test
    fun anothersLikeAndReplyOnMyMomentBecomeMyMessages() {
        DebugPrefs.httpUrl = backend.httpUrl
        val me = signIn("author")
        runBlocking { momentManager.getUserMoments(PubTopicReq(ContentReq("my day", null))) }
        val friend = signIn("friend")
        runBlocking {
            momentManager.commentMoment(LikeReq(1, true))
            momentManager.fetchMomentDetail(CommentReq(ContentReq("lovely", null), 1, null, me))
        }
        signIn("author")

        val viewModel = MomentMessageListViewModel()
        viewModel.topics.observeForever {}
        viewModel.requestMsgList(true)
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.topics.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val messages = viewModel.topics.value!!
        assertEquals(2, messages.size)
        assertEquals(listOf(friend), messages.flatMap { it.likeInfoList.orEmpty() }.map { it.userInfo?.uid })
        assertEquals(listOf("lovely"), messages.flatMap { it.replyInfo.orEmpty() }.map { it.content?.text })
        assertTrue(messages.all { it.content.content?.text == "my day" })
    }
}
