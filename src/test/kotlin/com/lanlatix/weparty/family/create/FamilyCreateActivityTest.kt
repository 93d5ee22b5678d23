package com.lanlatix.weparty.family.create

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.lanlatix.weparty.R
import com.lanlatix.weparty.family.home.FamilyHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** "/family/create" makes the user's family of the name and declaration typed, then opens its home. */
@RunWith(RobolectricTestRunner::class)
class FamilyCreateActivityTest {

    @Test
    fun aCreatedFamilyOpensItsHome() {
        val me = TestBackend.backend.state.login("family-create-screen-${System.nanoTime()}")
        TestBackend.signIn(me)
        val activity = Robolectric.buildActivity(FamilyCreateActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.family_create_name).setText("Finches ${me.uid}")
        activity.findViewById<EditText>(R.id.family_create_declaration).setText("we fly")
        activity.findViewById<View>(R.id.family_create_button).performClick()

        val end = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val family = TestBackend.backend.state.families.values.single { it.ownerUid == me.uid }
        assertEquals("Finches ${me.uid}", family.name)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(FamilyHomeActivity::class.java.name, home.component?.className)
        assertEquals(family.familyId, home.getLongExtra("family_id", 0L))
    }
}
