/*
 * Runs ImageSelectActivity over a test ContentProvider registered under MediaStore.AUTHORITY. The
 * provider answers the images URI with a single row pointing at `photo`, which each test first
 * writes as a PNG. The first test loads the user's profile, opens the picker from
 * EditProfileActivity's add button, hands the picker's result back and saves; the backend's photo
 * wall must then hold one photo. The second test builds the picker straight from ImagePickContract
 * with a clip and checks the result's size. Both tests tap adapter position 1, the picture, which
 * sits after the camera tile.
 */
package com.lanlatix.weparty.imageselect

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.imageselect.clip.ClipParamData
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.userprofile.EditProfileActivity
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.TestBackend
import java.io.File

/** The photo wall's add button opens the image picker on the device's pictures; the one picked goes on the wall. */
@RunWith(RobolectricTestRunner::class)
class ImageSelectActivityTest {

    private val backend get() = TestBackend.backend

    /** The device's media store: one picture, in the Camera folder. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * The MatrixCursor takes the caller's projection as its columns. Its five-value row only
         * fits a five-column projection, and any other URI gets an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) addRow(arrayOf<Any>(7L, photo.path, "Camera", 1_700_000_000L, 0L))
            }
        /**
         * The other operations do nothing; they return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aPictureOfTheDeviceGoesOnThePhotoWall() {
        val me = backend.state.login("photo-wall-picker-${System.nanoTime()}")
        // Sets the login state directly, with the uid, the token and the logged-in flag.
        loginManager().apply { setUserId(me.uid); setToken(me.token); setLoggedIn(true) }
        TestBackend.pointAppAtIt()
        // A throwaway store owner lets ProfileModule create its view model without an activity.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        (ProfileModule.observeUserState(owner) as ProfileViewModel).getUidUserInfo(me.uid, false)
        // The profile fetch is asynchronous, so the loop waits until the self info carries this
        // uid.
        waitFor { ProfileModule.getSelfUserInfo()?.uid == me.uid }
        // A 300 by 300 PNG is written at the path the provider returns.
        photo.outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        edit.findViewById<View>(R.id.cl_add).performClick()
        // Lets the click's launch run before the started-for-result intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(edit).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImageSelectActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // The camera tile, the picture, the empty row at the end.
        waitFor {
            grid.measure(0, 0)
            grid.layout(0, 0, 720, 1280)
            // The grid is ready once it has all three items and a bound holder at position 1.
            grid.adapter?.itemCount == 3 && grid.findViewHolderForAdapterPosition(1) != null
        }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Without a clip, the picker finishes as soon as the picture is tapped, so no wait is
        // needed here.
        assertTrue(picker.isFinishing)
        val picked = shadowOf(picker).resultIntent
        // The returned file must be byte for byte the device's picture, since no clip was asked
        // for.
        assertTrue(File(picked.getStringExtra("select_image_path")!!).readBytes().contentEquals(photo.readBytes()))
        // Delivers the picker's result to the edit page through the activity-result path.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(picker).resultCode, picked)

        edit.findViewById<View>(R.id.tv_save).performClick()
        waitFor { edit.isFinishing }
        // The photo wall is stored as a JSON array string and must have one entry after saving.
        assertEquals(1, JSONArray(backend.state.profiles.getValue(me.uid).photoWall).length())
    }

    /** A cover picked with a clip, as the custom gift's cover asks, comes back cut to the clip's square. */
    @Test
    fun aPicturePickedWithAClipComesBackCutToItsFrame() {
        // A 300 by 200 picture is wider than it is tall, so the square clip has to cut its sides.
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val request = ImageSelectRequest(clipParam = ClipParamData(150, 1.0, true), mediaType = MediaType.IMAGE)
        // The intent is built by the same contract a caller uses, so it carries the clip request.
        val intent = ImagePickContract().createIntent(RuntimeEnvironment.getApplication(), request)
        val controller = Robolectric.buildActivity(ImageSelectActivity::class.java, intent).setup()
        val picker = controller.get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor {
            grid.measure(0, 0)
            grid.layout(0, 0, 720, 1280)
            grid.adapter?.itemCount == 3 && grid.findViewHolderForAdapterPosition(1) != null
        }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // With a clip, the picker finishes only after the cut is done, so here it is waited for.
        waitFor { picker.isFinishing }
        val clipped = BitmapFactory.decodeFile(shadowOf(picker).resultIntent.getStringExtra("select_image_path"))
        // The middle 200 x 200 of the picture, scaled down to the clip's 150 dp.
        assertEquals(150, clipped.width)
        assertEquals(150, clipped.height)
        controller.pause().stop().destroy()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * A getter, so the path is taken from the current application's cache dir each time it is
         * read.
         */
        val photo: File get() = File(RuntimeEnvironment.getApplication().cacheDir, "IMG_0007.png")
    }
}
