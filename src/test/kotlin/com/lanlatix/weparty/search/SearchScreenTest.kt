/*
 * Drives SearchActivity under Robolectric against the shared state of TestBackend. Each test logs
 * in users whose names carry a nanoTime suffix, signs one in, opens the screen, types into
 * et_search and clicks btn_search. It then polls the view tree with waitFor until the expected
 * text or row appears. withText finds shown text, and waitFor runs pending main-looper work
 * between checks so that results posted from other threads reach the views. The last test also
 * observes SearchViewModel.results to see which uids the add button confirms.
 */
package com.lanlatix.weparty.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.search.viewmodel.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** "/search" against the backend stand-in: a searched id shows its user; the empty row and the history. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    /**
     * A getter, so each access reads TestBackend.backend.state at that moment instead of a value
     * captured when the test instance was built.
     */
    private val state get() = TestBackend.backend.state

    /**
     * Depth-first search that returns the first TextView whose whole text equals the argument and
     * that is shown. Longer text containing the string does not match, nor does hidden text.
     * Returns null when nothing matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * The condition is checked before each idle, so a condition that is already true returns at
     * once. Otherwise the loop runs due main-looper tasks and sleeps 20 ms between checks, and
     * fails with "timed out" once 30 s have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSearchPageFindsAUserById() {
        // The nanoTime suffix keeps login names distinct between tests that share the same backend
        // state.
        val me = state.login("search-me-${System.nanoTime()}")
        val peer = state.login("search-peer-${System.nanoTime()}")
        TestBackend.signIn(me)
        // The host activity holds a bare Fragment and serves only as the context Router starts
        // from; the intent it records is read back below.
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java, Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        // as the explore page opens it
        Router.navigate(host, "/search").putInt("extra_scene", 3).go()
        // Robolectric records started activities instead of launching them, so the screen is built
        // by hand from the recorded intent's component class.
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        // Checks that the "/search" route resolves to SearchActivity.
        assertTrue(screen is SearchActivity)
        val page = screen.window.decorView

        // The peer's uid, as text, is the search term.
        page.findViewById<EditText>(R.id.et_search).setText(peer.uid.toString())
        page.findViewById<View>(R.id.btn_search).performClick()

        // Passes once the peer's profile name is shown anywhere on the page.
        waitFor { page.withText(state.profiles.getValue(peer.uid).name) != null }
    }

    @Test
    fun anIdThatFindsNothingShowsTheEmptyRowAndARepeatedSearchMovesToTheFrontOfTheHistory() {
        TestBackend.signIn(state.login("search-history-me-${System.nanoTime()}"))
        // The activity is opened directly, with no scene extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
        val page = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get().window.decorView
        val edit = page.findViewById<EditText>(R.id.et_search)
        // Three searches: after "9000001" and then "9000002", repeating "9000001" moves it ahead
        // of "9000002", giving the history asserted below.
        listOf("9000001", "9000002", "9000001").forEach { text ->
            edit.setText(text)
            // an edit clears the last results
            waitFor { page.withText("No results") == null }
            page.findViewById<View>(R.id.btn_search).performClick()
            // Each search must end with the "No results" row shown before the next id is typed.
            waitFor { page.withText("No results") != null }
        }
        // The repeated id appears only once and comes first, so the history holds two entries
        // rather than three.
        assertEquals("9000001,9000002", SearchHistoryLocalService.history)
    }

    @Test
    fun aRemovedRowIsLeftOutOfTheConfirmedUsers() {
        val kept = state.login("search-kept-${System.nanoTime()}")
        val removed = state.login("search-removed-${System.nanoTime()}")
        TestBackend.signIn(state.login("search-multi-me-${System.nanoTime()}"))
        // as the room's admin list opens it: several ids, each row with a remove button
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("extra_scene", 1)
        val screen = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val page = screen.window.decorView
        // Stays null until results emits; observeForever needs no lifecycle owner, so a plain
        // local can collect the value.
        var confirmed: List<Long>? = null
        ViewModelProvider(screen)[SearchViewModel::class.java].results.observeForever { confirmed = it.map { r -> r.uid } }

        // Both uids go into one search, separated by ';'.
        page.findViewById<EditText>(R.id.et_search).setText("${kept.uid};${removed.uid}")
        page.findViewById<View>(R.id.btn_search).performClick()
        val rows = page.findViewById<RecyclerView>(R.id.rv_search)
        val name = state.profiles.getValue(removed.uid).name
        // Waits until both rows are laid out and one of them shows the name of the user who is
        // about to be removed.
        waitFor { rows.childCount == 2 && (0 until 2).any { rows.getChildAt(it).withText(name) != null } }
        (0 until 2).map { rows.getChildAt(it) }.single { it.withText(name) != null }.findViewById<View>(R.id.btn_remove).performClick()
        // The item count leaving 2 is the sign that the removal has reached the adapter.
        waitFor { rows.adapter!!.itemCount != 2 }

        // Confirms the remaining rows; the observer above then receives the uids of the users that
        // were kept.
        page.findViewById<View>(R.id.add_button).performClick()
        waitFor { confirmed != null }
        assertEquals(listOf(kept.uid), confirmed)
    }
}
