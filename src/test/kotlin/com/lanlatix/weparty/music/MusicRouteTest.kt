package com.lanlatix.weparty.music

import android.content.Intent
import android.os.Looper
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
 * the app database, dropping (and deleting) a song whose file is gone.
 */
@RunWith(RobolectricTestRunner::class)
class MusicRouteTest {

    private fun song(id: Long, path: String, addTime: Long) =
        MusicItem(id, 0L, "album", "song $id", "artist $id", 1000L, false, path, "", addTime)

    @Test
    fun musicPanelListsMyMusic() {
        val app = App.instance
        val file = File(app.filesDir, "song.mp3").apply { writeText("x") }
        val dao = app.database.getMusicDao()
        dao.insertMusic(song(901L, file.path, 1L))
        dao.insertMusic(song(902L, File(app.filesDir, "gone.mp3").path, 2L))

        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.build(activity, "/music/room").start()
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<MusicFragment>().single()
        assertTrue(panel.dialog!!.isShowing)

        val end = System.currentTimeMillis() + 10_000
        var page: MyMusicFragment? = null
        while (page?.let { it.musicList.adapter!!.itemCount == 1 } != true) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            page = panel.childFragmentManager.findFragmentByTag("f0") as MyMusicFragment?
        }
        assertEquals(file.path, ((page!!.musicList.adapter as RecyclerAdapter).items.single() as MusicItem).path)
        assertEquals(listOf(901L), dao.getAllMusic().map { it.id })
    }
}
