package com.lanlatix.weparty.webview.longtermtask

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.webview.WeNextWebView
import com.lanlatix.weparty.webview.WebViewActivity
import com.lanlatix.weparty.webview.game.GameEventViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The long-term task pushes of the server reach the open web page, and a finished task shows its dialog. */
@RunWith(RobolectricTestRunner::class)
class LongTermTaskManagerTest {
    private val backend get() = TestBackend.backend

    @Test
    fun theServersTaskPushesReachTheOpenPageAndAFinishedTaskShowsItsDialog() {
        val user = backend.state.login("long-term-task-user-${System.nanoTime()}")
        TestBackend.signIn(user)
        TestBackend.reconnect()
        val intent = Intent(App.instance, WebViewActivity::class.java).putExtra("extra_url", "https://static-assets.example/tasks")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = activity.findViewById<WeNextWebView>(R.id.web_view)
        // A manager of this test's app: the app's own one, made once a run, listens to the socket
        // of the first test's app that opened a web page.
        LongTermTaskManager().addListener(ViewModelProvider(activity)[GameEventViewModel::class.java])

        // pushed until it arrives: the socket may still be connected as an earlier test's user
        waitFor {
            backend.socket.push(user.uid, "SAVINGS_POT_TAKE_NOTIFY", JsonObject())
            shadowOf(page).lastEvaluatedJavascript?.contains("savingsPotTake") == true
        }
        // pushed until it is the page's last script: an earlier push of the loop above may land after the first
        waitFor {
            backend.socket.push(user.uid, "GAME_DAY_TASK_ADD_NOTIFY", JsonObject())
            shadowOf(page).lastEvaluatedJavascript?.contains("gameDayTaskAdd") == true
        }

        // A finished task unlocks the savings pot: its dialog ("/web/saving_pot_unlock") comes up
        // over the page.
        backend.socket.push(user.uid, "TASK_COMPLETE_NOTIFY", JsonObject())
        waitFor { activity.supportFragmentManager.fragments.any { it is SavingPotUnlockDialog } }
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
