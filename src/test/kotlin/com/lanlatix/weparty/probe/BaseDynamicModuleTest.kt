/*
 * Checks the dynamic-module base class. A module named "probe" answers through ProbeServiceImpl,
 * reports itself installed and is found in the registry under its name. A module named "nothing"
 * reports itself not installed and answers through its emptyService.
 */
package com.lanlatix.weparty.probe

import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.ModuleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

interface IProbeService {
    fun name(): String
}

/** The implementation a module named "probe" finds by its name. */
class ProbeServiceImpl : IProbeService {
    override fun name() = "real"
}

/**
 * Declared as an object, so the registry's lookup by name must return this same instance.
 */
object ProbeModule : BaseDynamicModule<IProbeService>(IProbeService::class) {
    override fun getModuleName() = "probe"
    override fun emptyService() = object : IProbeService {
        override fun name() = "empty"
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseDynamicModuleTest {
    @Test
    fun aModuleAnswersThroughTheImplementationNamedAfterIt() {
        assertEquals("real", ProbeModule.getService().name())
        assertTrue(ProbeModule.isInstalled())
        assertSame(ProbeModule, ModuleRegistry.findModule("probe"))
        assertNull(ModuleRegistry.findModule("no-such-module"))
    }

    @Test
    fun withoutAnImplementationTheEmptyServiceAnswers() {
        // A module named "nothing", for which the test expects no implementation to be found.
        val module = object : BaseDynamicModule<IProbeService>(IProbeService::class) {
            override fun getModuleName() = "nothing"
            override fun emptyService() = object : IProbeService {
                override fun name() = "empty"
            }
        }
        assertFalse(module.isInstalled())
        assertEquals("empty", module.getService().name())
    }
}
