/*
 * Checks that the module's floating entry reacts only to an APP_SCORING socket push that names the
 * signed-in user: that push sets its rate-app LiveData to true, while one naming another uid
 * leaves it null. The user's socket is connected before the module and its manager are started,
 * and the LiveData is observed for the whole test.
 */
package com.lanlatix.weparty.operation

import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.gson.JsonObject
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.operation.manager.operationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The operation module's service: the server's rate-app notify for the signed-in user reaches the home's entry. */
@RunWith(RobolectricTestRunner::class)
class OperationServiceImplTest {
    private val backend get() = TestBackend.backend

    @Test
    fun theRateAppNotifyForTheUserReachesTheFloatingEntryAndAnotherUsersDoesNot() {
        val user = backend.state.login("rate-app-user-${System.nanoTime()}")
        val other = backend.state.login("rate-app-other-${System.nanoTime()}")
        TestBackend.connect(user)
        // The module starts its manager once a run, on the socket of that test's app: it listens
        // to this app's socket too.
        OperationModule.init()
        operationManager.init()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val rateApp = OperationModule.getFloatingEntry(activity)!!.rateAppLiveData()
        // A no-op observer that is never removed keeps the LiveData active throughout.
        rateApp.observeForever {}

        // Pushed on the user's own socket but naming the other uid. There is no value to wait for,
        // so a fixed 300 ms sleep and one idle give the push time to arrive before null is
        // asserted.
        backend.socket.push(user.uid, "APP_SCORING", JsonObject().apply { addProperty("uid", other.uid) })
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(rateApp.value)
        backend.socket.push(user.uid, "APP_SCORING", JsonObject().apply { addProperty("uid", user.uid) })
        // Same polling as the other tests: idle the main looper, sleep 20 ms, and give up after 30
        // seconds.
        waitFor { rateApp.value != null }
        assertEquals(true, rateApp.value)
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
