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
        // the manager an earlier test's app made stays in this JVM: a new process starts without one
        EffectManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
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
