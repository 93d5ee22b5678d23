/*
 * Checks openUrl in a Robolectric activity. A link in the app's scheme must start an ACTION_VIEW
 * intent that is aimed at the app's own package and carries the link unchanged as its data. A
 * mailto link must start nothing.
 */
package com.lanlatix.weparty.util

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UrlOpenerTest {

    /** A link of the app's own scheme opens in the app itself; one of no known kind opens nothing. */
    @Test
    fun appLinkOpensInTheApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        openUrl(activity, "exampleapp://app.example/wallet")
        // nextStartedActivity removes the intent it returns, so the null check at the end sees
        // only what the mailto call started.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("exampleapp://app.example/wallet", intent.dataString)
        assertEquals(activity.packageName, intent.`package`)

        openUrl(activity, "mailto:someone")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
