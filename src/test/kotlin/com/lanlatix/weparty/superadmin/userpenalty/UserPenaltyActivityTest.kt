/*
 * Penalizes a user through UserPenaltyActivity, first as a super admin and then as an ordinary
 * admin, against AccountBackend. The penalize helper opens the screen for the target, picks a
 * reason and, when allowed, a penalty, then confirms and waits for the screen to finish. The test
 * then reads the result from the backend's penalty or report records.
 */
package com.lanlatix.weparty.superadmin.userpenalty

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.superadmin.userpenalty.dialog.PenalizeConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class UserPenaltyActivityTest {
    /**
     * One backend for the whole test, so the second pass sees the first pass's penalty and
     * reports.
     */
    private val backend = AccountBackend()


    private fun RecyclerView.click(position: Int) {
        // A detached RecyclerView has no laid-out rows, so it is measured and given 1000×2000
        // bounds; without that, findViewHolderForAdapterPosition returns null and the !! fails.
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Fills in the reason and, for an admin who may penalize, a penalty; confirms in the dialog, and waits for the screen to close. */
    private fun penalize(target: Long, canPenalize: Boolean): UserPenaltyActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserPenaltyActivity::class.java).putExtra("extra_uid", target)
        val activity = Robolectric.buildActivity(UserPenaltyActivity::class.java, intent).setup().get()
        val binding = activity.binding
        // Waits for all seven reasons before clicking; position 1 is what the backend later
        // records as reason 2.
        waitFor { (binding.punishmentReasonGridView.adapter?.itemCount ?: 0) == 7 }
        binding.punishmentReasonGridView.click(1)
        if (canPenalize) {
            // The penalty list is used only when the admin may penalize.
            waitFor { (binding.punishmentOperationCheckList.adapter?.itemCount ?: 0) == 7 }
            binding.punishmentOperationCheckList.click(3)
        }
        binding.completeButton.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PenalizeConfirmDialog>().single()
        // Child 1 of the dialog's root holds the buttons, and its child 1 is the one that
        // confirms.
        val buttons = (dialog.requireView() as ViewGroup).getChildAt(1) as ViewGroup
        buttons.getChildAt(1).performClick()
        waitFor { activity.isFinishing }
        return activity
    }

    @Test
    fun aSuperAdminPenalizesAUserAndAnotherAdminOnlyReportsOne() {
        val admin = backend.signIn("admin")
        val target = backend.standIn.state.login("spammer-${System.nanoTime()}").uid
        backend.standIn.state.profiles.getValue(target).name = "Buy coins here"
        backend.account.superAdmins.add(admin.uid)

        penalize(target, canPenalize = true)
        // The penalty replaces the target's name with "user" followed by the uid.
        assertEquals("user$target", backend.standIn.state.profiles.getValue(target).name)
        val penalty = backend.account.penalties.single()
        assertEquals(admin.uid, penalty.get("operator").asLong)
        assertEquals(2, penalty.get("reason").asInt)

        // Without super-admin rights the same steps end in a report instead of a penalty.
        backend.account.superAdmins.clear()
        penalize(target, canPenalize = false)
        assertTrue(backend.account.reports.single().get("reportedUid").asLong == target)
    }
}
