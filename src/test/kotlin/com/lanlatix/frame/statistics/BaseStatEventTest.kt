/*
 * Installs a ReportContext through setWeNextStatConfig and checks one BaseStatEvent two ways.
 * buildCommonParams must fill uid, action and app from the context and the event. reportNow must
 * dispatch the event so that its getError reaches the context's reportError. The dispatch is
 * observed only through that callback, read from a queue on the test thread.
 */
package com.lanlatix.frame.statistics

import android.app.Application
import android.content.Context
import com.lanlatix.frame.statistics.report.setWeNextStatConfig
import com.lanlatix.frame.util.AppUtil
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BaseStatEventTest {
    /**
     * A blocking queue, since reportError may be called on a thread other than the test's; poll
     * waits for it.
     */
    private val errors = LinkedBlockingQueue<StatClientError>()

    private inner class TestContext : ReportContext {
        override val appName = "weparty"
        override val appChannel = "test"
        override fun getUid() = 42L
        override val context: Context get() = RuntimeEnvironment.getApplication()
        override val httpClient = OkHttpClient()
        override val packageName = "http://localhost/report"
        override val deviceId = "device"
        override val region = "AE"
        override val countryCode = "AE"
        override val languageCode = "en"
        override val roomId: Long? = 7L
        override val roomType: Int? = 1
        override fun reportError(error: StatClientError) {
            errors.add(error)
        }
        override val isOrganicInstall = true
        override val reportTypes = listOf(ReportType.WENEXT)
    }

    private class ClickEvent : BaseStatEvent("click") {
        override val action = CommonEventValue.Action.BTN_CLICK
        val button = Extra("button")
        /**
         * The error text embeds the button extra, so the expected text depends on the value set in
         * the test.
         */
        override fun getError() = StatClientError("home", "button:${button.getValue()}")
    }

    @Test
    fun anEventCarriesTheCommonParamsAndIsDispatchedWithItsExtras() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        setWeNextStatConfig { TestContext() }
        val event = ClickEvent()
        // The dialog button value OK becomes the string OK, giving the error text button:OK.
        event.button.set(CommonEventValue.DialogButton.OK)

        val params = event.buildCommonParams()
        assertEquals(42L, params["uid"])
        assertEquals("btn_click", params["action"])
        assertEquals("weparty", params["app"])

        event.reportNow()
        // Waits up to 30 seconds and yields null if nothing was reported, which assertNotNull then
        // fails.
        val error = errors.poll(30, TimeUnit.SECONDS)
        assertNotNull(error)
        assertEquals("button:OK", error!!.errorInfo)
    }
}
