package com.lanlatix.weparty.profile.userprofile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.R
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
import standin.TestBackend

/** The cover screen: from level 25 a picked image becomes the user page's cover; below it the picker stays shut. */
@RunWith(RobolectricTestRunner::class)
class ProfileCoverPreviewActivityTest {

    private val backend get() = TestBackend.backend

    private fun openAs(name: String, level: Int): ProfileCoverPreviewActivity {
        val me = backend.state.login(name)
        backend.state.profiles.getValue(me.uid).level = level
        TestBackend.signIn(me)
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        (ProfileModule.observeUserState(owner) as ProfileViewModel).getUidUserInfo(me.uid, false)
        waitFor { ProfileModule.getSelfUserInfo()?.uid == me.uid }
        return Robolectric.buildActivity(ProfileCoverPreviewActivity::class.java).setup().get()
    }

    @Test
    fun aPickedImageBecomesTheCoverFromLevel25() {
        val activity = openAs("cover-owner", 25)
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "cover.png")
        image.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.findViewById<android.view.View>(R.id.tv_change_profile_cover).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("select_image_path", image.path).putExtra("select_image_uri", image.toURI().toString()))
        val uid = ProfileModule.getCurrentUid()
        waitFor { activity.isFinishing }
        assertTrue(backend.state.profiles.getValue(uid).personalCover.startsWith("file:"))
    }

    @Test
    fun belowLevel25ThePickerStaysShut() {
        val activity = openAs("cover-novice", 3)
        activity.findViewById<android.view.View>(R.id.tv_change_profile_cover).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
