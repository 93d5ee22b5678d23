package com.lanlatix.weparty.setting.feedback

import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.module.setting.data.FeedBackIssueType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun aShortDescriptionIsRefusedAndAFullOneReachesTheServer() {
        val me = backend.signIn("me")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val binding = activity.binding

        binding.etProblemDesc.setText("bad")
        assertFalse(binding.btnComplete.isEnabled)

        binding.tvRecharge.performClick()
        binding.etProblemDesc.setText("My coins did not arrive")
        binding.etContact.setText("me@example.com")
        assertTrue(binding.btnComplete.isEnabled)
        binding.btnComplete.performClick()

        waitFor { backend.account.feedbacks.isNotEmpty() }
        val sent = backend.account.feedbacks.single()
        assertEquals("My coins did not arrive", sent.get("desc").asString)
        assertEquals(FeedBackIssueType.RECHARGE.value, sent.get("issueType").asInt)
        assertEquals(me.uid, sent.get("uid").asLong)
    }
}
