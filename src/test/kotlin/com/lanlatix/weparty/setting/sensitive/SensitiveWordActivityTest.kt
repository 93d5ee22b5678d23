/*
 * Seeds the backend's censorWords with "spam" and opens SensitiveWordActivity until its list shows
 * that one word. It then adds "scam" twice through the input and the add button. The list must
 * hold two items, and after save the backend list must equal "spam", "scam" in that order.
 */
package com.lanlatix.weparty.setting.sensitive

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The stored words show; a new word (a repeated one is not added) is saved with the others. */
@RunWith(RobolectricTestRunner::class)
class SensitiveWordActivityTest {
    private val backend = AccountBackend()

    @Test
    fun anAddedWordIsSavedWithTheStoredOnes() {
        val me = backend.signIn("censor-user")
        // The word list for this uid starts with a single entry.
        backend.account.censorWords[me.uid] = mutableListOf("spam")
        val activity = Robolectric.buildActivity(SensitiveWordActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_sensitive_word)
        // Waits for the stored word to load before adding more.
        waitFor { list.adapter?.itemCount == 1 }

        val input = activity.findViewById<EditText>(R.id.edit_text)
        // The second add of the same word is not added, so the count stays at 2 rather than 3.
        repeat(2) {
            input.setText("scam")
            activity.findViewById<View>(R.id.btn_add_word).performClick()
        }
        assertEquals(2, list.adapter?.itemCount)
        activity.findViewById<View>(R.id.btn_save).performClick()
        // The saved list keeps the stored word first and the added word after it.
        waitFor { backend.account.censorWords[me.uid] == listOf("spam", "scam") }
    }
}
