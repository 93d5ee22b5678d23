/*
 * Checks that the daily family board from FamilyRankViewModel orders families by their stored
 * DAILY score. The backend is shared across the whole run, so the test first reads the highest
 * DAILY score already present. It then gives its own three families scores above that value, so
 * they take the top three places. Finally it loads the board, filters it down to those families,
 * and checks their order, scores and rankings.
 */
package com.lanlatix.weparty.family.viewmodel.rank

import android.os.Looper
import com.lanlatix.weparty.module.family.data.FamilyRankType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class FamilyRankViewModelTest {
    private val backend get() = TestBackend.backend


    @Test
    fun theDailyBoardShowsTheFamiliesByTheirStoredScore() {
        val me = backend.state.login("me-${System.nanoTime()}")
        TestBackend.signIn(me)
        val run = System.nanoTime()
        // the run's other families rank too: this test's three score more than any of them
        val most = synchronized(backend.state) { backend.state.families.values.maxOfOrNull { it.scores[FamilyRankType.DAILY.type] ?: 0L } ?: 0L }
        // For example, with most = 70 the scores are 75, 160 and 110. They are listed out of
        // order, so the board must do the sorting.
        val scores = listOf("low-$run" to most + 5L, "top-$run" to most + 90L, "mid-$run" to most + 40L)
        for ((name, score) in scores) {
            val owner = backend.state.login(name)
            backend.state.createFamily(owner.uid, name, "")!!.scores[FamilyRankType.DAILY.type] = score
        }

        // The date is passed as given; both trailing arguments are null.
        val board = FamilyRankViewModel().getFamilyDailyRank("2026-12-16", null, null)
        board.observeForever {}
        val end = System.currentTimeMillis() + 30_000
        // Polls until the board holds any value; a Failure then breaks the cast below.
        while (board.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The stand-in serves the whole test run: only this test's families are looked at.
        val rank = (board.value as ApiResult.Success).value.rankList.filter { it.name in scores.toMap() }
        assertEquals(listOf("top-$run", "mid-$run", "low-$run"), rank.map { it.name })
        assertEquals(listOf(most + 90L, most + 40L, most + 5L), rank.map { it.rankScore })
        // Because these three families outscore every other family, they are expected to hold
        // ranks 1 to 3 of the whole board, not just of the filtered list.
        assertEquals(listOf(1, 2, 3), rank.map { it.ranking })
    }
}
