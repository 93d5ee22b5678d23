/*
 * Opens FeedbackActivity on a fixed 720x1280 px screen and checks that every title, type chip,
 * field and the submit button is fully on screen with text or a hint. It then shows that submit
 * stays disabled with a short description and no type chosen. After Recharge is picked and a
 * longer description and a contact are entered, submit is enabled. The body the backend records
 * must carry the description, the recharge issue type and the user's uid.
 */
package com.lanlatix.weparty.setting.feedback

import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.module.setting.data.FeedBackIssueType
import android.graphics.Rect
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val backend = AccountBackend()


    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun thePageShowsItsFieldsAndAFullDescriptionReachesTheServer() {
        val me = backend.signIn("me")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val binding = activity.binding
        // The titles, the type chips, the fields with their hints and the submit with its word, each whole on the screen.
        val window = Rect(0, 0, 720, 1280)
        with(binding) {
            listOf(tvChooseTypeTitle, tvAppError, tvRecharge, tvSuggestion, tvAppeal, tvProblemDesTitle, etProblemDesc,
                tvUploadPhotoTitle, tvContactTitle, etContact, btnComplete).forEach { view: TextView ->
                val rect = Rect()
                // The resource entry name is the failure message, so a failure names the view. The
                // visible rect must equal the view's full size, which means it is not clipped, and
                // must lie inside the window.
                assertTrue(view.resources.getResourceEntryName(view.id), view.isShown && view.getGlobalVisibleRect(rect) &&
                    rect.width() == view.width && rect.height() == view.height && window.contains(rect) && (view.text.isNotBlank() || !view.hint.isNullOrBlank()))
            }
            assertEquals("Submit", btnComplete.text.toString())
        }

        binding.etProblemDesc.setText("bad")
        // No type is chosen yet and the description is three letters long; submit stays disabled.
        assertFalse(binding.btnComplete.isEnabled)

        // Picks the recharge type, which the issueType check below expects.
        binding.tvRecharge.performClick()
        binding.etProblemDesc.setText("My coins did not arrive")
        binding.etContact.setText("me@example.com")
        assertTrue(binding.btnComplete.isEnabled)
        binding.btnComplete.performClick()

        // Waits until the backend has recorded a feedback body; single() then requires exactly
        // one.
        waitFor { backend.account.feedbacks.isNotEmpty() }
        val sent = backend.account.feedbacks.single()
        assertEquals("My coins did not arrive", sent.get("desc").asString)
        // The issue type is sent as the enum's numeric value.
        assertEquals(FeedBackIssueType.RECHARGE.value, sent.get("issueType").asInt)
        assertEquals(me.uid, sent.get("uid").asLong)
    }
}
