/*
 * Seeds three songs into the app's music database, opens the music panel by its route and checks
 * what its first page lists and how the search field filters it. Songs 901 and 902 get real files
 * in filesDir with addTime 1 and 2, while 903 gets addTime 3 and a path that is never written. The
 * expected list is therefore 902 then 901, and 903 is gone from both the list and the database.
 * The page sits in the panel's child fragment manager under the tag "f0" and loads asynchronously,
 * so waitFor pumps the main looper until a condition holds or 30 seconds pass.
 */
package com.lanlatix.weparty.music

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.music.my.MyMusicFragment
import musicdata.MusicItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * "/music/room" opens the music panel over the room's screen; its first page lists my music from
 * the app database, newest first, dropping (and deleting) a song whose file is gone. A search
 * narrows the page to the matching songs; clearing the search field shows them all again.
 */
@RunWith(RobolectricTestRunner::class)
class MusicRouteTest {

    /**
     * The id appears in both the title and the artist, so a search for "901" matches only that
     * song; path and addTime are the fields the file check and the ordering depend on.
     */
    private fun song(id: Long, path: String, addTime: Long) =
        MusicItem(id, 0L, "album", "song $id", "artist $id", 1000L, false, path, "", addTime)

    /**
     * Reads the ids the page's adapter currently holds, in display order; every item is cast to
     * MusicItem, so the list must hold only songs.
     */
    private fun shownIds(page: MyMusicFragment) =
        (page.musicList.adapter as RecyclerAdapter).items.map { (it as MusicItem).id }

    /**
     * Polls the condition, idling the Robolectric main looper between tries so posted work runs,
     * and fails the test with "timed out" after 30 seconds.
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
    fun musicPanelListsAndSearchesMyMusic() {
        val app = App.instance
        val dao = app.database.getMusicDao()
        dao.insertMusic(song(901L, File(app.filesDir, "a.mp3").apply { writeText("a") }.path, 1L))
        dao.insertMusic(song(902L, File(app.filesDir, "b.mp3").apply { writeText("b") }.path, 2L))
        // No file is written for 903, so its path does not exist when the page loads.
        dao.insertMusic(song(903L, File(app.filesDir, "gone.mp3").path, 3L))

        // A host activity showing a plain Fragment gives the router a FragmentActivity to add the
        // panel to.
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.build(activity, "/music/room").start()
        // Runs the router's pending transaction now, so the panel is in the fragment manager when
        // it is looked up.
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<MusicFragment>().single()
        assertTrue(panel.dialog!!.isShowing)

        var page: MyMusicFragment? = null
        waitFor {
            // The page is looked up again on each try, since it may be attached only after the
            // panel has set up its pages.
            page = panel.childFragmentManager.findFragmentByTag("f0") as MyMusicFragment?
            page?.let { shownIds(it).size == 2 } == true
        }
        assertEquals(listOf(902L, 901L), shownIds(page!!))
        // The database check shows that 903 was deleted, not only left out of the list.
        assertEquals(setOf(901L, 902L), dao.getAllMusic().map { it.id }.toSet())

        val searchField = panel.requireView().findViewById<android.widget.EditText>(R.id.search_edit_text)
        searchField.setText("901")
        // After the text is set, the search is run with an Enter key-up event.
        searchField.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        waitFor { shownIds(page!!) == listOf(901L) }

        // Clearing is checked without waiting and without Enter, so the full list must be back by
        // the time setText returns.
        searchField.setText("")
        assertEquals(listOf(902L, 901L), shownIds(page!!))
    }
}
