/*
 * Walks the create-family flow through three activities against TestBackend. An empty submit is
 * refused with a toast, while a filled one creates the family and finishes the create screen. The
 * home and edit screens are then built from the intents each screen started. Robolectric does not
 * launch started activities, so each next screen is built by hand from nextStartedActivity, and
 * waitFor runs the main looper until each asynchronous result appears.
 */
package com.lanlatix.weparty.family.create

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.family.home.FamilyHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.TestBackend

/**
 * "/family/create" makes the user's family of the name and declaration typed, then opens its home,
 * which shows the declaration; the owner's edit of it ("/family/edit", from the home) is saved.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyCreateActivityTest {

    /**
     * Runs pending main-looper tasks every 20 ms until the condition holds, failing after 30 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCreatedFamilyOpensItsHomeWithItsDeclarationWhichTheOwnerEdits() {
        val me = TestBackend.backend.state.login("family-create-screen-${System.nanoTime()}")
        TestBackend.signIn(me)
        val activity = Robolectric.buildActivity(FamilyCreateActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.family_create_button).performClick()
        // The first click comes with both fields empty, so only the toast text is checked.
        assertEquals("Enter something first", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.family_create_name).setText("Finches ${me.uid}")
        activity.findViewById<EditText>(R.id.family_create_declaration).setText("we fly")
        activity.findViewById<View>(R.id.family_create_button).performClick()

        // The create screen finishing is the sign that the create call returned.
        waitFor { activity.isFinishing }
        // single() fails if the owner has no family or more than one, so the fresh login keeps
        // this exact.
        val family = TestBackend.backend.state.families.values.single { it.ownerUid == me.uid }
        assertEquals("Finches ${me.uid}", family.name)
        // nextStartedActivity returns the latest intent the activity started and removes it from
        // the queue.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(FamilyHomeActivity::class.java.name, home.component?.className)
        // The 0L default makes a missing extra fail the comparison.
        assertEquals(family.familyId, home.getLongExtra("family_id", 0L))

        val homeScreen = Robolectric.buildActivity(FamilyHomeActivity::class.java, home).setup().get()
        val list = homeScreen.findViewById<RecyclerView>(R.id.recycler_view)
        // The declaration lives in the first list row, which exists only once bound, hence the
        // null-safe chain inside the poll.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.declaration_tv)?.text?.toString() == "we fly" }
        // The edit button is clicked only once it is shown, which is waited for rather than
        // assumed.
        waitFor { homeScreen.findViewById<View>(R.id.family_home_edit).isShown }
        homeScreen.findViewById<View>(R.id.family_home_edit).performClick()
        val edit = Robolectric.buildActivity(FamilyEditActivity::class.java, shadowOf(homeScreen).nextStartedActivity).setup().get()
        // The edit screen's ids come from the family module's R class, not the app's.
        val text = edit.findViewById<EditText>(com.lanlatix.weparty.family.R.id.edit_text)
        assertEquals("we fly", text.text.toString())
        text.setText("we fly south in winter")
        edit.findViewById<View>(com.lanlatix.weparty.family.R.id.edit_tip_cl).performClick()
        // The edit screen finishing marks the save as done; only then is the backend family's
        // notice compared.
        waitFor { edit.isFinishing }
        assertEquals("we fly south in winter", family.notice)
    }
}
