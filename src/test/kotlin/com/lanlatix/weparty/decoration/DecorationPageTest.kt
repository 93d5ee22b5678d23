/*
 * Checks DecorationViewModel against the shared test backend. The test signs a fresh user in
 * through loginManager, points the app at the backend, and gives the user one owned good with a
 * level. It then calls the summary and item-list loaders and polls their LiveData. A
 * ViewModelStoreOwner of the test's own keeps the view model alive without an activity.
 */
package com.lanlatix.weparty.decoration

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.decoration.viewmodel.DecorationViewModel
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindTitleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The decoration system page's data: the goods a user lit, counted and grouped by level. */
@RunWith(RobolectricTestRunner::class)
class DecorationPageTest {

    private val backend get() = TestBackend.backend
    /**
     * A store of its own lets ViewModelProvider hand out the view model without any activity or
     * fragment.
     */
    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }

    @Test
    fun theGoodsAUserOwnsAreLitAndGroupedByLevel() {
        val me = backend.state.login("decoration-owner-${System.nanoTime()}")
        // The user id, token and logged-in flag are all set before pointAppAtIt.
        loginManager().setUserId(me.uid)
        loginManager().setToken(me.token)
        loginManager().setLoggedIn(true)
        TestBackend.pointAppAtIt()
        // The user owns goods 11 alone, and the backend gives it level 3.
        backend.state.ownedGoods[me.uid] = mutableSetOf(11L)
        backend.http.decorations.levels[11L] = 3
        val page = ViewModelProvider(owner)[DecorationViewModel::class.java]
        // Empty observers keep both LiveData objects active while the test polls their values.
        page.summaryLiveData.observeForever {}
        page.itemLiveData.observeForever {}

        page.getDecorationSummaryByUid(me.uid)
        waitFor { page.summaryLiveData.value != null }
        val summary = page.summaryLiveData.value!!
        // One lit good out of every good the backend holds; with 40 goods the pair is 1 to 40.
        assertEquals(1 to backend.state.goods.size, summary.litCount to summary.totalCount)
        // The type stats under the key "1" must count that one good as lit.
        assertEquals(1, summary.typeStats.getValue("1").litCount)

        page.getDecorationItemList(me.uid, 1)
        waitFor { page.itemLiveData.value != null }
        // Destructuring takes the first two entries of the list: the title row, then the item row.
        val (title, item) = page.itemLiveData.value!!
        // The title row must read "A" and count 1 lit of 1.
        assertEquals(Triple("A", 1, 1), (title as DecorationSystemKindTitleData).let { Triple(it.titleName, it.lightCount, it.totalCount) })
        assertEquals(11, (item as DecorationSystemKindItemData).id)
        assertTrue(item.isLight)
    }

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between tries; it fails with
     * "timed out" after 30 seconds.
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
