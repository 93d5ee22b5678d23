/*
 * Checks that FamilyHomeViewModel titles a family by its name while the signed-in user is outside
 * it, and by the family_my_family string once the user has joined. The family is created under a
 * second login, loaded once, then joined directly through backend state and loaded again. Between
 * steps the test polls the main looper until the view model's LiveData shows the expected load.
 */
package com.lanlatix.weparty.family.home

import android.os.Looper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class FamilyHomeViewModelTest {
    /**
     * A getter, so each use reads TestBackend.backend again rather than keeping one captured at
     * construction.
     */
    private val backend get() = TestBackend.backend


    /**
     * Polls every 20 ms for up to 30 s, idling the main looper on each pass so posted LiveData
     * updates are delivered; it fails with "timed out" rather than hanging.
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
    fun aFamilyIsTitledByItsNameUntilTheUserJoinsIt() {
        // The nanoTime suffix keeps each login name distinct from other tests' logins on the same
        // shared backend.
        val me = backend.state.login("visitor-${System.nanoTime()}")
        TestBackend.signIn(me)
        val owner = backend.state.login("lions-owner-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Lions ${owner.uid}", "roar")!!
        val viewModel = FamilyHomeViewModel()
        // Empty observers keep both LiveData active, so values that are only produced while
        // observed still arrive.
        viewModel.title.observeForever {}
        viewModel.familyInfo.observeForever {}

        viewModel.loadData(family.familyId)
        waitFor { viewModel.familyInfo.value != null }
        assertEquals("Lions ${owner.uid}", viewModel.title.value)
        assertEquals(family.familyId, viewModel.familyId)
        assertEquals(1, viewModel.familyInfo.value!!.familyInfo!!.memberNum)

        // The join goes straight to backend state, bypassing the view model; the assert expects
        // 200 back from it.
        assertEquals(200, backend.state.joinLeaveFamily(me.uid, family.familyId, true))
        viewModel.loadData(family.familyId)
        // Waits on isJoined, not on a non-null value, because the first load has already left
        // familyInfo non-null.
        waitFor { viewModel.familyInfo.value?.familyInfo?.isJoined == true }
        assertEquals(ResourceUtils.getString(R.string.family_my_family), viewModel.title.value)
        assertEquals(2, viewModel.familyInfo.value!!.familyInfo!!.memberNum)
    }
}
