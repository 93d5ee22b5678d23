/*
 * Checks the profile cover screen under Robolectric. openAs signs in a user at a given level,
 * loads the user's own info and builds ProfileCoverPreviewActivity. The upgrade test picks a photo
 * through a real ImageSelectActivity that reads the test's media store provider, and hands the
 * picker's result back to the cover screen. It then checks the stored cover URL, that the picked
 * copy is deleted while the user's photo stays, and the header on the user page. The second test
 * shows that at level 3 tapping change starts no picker.
 */
package com.lanlatix.weparty.profile.userprofile

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.R
import com.lanlatix.weparty.imageselect.ImageSelectActivity
import com.lanlatix.weparty.imageselect.ImageSelectActivityTest
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import java.io.File
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.TestBackend

/** The cover screen: from level 25 a picked photo becomes the user page's cover and stays in the gallery; below it the picker stays shut. */
@RunWith(RobolectricTestRunner::class)
class ProfileCoverPreviewActivityTest {

    private val backend get() = TestBackend.backend

    private fun openAs(name: String, level: Int): ActivityController<ProfileCoverPreviewActivity> {
        val me = backend.state.login(name)
        // The level is set on the backend before signing in, so the user info loaded next carries
        // it.
        backend.state.profiles.getValue(me.uid).level = level
        TestBackend.signIn(me)
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        (ProfileModule.observeUserState(owner) as ProfileViewModel).getUidUserInfo(me.uid, false)
        // The cover screen is built only after the user's own info has loaded, since its outcome
        // depends on that info's level.
        waitFor { ProfileModule.getSelfUserInfo()?.uid == me.uid }
        return Robolectric.buildActivity(ProfileCoverPreviewActivity::class.java).setup()
    }

    @Test
    fun aPickedPhotoBecomesTheCoverFromLevel25AndStaysInTheGallery() {
        val controller = openAs("cover-owner", 25)
        val activity = controller.get()
        val photo = ImageSelectActivityTest.photo
        // The photo the media store provider lists is written as a real 400 by 200 PNG, so the
        // picker has a valid image to show.
        photo.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.setupContentProvider(ImageSelectActivityTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Granting the image read permission lets the picker read the media store provider
        // registered on the line above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.findViewById<View>(R.id.tv_change_profile_cover).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker is built from the very intent the cover screen started, so it sees the same
        // extras.
        val picker = Robolectric.buildActivity(ImageSelectActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // Robolectric doesn't lay views out by itself. Measuring and laying the grid out at 720 by
        // 1280 on each poll lets it create a holder for position 1 once the images have loaded.
        waitFor {
            grid.measure(0, 0)
            grid.layout(0, 0, 720, 1280)
            grid.findViewHolderForAdapterPosition(1) != null
        }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The picker's result code and data are handed back to the cover screen by hand, matched
        // to its request through the started intent.
        val picked = shadowOf(picker).resultIntent
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, picked)
        val uid = ProfileModule.getCurrentUid()
        // The screen finishes after the save, and the cover stored on the backend is a file URL.
        waitFor { activity.isFinishing }
        assertTrue(backend.state.profiles.getValue(uid).personalCover.startsWith("file:"))
        // The screen deletes the copy it was handed as it closes; the user's photo stays.
        controller.pause().stop().destroy()
        waitFor { !File(picked.getStringExtra("select_image_path")!!).exists() }
        assertTrue(photo.exists())
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("extra_uid", uid)).setup().get()
        // The user's page for the same uid must show its header mask.
        waitFor { profile.findViewById<View>(R.id.v_header_bg_mask).isShown }
    }

    @Test
    fun belowLevel25ThePickerStaysShut() {
        val activity = openAs("cover-novice", 3).get()
        activity.findViewById<View>(R.id.tv_change_profile_cover).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No activity was started for a result, so the picker never opened at level 3.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    /**
     * The same polling loop as in the edit screen test: at most 30 seconds, idling the main looper
     * every 20 milliseconds.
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
