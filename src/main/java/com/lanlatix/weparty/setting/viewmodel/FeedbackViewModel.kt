/*
 * Sends a user's feedback report and publishes the outcome through feedbackResult. submitFeedback
 * runs in the view model's scope. It first uploads each picked photo in turn through the app's OSS
 * service. It then posts one FeedbackReq carrying the uploaded urls, the text, the contact, the
 * device id and the source. A failed request wins over a partial upload when the outcome is
 * chosen.
 */
package com.lanlatix.weparty.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.setting.api.FeedbackApi
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.setting.data.FeedBackIssueType
import com.lanlatix.weparty.setting.data.FeedbackPhotoPartlyUploadError
import kotlinx.coroutines.launch
import platform.ApiResult
import setting.model.FeedbackPhotoItemData
import setting.model.FeedbackReq

/**
 * Sends a feedback: the picked photos are uploaded first and their urls go with the text.
 */
class FeedbackViewModel : BaseViewModel() {

    private val feedbackApi by lazy { App.instance.networkService.getService(FeedbackApi::class.java) }

    val feedbackResult = MutableLiveData<ApiResult<Boolean?>>()

    /**
     * When some photos fail to upload the feedback is still sent with the others, and the result
     * is a FeedbackPhotoPartlyUploadError.
     */
    fun submitFeedback(
        type: FeedBackIssueType,
        desc: String,
        photos: List<FeedbackPhotoItemData>,
        contact: String,
        source: Int?
    ) {
        viewModelScope.launch {
            // Drops the add-button cell, then takes photoUrl, else photoPath, else photoUri; an
            // item with none of the three is left out here, so it never counts as a failed upload.
            val paths = photos.filter { !it.isAddBtn }.mapNotNull { it.photoUrl ?: it.photoPath ?: it.photoUri }
            // Uploads run one after another and keep their order; a failed upload simply drops
            // out. Example: paths [a, b, c] with b failing gives urls [a', c'], sent as "a',c'".
            val urls = paths.mapNotNull { path ->
                val upload = App.instance.ossService.upload(UploadFile.LocalFile(filePath = path, type = UploadFile.FileType.IMAGE))
                (upload as? ApiResult.Success)?.value
            }
            val result = feedbackApi.submitFeedback(
                FeedbackReq(
                    contact = contact,
                    desc = desc,
                    imageList = urls.joinToString(","),
                    issueType = type.value,
                    deviceId = loginManager().getDeviceId(),
                    source = source,
                )
            )
            // Example: the request succeeds but urls has 2 entries for 3 paths, so the result is a
            // FeedbackPhotoPartlyUploadError even though the feedback was stored; had the request
            // failed, that failure would be reported instead.
            val ret: ApiResult<Boolean?> = when {
                result is ApiResult.Failure -> result
                urls.size < paths.size -> ApiResult.Failure(FeedbackPhotoPartlyUploadError())
                else -> ApiResult.Success((result as ApiResult.Success).value.data)
            }
            updateLiveData(feedbackResult, ret, false)
        }
    }
}
