/*
 * Checks that the star board ranks users by the gifts they received. It logs in three users on the
 * shared test backend, and the first sends one gift to each of the other two. It then asks the
 * view model for the rank list and runs the main looper until the list arrives. Finally it checks
 * the two receivers' order, scores and ranks.
 */
package com.lanlatix.weparty.rank.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class RankListViewModelTest {
    private val backend get() = TestBackend.backend


    @Test
    fun theStarBoardRanksUsersByTheGiftsTheyReceived() {
        // The nanoTime suffix keeps each login distinct on a backend that every test in the run
        // shares.
        val me = backend.state.login("fan-${System.nanoTime()}")
        val small = backend.state.login("small-${System.nanoTime()}").uid
        val big = backend.state.login("big-${System.nanoTime()}").uid
        TestBackend.signIn(me)
        assertEquals(200, backend.state.sendGift(me.uid, small, 1, 2))
        assertEquals(200, backend.state.sendGift(me.uid, big, 1, 5))

        val viewModel = RankListViewModel()
        viewModel.rankData.observeForever {}
        viewModel.getRankList(0, 2, 0, System.currentTimeMillis(), "2026-12-16")
        val end = System.currentTimeMillis() + 30_000
        // Polls for at most 30 s, idling the main looper on each pass so that results posted to it
        // are delivered.
        while (viewModel.rankData.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The stand-in serves the whole test run: only this test's users are looked at.
        val rank = viewModel.rankData.value!!.rankList.filter { it.uid == big || it.uid == small }
        // The receiver of five gifts ranks above the receiver of two; the asserted scores of 50
        // and 20 mean each gift counts 10 here.
        assertEquals(listOf(big, small), rank.map { it.uid })
        assertEquals(listOf(50L, 20L), rank.map { it.rankScore })
        // A lower manualRank is the higher place.
        assertTrue(rank[0].manualRank < rank[1].manualRank)
    }
}
