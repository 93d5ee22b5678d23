/*
 * Checks that GoogleService reads an install referrer stored beforehand and splits it into source,
 * campaign and click id.
 */
package com.lanlatix.frame.googleservice

import android.app.Application
import com.lanlatix.frame.util.AppUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoogleServiceTest {
    @Test
    fun theStoredReferrerGivesTheInstallSourceAndCampaign() = runBlocking {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        // Stores the referrer query string that awaitGpReferrer is expected to parse; utm_medium
        // is not asserted.
        FamilyJoinApplyItem().referrerUrl = "utm_source=google-play&utm_medium=organic&utm_campaign=spring"
        val service = GoogleService(object : GoogleCallback {
            override fun onLoggedIn() {}
        })

        val referrer = service.awaitGpReferrer()!!
        assertEquals("google-play", referrer.source)
        assertEquals("spring", referrer.campaign)
        // The referrer has no gclid parameter, and that field comes back empty rather than null.
        assertEquals("", referrer.gclid)
    }
}
