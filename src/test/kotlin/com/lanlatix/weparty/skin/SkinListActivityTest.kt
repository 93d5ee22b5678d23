package com.lanlatix.weparty.skin

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.skin.SkinModule
import com.lanlatix.weparty.module.skin.data.SkinResourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The skin route table: "/skinList" lists the store's skins after the app's own look, and a tap puts one on; the home page puts the user's skin on again. */
@RunWith(RobolectricTestRunner::class)
class SkinListActivityTest {

    /**
     * A getter rather than a stored value, so each use reads TestBackend.backend as it is at that
     * moment.
     */
    private val backend get() = TestBackend.backend

    @Test
    fun theSkinListPutsOnATappedSkinAndBackTheDefault() {
        // The nanoTime suffix makes a new account on every run, so no skin left in use by another
        // test in the same process shows up here.
        val me = backend.state.login("skin-user-${System.nanoTime()}")
        TestBackend.signIn(me)
        // A bare host activity that only serves as the router's starting point; its shadow
        // captures the intent the route starts.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.build(from, "/skinList").start()
        // Router.start only records the intent under Robolectric; nextStartedActivity takes it
        // back so the page is built with exactly the extras the route set.
        val page = Robolectric.buildActivity(SkinListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Both lambdas look the views up again on every call, because the RecyclerView rebinds
        // rows; use(i) yields null while row i is not laid out.
        val rows = { page.findViewById<RecyclerView>(R.id.rv_skin) }
        val use = { i: Int -> rows().getChildAt(i)?.findViewById<TextView>(R.id.tv_use)?.text?.toString() }
        waitFor { rows().childCount == 3 }
        // A new user's first row is the one in use; the other two offer to be put on.
        assertEquals(listOf("In use", "Use", "Use"), (0..2).map(use))

        rows().getChildAt(2).performClick()
        waitFor { use(2) == "In use" }
        // Tapping row 2 makes the server record skin 22 for this uid, and row 0 gives up its
        // in-use mark.
        assertEquals(22L, backend.http.skinApi.inUse[me.uid])
        assertEquals("Use", use(0))

        rows().getChildAt(0).performClick()
        waitFor { use(0) == "In use" }
        // Going back to row 0 removes the uid's entry entirely, so the default look is stored as
        // no skin rather than as an id.
        assertEquals(null, backend.http.skinApi.inUse[me.uid])
    }

    @Test
    fun aSkinPutOnServesItsPackagesImagesThroughTheSkinModule() {
        val me = backend.state.login("skin-wearer-${System.nanoTime()}")
        TestBackend.signIn(me)
        // the package of skin 22 (version 0) is on disk already, so it is not downloaded
        java.util.zip.ZipOutputStream(java.io.FileOutputStream(com.lanlatix.weparty.storage.file.FilePath.skinRoot() + "22_0.zip")).use {
            // Only the entry's name matters: after unpacking it must surface as the AppHomeBg
            // image; the three bytes are never read back.
            it.putNextEntry(java.util.zip.ZipEntry("homeBg.png"))
            it.write(byteArrayOf(1, 2, 3))
            it.closeEntry()
        }
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/skinList").start()
        val page = Robolectric.buildActivity(SkinListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val rows = { page.findViewById<RecyclerView>(R.id.rv_skin) }
        waitFor { rows().childCount == 3 }
        rows().getChildAt(2).performClick()
        val homeBg = { SkinModule.getSkinResource(SkinResourceType.AppHomeBg)?.normalImageUrl }
        // The path ends in the skin id and version joined as 22_0, the same name as the zip
        // written above.
        waitFor { homeBg()?.endsWith("/22_0/homeBg.png") == true }
        // Once stored, a manager with nothing in memory (as after a restart) reads the same image back.
        val stored = { com.lanlatix.weparty.skin.manager.SkinManager().getSkinResource(SkinResourceType.AppHomeBg) }
        // Storing can finish after the in-memory resource appears, so this polls before comparing.
        waitFor { stored() != null }
        assertEquals(homeBg(), stored()?.normalImageUrl)
    }

    @Test
    fun theSkinAUserWearsIsPutOnAgainWhenTheHomePageSwitchesSkinsOn() {
        val me = backend.state.login("skin-returner-${System.nanoTime()}")
        TestBackend.signIn(me)
        java.util.zip.ZipOutputStream(java.io.FileOutputStream(com.lanlatix.weparty.storage.file.FilePath.skinRoot() + "21_0.zip")).use {
            it.putNextEntry(java.util.zip.ZipEntry("homeBg.png"))
            it.write(byteArrayOf(1, 2, 3))
            it.closeEntry()
        }
        synchronized(backend.state) { backend.http.skinApi.inUse[me.uid] = 21L }
        // As a logout leaves it: no skin on.
        SkinModule.refresh()
        val homeBg = { SkinModule.getSkinResource(SkinResourceType.AppHomeBg)?.normalImageUrl }
        // refresh must drop the resource before the test enables skins, otherwise the later wait
        // could pass on a leftover value.
        waitFor { homeBg() == null }

        // Enabling makes the module ask the server, which answers 21, and the module applies the
        // local 21_0.zip.
        SkinModule.setEnabled(true)
        waitFor { homeBg()?.endsWith("/21_0/homeBg.png") == true }
    }

    @Test
    fun aPictureSkinPutOnWhileAVideoSkinIsCheckedStaysInSight() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val skin = com.lanlatix.weparty.widget.skin.SkinView(activity)
        activity.setContentView(skin)
        // an MP4 that holds a "vapc" box, so its check finds a VAP video
        val video = java.io.File.createTempFile("skin", ".mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 8) + "vapc".toByteArray()) }
        skin.setUrl(android.net.Uri.fromFile(video).toString())
        // The picture URL is set while the video check of the first URL may still be running, so
        // the picture must win whenever that check finishes.
        skin.setUrl("file:///sdcard/skin.png")
        // A fixed 25 rounds of about 20 ms each instead of waitFor, because the point is that
        // visibility stays the same after a late video-check result.
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, skin.getImageView().visibility)
    }

    /**
     * Checks the condition before pumping, so a condition that already holds returns at once.
     * Otherwise it idles the main looper and sleeps 20 ms so background threads can post results,
     * and it fails with "timed out" after 30 seconds.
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
