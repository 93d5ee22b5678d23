/*
 * Checks that webBroadcastManager hands a batch to every registered listener except the one whose
 * senderId matches the batch's sender. Each fake page counts down one shared latch per delivery,
 * so the test waits for the two expected deliveries and then checks what each page received.
 */
package com.lanlatix.weparty.webview.broadcast

import app.family.batch.FamilyMemberBatch
import app.family.stars.FamilyStarsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class WebBroadcastManagerTest {

    private class Page(override val senderId: String, val latch: CountDownLatch) : FamilyStarsModel {
        val received = CopyOnWriteArrayList<String>()
        override fun onWebBroadcast(data: FamilyMemberBatch) {
            received.add(data.payload)
            latch.countDown()
        }
    }

    @Test
    fun aBroadcastReachesEveryOtherPageButNotItsSender() {
        val latch = CountDownLatch(2)
        val sender = Page("a", latch)
        val others = listOf(Page("b", latch), Page("c", latch))
        (listOf(sender) + others).forEach { webBroadcastManager.addListener(it) }
        // The batch's first argument "a" is the sender id, which matches only the first page.
        webBroadcastManager.showMembers(FamilyMemberBatch("a", """{"event":"refresh"}"""))
        assertTrue(latch.await(30, TimeUnit.SECONDS))
        others.forEach { assertEquals(listOf("""{"event":"refresh"}"""), it.received) }
        assertEquals(emptyList<String>(), sender.received)
        (others + sender).forEach { webBroadcastManager.removeListener(it) }
    }
}
