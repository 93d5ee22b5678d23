/*
 * Three Robolectric tests. The first routes "/eldevia/contributions" and checks that a seeded song
 * record is shown with its review text. The second seeds 25 records and checks paging: 20 rows at
 * first, 25 after loading more, and 20 again after a refresh. The third checks that
 * InnerMediaRecorder stops and reports its stop and recorded callbacks when the platform recorder
 * hits its maximum length.
 */
package com.lanlatix.weparty.eldevia

import android.content.Intent
import android.media.MediaRecorder
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.audio.recorder.InnerMediaRecorder
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.eldevia.activity.ContributionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.TestBackend
import standin.TestBackend.backend
import java.io.File

/** The eldevia table: "/eldevia/contributions" (from the me page) lists the user's contributed songs. */
@RunWith(RobolectricTestRunner::class)
class EldeViaRoutesTest {

    /**
     * The same polling helper as elsewhere: it idles the main looper and sleeps 20 ms between
     * checks, and gives up after 30 seconds.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theContributionsPageListsTheUsersSongsWithTheirReview() {
        val me = backend.state.login("eldevia-singer-${System.nanoTime()}")
        // The record pairs a song name with a number; a record seeded with 1 is expected to show
        // the eldevia_pass text.
        backend.http.micGrab.songRecords[me.uid] = arrayListOf("Moon River" to 1)
        TestBackend.signIn(me)
        // The host is given a plain Fragment class name as its fragment extra and serves only as a
        // context to route from.
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()

        // navigate only records the intent under Robolectric, so the intent is read from the
        // host's shadow, its target class is checked, and the page is built from it.
        Router.build(host, "/eldevia/contributions").navigate()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ContributionsActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(ContributionsActivity::class.java, started).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until row 0 has a bound view holder, which happens only after the records arrive
        // and the list lays out.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.song_name) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Moon River", row.findViewById<TextView>(R.id.song_name).text.toString())
        assertEquals(page.getString(R.string.eldevia_pass), row.findViewById<TextView>(R.id.status_text).text.toString())
    }

    @Test
    fun loadingMoreAppendsTheNextPageAndAPullStartsOver() {
        val me = backend.state.login("eldevia-many-songs-${System.nanoTime()}")
        // Twenty-five records fill a first page of 20 and leave 5 for the next page.
        backend.http.micGrab.songRecords[me.uid] = ArrayList((1..25).map { "Song $it" to 0 })
        TestBackend.signIn(me)
        val page = Robolectric.buildActivity(ContributionsActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = page.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout)
        waitFor { list.adapter?.itemCount == 20 }
        // the page's own listeners, as the layout calls them once its pull or load-more animation ends
        val layoutClass = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java
        // Reads SmartRefreshLayout's private listener fields, so the page's own load-more and
        // refresh handlers can be called directly without their animations.
        fun listener(name: String) = layoutClass.getDeclaredField(name).apply { isAccessible = true }.get(refresh)
        (listener("mLoadMoreListener") as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener).onLoadMore(refresh)
        // The load-more handler appends the remaining 5 rows, giving 20 + 5 = 25.
        waitFor { list.adapter?.itemCount == 25 }
        (listener("mRefreshListener") as com.scwang.smart.refresh.layout.listener.OnRefreshListener).onRefresh(refresh)
        // Refreshing starts again from the first page, so the list drops back to 20 rows.
        waitFor { list.adapter?.itemCount == 20 }
    }

    @Test
    fun anAuditionTakeThatReachesItsLongestLengthStopsAndIsHandedOn() {
        val recorder = InnerMediaRecorder()
        val heard = mutableListOf<String>()
        recorder.setOnStopCallback { heard += "stop" }
        recorder.setOnRecordedCallback { heard += "recorded" }
        recorder.setOutputPath(File(RuntimeEnvironment.getApplication().cacheDir, "take-${System.nanoTime()}.m4a").path)
        // 30_000 ms is the longest take the recorder is set to allow.
        recorder.setMaxDuration(30_000)
        recorder.start()
        assertTrue(recorder.isRecording)

        // what the platform recorder tells at the longest length
        val media = InnerMediaRecorder::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(recorder) as MediaRecorder
        shadowOf(media).infoListener.onInfo(media, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0)
        assertFalse(recorder.isRecording)
        // The stop callback fires before the recorded callback.
        assertEquals(listOf("stop", "recorded"), heard)
    }
}
