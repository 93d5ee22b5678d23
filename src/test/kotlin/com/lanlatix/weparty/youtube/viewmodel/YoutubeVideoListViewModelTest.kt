/*
 * Exercises YoutubeVideoListViewModel against the backend's video list: a full load, a search that
 * matches one video, a search that matches none, and cancelling the search. Results are read from
 * resultLiveData as a (state, list) pair. The first load is awaited through TestBackend.await, and
 * later ones through waitFor, which idles the main looper until the condition holds.
 */
package com.lanlatix.weparty.youtube.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** A video room's video list: it loads the backend's videos, searches them, and says when a search finds none. */
@RunWith(RobolectricTestRunner::class)
class YoutubeVideoListViewModelTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theVideoListLoadsAndSearchesTheBackendsVideos() {
        TestBackend.signIn(backend.state.login("youtube-list-user-${System.nanoTime()}"))
        val videos = YoutubeVideoListViewModel()

        videos.loadVideoList()
        val (state, list) = TestBackend.await(videos.resultLiveData)
        assertEquals(0, state)
        // The loaded ids must match the backend's list in the same order.
        assertEquals(backend.http.youtube.videos.map { it.videoId }, list.map { it.data.videoId })
        // A single load is expected to hold the whole list, so no further page is reported.
        assertFalse(videos.hasMore())

        videos.loadSearchVideoList("GUITAR")
        // The upper-case query GUITAR is expected to find vid-guitar-lesson.
        waitFor { videos.resultLiveData.value?.second?.map { it.data.videoId } == listOf("vid-guitar-lesson") }
        assertEquals(0, videos.resultLiveData.value?.first)

        videos.loadSearchVideoList("no such video")
        // A search with no match is expected to end with state 2 and an empty list.
        waitFor { videos.resultLiveData.value?.first == 2 }
        assertTrue(videos.resultLiveData.value!!.second.isEmpty())

        videos.cancelSearch()
        // Cancelling the search is expected to bring back the full list.
        waitFor { videos.resultLiveData.value?.second?.size == backend.http.youtube.videos.size }
    }

    /**
     * Polls condition for up to 30 seconds, draining the main looper before each pause.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
