/*
 * Checks FamilyManager.joinFamily against the test backend. A join to an id with no matching
 * family is expected to fail with NotExistFamilyError. A join to a real family is expected to
 * return its info marked as joined. After that, the manager should report the family as the user's
 * own, notify each registered FamilyListener once, and the backend should list the user among its
 * members.
 */
package com.lanlatix.weparty.family.manager

import com.lanlatix.weparty.family.constant.NotExistFamilyError
import com.lanlatix.weparty.module.family.data.FamilyInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class FamilyManagerTest {
    /**
     * A getter, so the shared TestBackend.backend is read again on each use.
     */
    private val backend get() = TestBackend.backend


    @Test
    fun joiningAFamilyKeepsItAsTheUsersFamilyAndTellsTheListeners() {
        val me = backend.state.login("joiner-${System.nanoTime()}")
        TestBackend.signIn(me)
        val owner = backend.state.login("owner-${System.nanoTime()}").uid
        // The owner is a separate login, so the signed-in user starts outside the family.
        val family = backend.state.createFamily(owner, "Bears $owner", "")!!
        val manager = FamilyManager()
        val joined = ArrayList<FamilyInfo?>()
        // The listener records every onJoinFamily call, so the check at the end can count the
        // notifications.
        manager.addListener(object : FamilyListener {
            override fun onJoinFamily(familyInfo: FamilyInfo?) { joined.add(familyInfo) }
        })

        // The id is offset by 1000 from the new family's; the test relies on no family having it.
        // runBlocking runs the suspending call on the test thread.
        val missing = runBlocking { manager.joinFamily(family.familyId + 1000, null) }
        assertTrue((missing as ApiResult.Failure).error is NotExistFamilyError)

        val result = runBlocking { manager.joinFamily(family.familyId, null) }
        val info = (result as ApiResult.Success).value!!
        assertEquals(family.familyId, info.id)
        assertTrue(info.isJoined)
        assertEquals(family.familyId, manager.getMyFamilyId())
        // Exactly one notification is expected: the failed join must not notify.
        assertEquals(listOf(family.familyId), joined.map { it?.id })
        assertTrue(me.uid in backend.state.families.getValue(family.familyId).members)
    }
}
