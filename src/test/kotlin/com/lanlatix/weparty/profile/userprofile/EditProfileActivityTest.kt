/*
 * Drives the profile edit screen under Robolectric against the test backend and checks what the
 * backend stores after a save. Each test signs a user in through signIn, which sets the login
 * manager's uid, token and logged-in flag and then loads the user's own info, because the screen
 * starts from that info; only after that is EditProfileActivity built. Image picks go through
 * picked, which answers the screen's started-for-result picker with a freshly written PNG. waitFor
 * pumps the main looper until a condition holds or 30 seconds pass.
 */
package com.lanlatix.weparty.profile.userprofile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.lanlatix.frame.util.formatToDate
import com.lanlatix.weparty.commonui.widget.wheel.Wheel3DView
import java.io.File
import org.json.JSONArray
import java.util.Calendar
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendState
import standin.TestBackend
import com.lanlatix.weparty.profile.data.Constellation

/** The edit screen: a new name, bio, birthday, avatar and wall photo that the user saves are kept by the server; a saved star sign stays. */
@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {

    /**
     * Read on each access rather than stored, so every use sees the backend that TestBackend holds
     * at that moment.
     */
    private val backend get() = TestBackend.backend

    /** Signs a new user in and loads the user's own info, which the edit screen starts from. */
    private fun signIn(name: String): BackendState.Account {
        val me = backend.state.login(name)
        loginManager().setUserId(me.uid)
        loginManager().setToken(me.token)
        loginManager().setLoggedIn(true)
        TestBackend.pointAppAtIt()
        // A throwaway store owner gives the profile view model a scope of its own, outside any
        // activity.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        (ProfileModule.observeUserState(owner) as ProfileViewModel).getUidUserInfo(me.uid, false)
        // The load answers asynchronously, so waiting here makes sure the edit screen opens with
        // this user's own info and not with none or another user's.
        waitFor { ProfileModule.getSelfUserInfo()?.uid == me.uid }
        return me
    }

    @Test
    fun aSavedNameBioBirthdayAvatarAndPhotoAreKeptByTheServer() {
        // The nanoTime suffix makes the name new on each run, so the account starts with no
        // profile saved by an earlier run.
        val me = signIn("profile-editor-${System.nanoTime()}")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.cl_name).performClick()
        activity.findViewById<EditText>(R.id.et_name).setText("Nova Star")
        activity.findViewById<EditText>(R.id.et_add_bio).setText("likes to sing")
        activity.findViewById<android.view.View>(R.id.cl_birthDay).performClick()
        // Idling runs the pending fragment transaction, so the picker dialog can be found by its
        // tag on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("WheelBirthdayPicker")!!.requireView()
        val year = picker.findViewById<Wheel3DView>(R.id.wheel_year)
        // The assertion below expects the year 2000 at this index, so index 0 of the year wheel is
        // the year 99 before the current one; in 2025, for example, the index is 2000 - 2025 + 99
        // = 74.
        year.setCurrentIndex(2000 - Calendar.getInstance().get(Calendar.YEAR) + 99)
        picker.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        // Only the year wheel is moved, and the shown date 2000-01-01 confirms that month and day
        // stay at their first values.
        assertEquals("2000-01-01", activity.findViewById<TextView>(R.id.tv_birthday).text.toString())
        // The avatar and a wall photo come back from the image picker; the save uploads them.
        val avatar = picked(activity, "avatar.png") { activity.findViewById<android.view.View>(R.id.photo_title).performClick() }
        picked(activity, "photo.png") { activity.findViewById<android.view.View>(R.id.cl_add).performClick() }
        // The Save button shows its word at a tappable size.
        val save = activity.findViewById<TextView>(R.id.tv_save)
        assertTrue(save.text.toString() == "Save" && save.isShown && save.width > 0 && save.height > 0)
        save.performClick()

        // The test waits until the screen is finishing before it reads the stored profile.
        waitFor { activity.isFinishing }
        val saved = backend.state.profiles.getValue(me.uid)
        assertEquals("Nova Star" to "likes to sing", saved.name to saved.profile)
        assertEquals("2000-01-01", saved.birthday.formatToDate())
        // The stored avatar is a file URL but not the picked image's own URI, so the save stores a
        // different file from the one the picker handed back.
        assertTrue(saved.url.startsWith("file:") && saved.url != avatar.toURI().toString())
        // One picked wall photo on an empty wall leaves exactly one entry in the stored JSON
        // array.
        assertEquals(1, JSONArray(saved.photoWall).length())
    }

    @Test
    fun aPhotoPickedIntoAWallOfEightKeepsTheEightStoredOnes() {
        val name = "wall-filler-${System.nanoTime()}"
        // Eight file URIs in the cache directory; the files themselves are never written, only
        // their URIs are stored.
        val stored = (1..8).map { File(RuntimeEnvironment.getApplication().cacheDir, "wall$it.png").toURI().toString() }
        // The wall is seeded on the backend before signIn, so the info the screen loads already
        // holds eight photos.
        backend.state.profiles.getValue(backend.state.login(name).uid).photoWall = JSONArray(stored).toString()
        val me = signIn(name)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // Runs pending main-thread work so the screen has taken in the stored wall before the
        // ninth photo is picked.
        shadowOf(Looper.getMainLooper()).idle()
        picked(activity, "ninth.png") { activity.findViewById<android.view.View>(R.id.cl_add).performClick() }
        activity.findViewById<android.view.View>(R.id.tv_save).performClick()

        waitFor { activity.isFinishing }
        val wall = JSONArray(backend.state.profiles.getValue(me.uid).photoWall)
        // Nine entries, with the eight stored ones at indices 1 to 8 in their original order, so
        // the newly picked photo sits at index 0.
        assertEquals(9, wall.length())
        assertEquals(stored, (1 until 9).map { wall.getString(it) })
    }

    @Test
    fun aStarSignOnceSavedCantBeChanged() {
        // The star sign is stored before signIn. signIn below calls login with the same name, and
        // the Leo check only passes if that call returns this same uid.
        val me = backend.state.login("star-sign-keeper").uid
        backend.state.profiles.getValue(me).constellation = Constellation.Leo.id
        signIn("star-sign-keeper")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val row = activity.findViewById<android.view.View>(R.id.cl_constellation)
        // The sign loaded from the backend is shown and its row is disabled, so the user can't
        // pick it again.
        assertEquals("Leo" to false, activity.findViewById<TextView>(R.id.tv_constellation).text.toString() to row.isEnabled)
    }

    @Test
    fun aBioSavedOnTheEditScreenShowsOnTheOwnPageOnReturn() {
        val me = signIn("bio-writer")
        // The user's own page is opened first, then paused and stopped around the edit screen's
        // start, in the order Android uses when one activity opens over another.
        val page = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("extra_uid", me.uid)).setup()
        page.pause()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup()
        page.stop()
        edit.get().findViewById<EditText>(R.id.et_add_bio).setText("Night owl ${me.uid}")
        edit.get().findViewById<android.view.View>(R.id.tv_save).performClick()
        waitFor { edit.get().isFinishing }
        // Returning follows that order in reverse: the edit screen pauses, the page restarts and
        // resumes, and only then is the edit screen stopped and destroyed.
        edit.pause()
        page.restart().resume()
        edit.stop().destroy()
        // The bio must show on the resumed page; putting the uid in the text makes it unique to
        // this account.
        waitFor { page.get().findViewById<TextView>(R.id.tv_signature)?.takeIf { it.isShown }?.text?.toString() == "Night owl ${me.uid}" }
        page.pause().stop().destroy()
    }

    /** Answers the image picker that [open] starts with a new image file named [name]. */
    private fun picked(activity: EditProfileActivity, name: String, open: () -> Unit): File {
        val image = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // A real 400 by 400 PNG is written, so code that decodes or uploads the image finds a
        // valid file.
        image.outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        open()
        // Idling lets the click's start of the picker be recorded before it is read on the next
        // line.
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The result is matched to the picker request through the started intent, and the image's
        // path and URI go back in the result extras.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("select_image_path", image.path).putExtra("select_image_uri", image.toURI().toString()))
        return image
    }

    /**
     * Polls for up to 30 seconds, idling the main looper every 20 milliseconds so callbacks posted
     * there get delivered; once time runs out it fails with "timed out".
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
