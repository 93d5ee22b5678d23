/*
 * Loads the reported user from extra_uid and, once that load succeeds, adds the photo selection
 * fragment. Each report result is shown as a toast, and a success finishes the screen.
 */
package com.lanlatix.weparty.zalrirel.report

import androidx.activity.viewModels
import app.level.log.ToastHelper
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.zalrirel.R
import com.lanlatix.weparty.zalrirel.viewmodel.ReportViewModel
import platform.ApiResult

/**
 * "/report": loads the reported user ("extra_uid") and shows [SelectReportPhotoFragment], whose
 * chosen photos report the user; a sent report closes the screen.
 */
class ReportActivity : BaseActivity() {

    private val reportViewModel by viewModels<ReportViewModel>()

    override fun initLayout() {
        setContentView(R.layout.activity_report)
    }

    override fun observeViewModel() {
        reportViewModel.reportResult().observe(this) {
            ToastHelper.showResult(it)
            if (it is ApiResult.Success) finish()
        }
    }

    override fun loadData() {
        // A missing extra gives uid 0.
        reportViewModel.loadUser(intent.getLongExtra("extra_uid", 0L)).observe(this) {
            // The fragment check keeps a later success, or a restored activity, from adding a
            // second fragment, and commitNow makes the fragment findable at once.
            if (it is ApiResult.Success && supportFragmentManager.findFragmentById(R.id.fl_report) == null) {
                supportFragmentManager.beginTransaction().add(R.id.fl_report, SelectReportPhotoFragment.newInstance()).commitNow()
            }
        }
    }
}
