package app.effect

import app.effect.config.EffectConfig
import logconfig.AppLogLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EffectInitTest {

    @Test
    fun theEffectManagerIsMadeOnFirstUseAndLogsToTheAppLog() {
        var made = 0
        val effect by lazy { made++; create(EffectConfig()) }
        init { effect }
        assertEquals(0, made)

        val host = EffectManager.instance
        assertEquals(1, made)
        assertSame(effect, host)
        assertSame(AppLogLogger, host!!.logger)
    }
}
