/*
 * Checks that a UserLevelView is hidden when first shown, becomes visible with level 12 after
 * setLevelLater(12) once the main looper runs, and hides again after setLevelLater(0).
 */
package com.lanlatix.weparty.level.view

import android.app.Activity
import android.app.Application
import android.view.View
import com.lanlatix.frame.oss.OssUploadService
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.frame.oss.setOssServiceProvider
import com.lanlatix.frame.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import platform.ApiResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserLevelViewTest {

    @Test
    fun showsTheBadgeOfTheLevelItIsGivenAndHidesAtZero() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        setOssServiceProvider {
            object : OssUploadService {
                override suspend fun upload(file: UploadFile.LocalFile): ApiResult<String> = throw UnsupportedOperationException()
                override fun getToken() = ""
                override fun getUrl(path: String) = "file:///nowhere$path"
            }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = UserLevelView(activity)
        activity.setContentView(view)
        assertEquals(View.GONE, view.visibility)
        view.setLevelLater(12)
        // setLevelLater does not apply the level at once, so the level and visibility are read
        // only after the main looper is idled.
        ShadowLooper.idleMainLooper()
        assertEquals(12, view.level)
        assertEquals(View.VISIBLE, view.visibility)

        view.setLevelLater(0)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, view.visibility)
    }
}
