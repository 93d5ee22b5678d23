/*
 * Exercises the report view model without any views. A fresh reporter logs in and the app is
 * pointed at the TestBackend. The test picks a report type, pulls the config, selects the second
 * reason, expands help and reports another user. It then reads the stored report from the backend
 * and checks that a HelpListViewModel lists exactly one help entry for that user and reason. Every
 * LiveData read goes through await, which idles the main looper until a value arrives.
 */
package com.lanlatix.weparty.zalrirel.viewmodel

import android.os.Looper
import app.help.HelpDetailItemData
import androidx.lifecycle.LiveData
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class ReportNewViewModelTest {
    private val backend get() = TestBackend.backend

    /**
     * Keeps the LiveData observed so that it stays active, then polls for up to 30 seconds until
     * its value is non-null.
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever {}
        val end = System.currentTimeMillis() + 30_000
        while (value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value!!
    }

    @Test
    fun aReportOfAUserWithTheChosenSceneAndReasonAsksTheOfficialsForHelp() {
        val me = backend.state.login("reporter-${System.nanoTime()}")
        val reported = backend.state.login("reported-user-${System.nanoTime()}")
        // The token, the logged-in flag and pointAppAtIt are all set before the view model exists,
        // so its first requests are authenticated and reach the backend.
        loginManager().setToken(me.token)
        AccountModule.setLoggedIn(true)
        TestBackend.pointAppAtIt()
        val viewModel = ReportNewViewModel()

        // The type is chosen before the config is pulled. The scene list that comes back must have
        // exactly that type selected.
        viewModel.setSelectedReportType(ReportType.USER_INFO.value)
        viewModel.pullReportConfig()
        assertEquals(listOf(ReportType.USER_INFO.value), viewModel.getSceneItemsLiveData().await().filter { it.isSelected }.map { it.type })
        // Index 1 means the config must offer at least two reasons.
        val reason = viewModel.getReasonItemsLiveData().await()[1].type
        viewModel.selectReasonItem(reason)
        assertTrue(viewModel.getHelpStateLiveData().await()!!.showHelp)
        viewModel.toggleHelpExpanded()
        // The report result is awaited below, so every request the view model makes has finished
        // before the backend's records are read.
        viewModel.reportUser(reported.uid, null)

        assertTrue(viewModel.getReportResultLiveData().await() is ApiResult.Success)
        val report = backend.http.userReports.reports.single { it.get("operator").asLong == me.uid }
        assertEquals(reported.uid, report.get("beReportUid").asLong)
        assertEquals(reason, report.get("reportType").asInt)
        assertEquals(ReportType.USER_INFO.value, report.get("type").asInt)

        val helpList = HelpListViewModel()
        helpList.loadHelpList()
        // The help list may hold other item types, but exactly one HelpDetailItemData, the entry
        // for this report.
        val help = helpList.helpListData.await()!!.filterIsInstance<HelpDetailItemData>().single().data
        assertEquals(reported.uid to reason, help.reportedUid to help.reasonType)
    }
}
