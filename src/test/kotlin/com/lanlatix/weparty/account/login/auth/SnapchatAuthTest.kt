/*
 * Calls SnapchatAuth.login on a bare Robolectric activity and records every callback of its
 * listener as a string. With no Snapchat user to sign in, the test expects exactly one callback,
 * an error tagged SNAPCHAT with code 0, and neither a success nor a cancel.
 */
package com.lanlatix.weparty.account.login.auth

import android.app.Activity
import com.lanlatix.weparty.account.login.data.ThirdType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/** A Snapchat sign-in goes through the login kit, which has no signed-in user, to an error. */
@RunWith(RobolectricTestRunner::class)
class SnapchatAuthTest {

    @Test
    fun loginWithoutSnapchatReportsTheKitsAuthorizationFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        // Each callback appends to heard, so the final list shows both which callbacks fired and
        // how many times.
        val listener = object : LevelConfig {
            override fun onSuccess(thirdType: ThirdType, token: String) { heard += "success $token" }
            override fun onError(thirdType: ThirdType, message: String, code: Int?) { heard += "error $thirdType $code" }
            override fun onCancel(thirdType: ThirdType) { heard += "cancel" }
        }
        SnapchatAuth(WeakReference(activity), listener).login()
        assertEquals(listOf("error ${ThirdType.SNAPCHAT} 0"), heard)
    }
}
