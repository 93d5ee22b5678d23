/*
 * Runs the report-evidence screen, where the user collects images and videos in two upload widgets
 * and then submits them. Each widget's add callback opens SelectMediaObserver for its media type,
 * and that observer writes the chosen items back through the public binding. submitReport reads
 * the item paths and passes them to ReportViewModel together with the report fields. The
 * reportResult observer set up in initData clears the loading state that submitReport showed, then
 * shows a toast. The screen closes only when the result is a success.
 */
package com.lanlatix.weparty.zalrirel.report

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.level.log.ToastHelper
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.VideoUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.widget.upload.UploadCallback
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.module.image.data.VideoItem
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportReason
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.zalrirel.viewmodel.ReportViewModel
import com.lanlatix.weparty.util.MediaPreviewHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode
import platform.ApiResult as Result
import binding.ActivityUploadReportEvidenceBinding

class UploadReportEvidenceActivity : BaseActivity() {

    /**
     * This is public so that SelectMediaObserver can add items. LazyThreadSafetyMode.NONE does no
     * synchronisation, so the binding must only be touched from one thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUploadReportEvidenceBinding.inflate(layoutInflater)
    }

    private val reportViewModel by viewModels<ReportViewModel>()

    /**
     * Created on first use. initListeners adds it as a lifecycle observer on this activity.
     */
    private val imageSelector by lazy {
        SelectMediaObserver(this, activityResultRegistry)
    }

    var reportUid = 0L

    /**
     * When this is null, submitReport sends a null scene.
     */
    var reportFrom: ReportFrom? = ReportFrom.NO_INIT

    /**
     * This holds the reason value that submitReport passes to the view model. It defaults to the
     * value of ReportReason.PORN.
     */
    var partnerInfo = ReportReason.PORN.value

    /**
     * When this is null, submitReport falls back to ReportType.OTHER.
     */
    var coupleUserInfo: ReportType? = ReportType.OTHER

    override fun initListeners() {
        super.initListeners()
        lifecycle.addObserver(imageSelector)
    }

    override fun initData() {
        super.initData()

        // Both failure and success end the loading state and show a toast, so the user can correct
        // the input and submit again.
        reportViewModel.reportResult().observe(this) {
            dismissLoading()
            ToastHelper.showResult(it)
            if (it is Result.Success){
                finish()
            }
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.inject(this)
    }

    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        binding.submitButton.setOnClickListener { submitReport() }
        binding.imageUpload.setCallback(object : UploadCallback{
            override fun onAdd() {
                // Images are picked with no crop option.
                imageSelector.select(cropOption = null, mediaType = MediaType.IMAGE)
            }

            override fun onPreview(
                uriList: ArrayList<String>,
                pathList: ArrayList<String>,
                pos: Int
            ) {
                MediaPreviewHelper.openImagePreview(this@UploadReportEvidenceActivity, uriList, pos)
            }
        })
        binding.videoUpload.setCallback(object : UploadCallback{
            override fun onAdd() {
                imageSelector.select(mediaType = MediaType.VIDEO)
            }

            override fun onPreview(
                uriList: ArrayList<String>,
                pathList: ArrayList<String>,
                currentIndex: Int
            ) {
                // Video sizes are read on the io dispatcher, and the preview then opens back on
                // the UI dispatcher.
                lifecycleScope.launch(Dispatcher.ui()) {
                    val videoList = ArrayList<VideoItem>()
                    withContext(Dispatcher.io()) {
                        // toCollection fills videoList, which is declared outside withContext, so
                        // the list can be used after the switch back. A missing value becomes 0.
                        // For example, a size of (null, 720) gives VideoItem(path, 0, 720).
                        pathList.map {
                            val size = VideoUtil.getVideoSize(it)
                            VideoItem(it, size.first ?: 0, size.second ?: 0)
                        }.toCollection(videoList)
                    }
                    MediaPreviewHelper.openVideoPreview(
                        this@UploadReportEvidenceActivity,
                        videoList,
                        currentIndex,
                        ProfileModule.getCurrentUid()
                    )
                }
            }
        })
    }

    fun submitReport(){
        // Items with a null path are dropped before the empty check. A widget that holds only such
        // items therefore counts as empty.
        val imagePath = binding.imageUpload.getItems().mapNotNull { it.path() }
        val videoPath = binding.videoUpload.getItems().mapNotNull { it.path() }
        if (imagePath.isEmpty() && videoPath.isEmpty()){
            ToastHelper.showToastRes(R.string.common_must_upload_evidence)
            return
        }

        // The observer registered in initData dismisses this loading state when the report result
        // arrives.
        showLoading()
        reportViewModel.reportWithEvidence(
            reportUid,
            coupleUserInfo ?: ReportType.OTHER,
            partnerInfo,
            reportFrom?.scene,
            imagePath,
            videoPath
        )

    }

    companion object

}
