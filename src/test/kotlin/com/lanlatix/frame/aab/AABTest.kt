/*
 * Checks on-demand feature modules and their download screen. The first test initializes AAB with
 * the app and a logger that discards everything, then follows one module from installed, to
 * uninstalled, to ready again after a download. The other two start AABDownloadActivity with an
 * intent extra. A module name resource makes it show progress text, and an unknown feature name
 * finishes it at once with a false result.
 */
package com.lanlatix.frame.aab

import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.probe.ProbeModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.callback.RequestCallback

@RunWith(RobolectricTestRunner::class)
class AABTest {
    @Test
    fun aModuleIsInstalledWhileItsCodeLoadsUntilUninstalledAndDownloadingInstallsItAgain() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        // AAB is initialized before any module query; both logger methods drop their messages.
        AAB.initialize(object : AabConfig {
            override val application: Application = RuntimeEnvironment.getApplication()
            override val logger = object : RequestCallback {
                override fun logDebug(tag: String, message: String) {}
                override fun logError(tag: String, message: String, throwable: Exception?) {}
            }
        })
        // The name comes from ProbeModule itself, so it matches a module the app has.
        val probe = FeatureModule(ProbeModule.getModuleName())
        assertTrue(AAB.isModuleInstalled(probe))
        assertFalse(AAB.isModuleInstalled(FeatureModule("no-such-module")))

        // Uninstalling makes isModuleReady false, and downloading then makes it ready again with
        // no new initialize.
        AAB.uninstallModule(probe)
        assertFalse(AAB.isModuleReady(probe))

        AAB.downloadModule(probe)
        assertTrue(AAB.isModuleReady(probe))
    }

    @Test
    fun theDownloadScreenShowsTheProgressOfTheModule() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AABDownloadActivity::class.java)
            .putExtra(AABDownloadActivity.KEY_MODULE_NAME_RES_ID, com.lanlatix.weparty.R.string.app_name)
        val activity = Robolectric.buildActivity(AABDownloadActivity::class.java, intent).setup().get()
        // Reports progress of 1 out of 2; the asserted text is built from the string resource
        // passed in the intent.
        activity.onProgress(1, 2)
        assertEquals("Loading WeParty…", activity.findViewById<TextView>(com.lanlatix.weparty.R.id.progress_text).text.toString())
    }

    @Test
    fun aFeatureNameThatNoModuleHasEndsTheScreenWithAFailure() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AABDownloadActivity::class.java)
            .putExtra(AABDownloadActivity.KEY_FEATURE_NAME, "no-such-module")
        val activity = Robolectric.buildActivity(AABDownloadActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        // The default of true means the check fails if the result extra is missing, so the
        // activity must have set it to false.
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra(AABDownloadActivity.KEY_RESULT, true))
    }
}
