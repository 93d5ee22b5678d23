package com.lanlatix.weparty.zalrirel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.response.BaseResponse
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.zalrirel.data.ReportReason
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.module.zalrirel.data.ReportUserReq
import kotlinx.coroutines.launch
import platform.ApiResult
import userreport.RoomFlowStateInfo

/**
 * The reported user of "/report" (whose photo wall the user picks from) and the reports of its
 * screens: the chosen photos, or the images and videos uploaded as evidence, go in the report's
 * extInfo.
 */
class ReportViewModel : BaseViewModel() {

    private val userReportHttpService: RoomFlowStateInfo by lazy {
        App.instance.networkService.getService(RoomFlowStateInfo::class.java)
    }

    private val userLiveData = MutableLiveData<ApiResult<UserInfo>>()
    private val reportResultLiveData = MutableLiveData<ApiResult<BaseResponse<Any>>>()

    fun userInfo(): UserInfo? = (userLiveData.value as? ApiResult.Success)?.data

    fun reportResult(): LiveData<ApiResult<BaseResponse<Any>>> = reportResultLiveData

    /** Loads the reported user; the photo screen reads it through [userInfo]. */
    fun loadUser(uid: Long): LiveData<ApiResult<UserInfo>> {
        viewModelScope.launch {
            userLiveData.send(ProfileModule.getUserInfoByUid(uid, true, setOf(UserAttr.Basic)))
        }
        return userLiveData
    }

    /** Reports the loaded user for the photos at [urls]. */
    fun submitReport(type: ReportType, urls: List<String>) {
        val uid = userInfo()?.uid ?: return
        report(ReportUserReq(type.value, ReportReason.OTHER.value, beReportUid = uid, extInfo = gson().toJson(mapOf("urls" to urls))))
    }

    /** Uploads the evidence files, then reports [uid] with their URLs; a failed upload is the result. */
    fun reportWithEvidence(uid: Long, type: ReportType, reason: Int, scene: Int?, imagePaths: List<String>, videoPaths: List<String>) {
        viewModelScope.launch {
            val urls = ArrayList<String>()
            val files = imagePaths.map { UploadFile.LocalFile(filePath = it, type = UploadFile.FileType.IMAGE) } +
                videoPaths.map { UploadFile.LocalFile(filePath = it, type = UploadFile.FileType.VIDEO) }
            for (file in files) {
                when (val uploaded = App.instance.ossService.upload(file)) {
                    is ApiResult.Success -> urls += uploaded.data
                    is ApiResult.Failure -> {
                        reportResultLiveData.send(ApiResult.Failure(uploaded.error))
                        return@launch
                    }
                }
            }
            val extInfo = gson().toJson(mapOf("scene" to scene, "urls" to urls))
            reportResultLiveData.send(userReportHttpService.reportUser(ReportUserReq(type.value, reason, beReportUid = uid, extInfo = extInfo)))
        }
    }

    private fun report(req: ReportUserReq) {
        viewModelScope.launch {
            reportResultLiveData.send(userReportHttpService.reportUser(req))
        }
    }
}
