/*
 * Checks the two gift-send error mappings against server codes. mapGiftError turns the user-limit
 * and count-limit codes into errors that hold the gift passed in. mapGiftErrorWithoutInfo leaves
 * the user-limit error exactly as it came. For the daily-consumption code, the two mappings pick
 * different errors. A limited-time gift code keeps the server's message, and an unmapped code
 * passes through unchanged.
 */
package app.gift.notify

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.gift.data.GiftCustomTimesLimitError
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftSendCountLimitError
import com.lanlatix.weparty.module.gift.data.GiftTodayCoinConsumeLimitedError
import com.lanlatix.weparty.module.gift.data.GiftTodayDiamondConsumeLimitedError
import com.lanlatix.weparty.module.gift.data.LimitTimeGiftInvalidError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ServerError

/** The gift send's error mapping: which server codes become which gift errors, with and without the gift. */
@RunWith(RobolectricTestRunner::class)
class GiftErrorTest {

    @Test
    fun theTwoMappingsDifferOnTheUserLimitAndTheDailyLimitAndKeepTheServersOwnTexts() {
        val gift = GiftInfo(id = 7)
        val userLimit = ServerError("limit", ServerCode.OP_USER_LIMIT.code)
        assertSame(gift, (mapGiftError(userLimit, gift) as GiftSendCountLimitError).giftInfo)
        // assertSame, not a type check: for this code, the mapping without the gift returns the
        // very ServerError it was given.
        assertSame(userLimit, mapGiftErrorWithoutInfo(userLimit))
        assertSame(gift, (mapGiftError(ServerError("", ServerCode.OP_COUNT_LIMIT.code), gift) as GiftCustomTimesLimitError).giftInfo)

        val daily = ServerError("", ServerCode.COIN_CONSUME_TOO_MUCH_TODAY.code)
        // The gift argument is left out here, so mapGiftError works without a gift for codes that
        // don't need one.
        assertTrue(mapGiftError(daily) is GiftTodayCoinConsumeLimitedError)
        assertTrue(mapGiftErrorWithoutInfo(daily) is GiftTodayDiamondConsumeLimitedError)

        val expired = mapGiftError(ServerError("the gift has run out", ServerCode.LIMIT_TIME_GIFT_INVALID.code))
        assertTrue(expired is LimitTimeGiftInvalidError)
        // The message comes from the ServerError, not from a text of the mapper's own.
        assertEquals("the gift has run out", expired.msg)
        // Code 1 matches none of the codes mapped above, so the same error object comes back.
        val other = ServerError("other", 1)
        assertSame(other, mapGiftError(other))
    }
}
