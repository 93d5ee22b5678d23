/*
 * Checks that mapError turns wallet server codes into wallet errors that carry texts of their own,
 * while any other ServerError comes back unchanged.
 */
package app.payment.model

import android.app.Application
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import com.lanlatix.weparty.module.wallet.data.NoAllowDiamondExchangeTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.ServerError

@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {
    @Test
    fun walletCodesBecomeTheirOwnErrorsWithTheirTexts() {
        AppUtil.onAttached(RuntimeEnvironment.getApplication())
        val poor = mapError(ServerError("x", ServerCode.CURRENCY_NOT_ENOUGH.code))
        assertTrue(poor is CurrencyNotSufficientError)
        // The server sent "x", but the mapped error carries its own message instead.
        assertEquals("Not enough coins", poor.msg)
        // The ServerError is built from a code alone; the mapping depends only on the code.
        assertTrue(mapError(ServerError(code = ServerCode.NO_ARROW_DIAMOND_EXCHANGE_TIME.code)) is NoAllowDiamondExchangeTime)
        // 500 is not one of the wallet codes mapped here, so mapError returns the same object.
        val other = ServerError("busy", 500)
        assertSame(other, mapError(other))
    }
}
