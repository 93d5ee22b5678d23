/*
 * Sends GiftInfo through a Parcel and back, then checks its derived flags. It also checks how
 * getFreeGiftStatus uses the free count, the refresh interval and the time the gift was received.
 */
package com.lanlatix.weparty.module.gift.data

import android.app.Application
import android.os.Parcel
import com.lanlatix.frame.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GiftInfoTest {

    @Test
    fun giftCrossesAParcelWithItsInstructionsAndEntities() {
        val gift = GiftInfo(
            id = 7, type = GiftType.GOLD_COIN.type, giftExtraType = ExtraGiftType.LIMIT_GIFT.type, name = "rose",
            instruction = listOf(GiftInstruction(mapOf("en" to "i.png"), mapOf("en" to "sent with love"))),
            dynamicEntities = listOf(GiftDynamicEntity("avatar", DynamicEntityType.PictureUrl.type, "a.png", sizePx = 96))
        )
        val parcel = Parcel.obtain()
        gift.writeToParcel(parcel, 0)
        // The read must start from the beginning of the parcel, which the write has moved past.
        parcel.setDataPosition(0)
        val copy = GiftInfo.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(gift, copy)
        // The flag comes from giftExtraType being LIMIT_GIFT.
        assertTrue(copy.isLimitTimeGift)
        // There is no "fr" entry, so the "en" description is returned.
        assertEquals("sent with love", copy.instruction.single().getDescBy("fr"))
    }

    @Test
    fun freeGiftWaitsForItsRefreshTimeAndEndsWhenUsedUp() {
        // The app is attached before getFreeGiftStatus runs.
        AppUtil.onAttached(RuntimeEnvironment.getApplication())
        val now = System.currentTimeMillis() / 1000
        val waiting = GiftInfo(type = GiftType.FREE.type, freeNum = 1, freeRefreshTime = 3600, freeGiftReceiveTime = now - 1000)
        val (status, wait) = waiting.getFreeGiftStatus()
        assertEquals(FreeGiftStatus.UN_READY, status)
        // The gift was received 1000 s ago with a 3600 s refresh, so 2600 s remain. 2599 is also
        // allowed in case a second ticks over before the call.
        assertTrue(wait in 2599L..2600L)
        // With freeNum at 0, the gift is used up whatever the time.
        assertEquals(FreeGiftStatus.USED_UP, waiting.copy(freeNum = 0).getFreeGiftStatus().first)
    }
}
