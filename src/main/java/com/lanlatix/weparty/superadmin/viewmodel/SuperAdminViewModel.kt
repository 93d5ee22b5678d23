/*
 * Backs the super-admin punishment screens: it supplies fixed lists of punishment operations and
 * reasons, fetches the admin's penalty settings, and submits penalties against users or rooms.
 * Each load or submit call creates its own ObservableLiveData, fills it from a coroutine in
 * viewModelScope, and returns it at once, so callers observe the result rather than receive it.
 * The two penalize methods share one upload flow. Evidence files not already in the path-to-URL
 * caches are uploaded in parallel, and every success is cached. The request is sent only once
 * every file has a URL. setOperatorId should be called before submitting, because the operator id
 * is read when the request is built and stays null otherwise.
 */
package com.lanlatix.weparty.superadmin.viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.superadmin.api.SuperAdminApi as DecorApi
import app.network.ErrorMapper
import app.network.response.BaseResponse
import penalty.RoomPenaltyRequest
import penalty.SuperAdminPenalty
import penalty.UserPenaltyRequest
import report.ReportRequest
import superadmin.OperationItem
import superadmin.ReasonItem
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.GsonExtKt.toJson
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.superadmin.data.PunishmentOperationType
import com.lanlatix.weparty.module.superadmin.data.PunishmentReasonType
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.superadmin.R
import com.lanlatix.weparty.superadmin.constant.SuperAdminPenalizeUserUploadResourceError
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import platform.ApiResult

class SuperAdminViewModel : BaseViewModel() {

    /**
     * Resolved on first access, so the network service is looked up only when a request is
     * actually made. loadSuperAdminPenalty and both penalize methods go through it.
     */
    val superAdminHttpService by lazy {
        App.instance.networkService.getService(DecorApi::class.java)
    }

    /**
     * Stays null until setOperatorId runs. penalizeRoom and the penalty branch of penalizeUser
     * pass it as is, while the report branch never uses it.
     */
    private var operatorId: Long? = null

    /**
     * Shared by penalizeUser and penalizeRoom and kept for the life of the view model. A path
     * uploaded once is not uploaded again, even by a retry after a failed submit.
     */
    private val pictureUrlCache = hashMapOf<String, String>() // key: local path, value: url
    private val videoUrlCache = hashMapOf<String, String>() // key: local path, value: url

    fun setOperatorId(operatorId: Long) {
        this.operatorId = operatorId
    }

    /**
     * Returns seven room and user operations paired with their localized labels. The list is
     * fixed, so nothing can fail and the LiveData is always filled.
     */
    fun loadPunishmentOperations(): LiveData<List<OperationItem>> {
        val ret = ObservableLiveData<List<OperationItem>>()

        viewModelScope.launch {
            val operations = listOf(
                OperationItem(
                    PunishmentOperationType.REPLACE_ROOM_IMG,
                    ResourceUtils.getString(R.string.super_admin_punishment_operation_replace_room_img)
                ),
                OperationItem(
                    PunishmentOperationType.REPLACE_ROOM_NAME,
                    ResourceUtils.getString(R.string.super_admin_punishment_operation_replace_room_name)
                ),
                OperationItem(
                    PunishmentOperationType.REPLACE_USER_IMG,
                    ResourceUtils.getString(R.string.super_admin_punishment_operation_replace_user_img)
                ),
                OperationItem(
                    PunishmentOperationType.REPLACE_USERNAME,
                    ResourceUtils.getString(R.string.super_admin_punishment_operation_replace_user_name)
                ),
                OperationItem(
                    PunishmentOperationType.REPLACE_USER_PROFILE,
                    ResourceUtils.getString(R.string.super_admin_punishment_operation_delete_user_profile)
                ),
                OperationItem(
                    PunishmentOperationType.BLOCK_USER_24_HOUR,
                    ResourceUtils.getString(R.string.super_admin_punishment_operation_block_user_24_hour)
                ),
                OperationItem(
                    PunishmentOperationType.BLOCK_ROOM,
                    ResourceUtils.getString(R.string.super_admin_punishment_operation_block_room)
                ),
            )
            updateLiveData(ret, operations)
        }

        return ret
    }

    /**
     * Same pattern as loadPunishmentOperations, with seven reasons. The UNDERAGE label is read
     * from com.lanlatix.weparty.R instead of this module's R.
     */
    fun loadPunishmentReasons(): LiveData<List<ReasonItem>> {
        val ret = ObservableLiveData<List<ReasonItem>>()

        viewModelScope.launch {
            val reasons = listOf(
                ReasonItem(
                    PunishmentReasonType.PORN,
                    ResourceUtils.getString(R.string.super_admin_punishment_reason_porn)
                ),
                ReasonItem(
                    PunishmentReasonType.MALICIOUS_INSULTS,
                    ResourceUtils.getString(R.string.super_admin_punishment_reason_malicious_insults)
                ),
                ReasonItem(
                    PunishmentReasonType.SWINDLE,
                    ResourceUtils.getString(R.string.super_admin_punishment_reason_swindle)
                ),
                ReasonItem(
                    PunishmentReasonType.VIOLENCE_BLOOD_GORE,
                    ResourceUtils.getString(R.string.super_admin_punishment_reason_violence_blood_gore)
                ),
                ReasonItem(
                    PunishmentReasonType.ADS,
                    ResourceUtils.getString(R.string.super_admin_punishment_reason_ads)
                ),
                ReasonItem(
                    PunishmentReasonType.HARASSMENT,
                    ResourceUtils.getString(R.string.super_admin_punishment_reason_harassment)
                ),
                ReasonItem(
                    PunishmentReasonType.UNDERAGE,
                    ResourceUtils.getString(com.lanlatix.weparty.R.string.report_reason_underage)
                ),
            )
            updateLiveData(ret, reasons)
        }

        return ret
    }

    fun loadSuperAdminPenalty(): LiveData<SuperAdminPenalty> {
        val ret = ObservableLiveData<SuperAdminPenalty>()

        viewModelScope.launch {
            // Only a Success with non-null data reaches the LiveData. A failure or an empty body
            // is dropped silently, so observers simply never receive a value.
            when (val result = superAdminHttpService.fetchSuperAdminPenalty()) {
                is ApiResult.Success -> result.value.data?.let {
                    updateLiveData(ret, it)
                }
                else -> Unit
            }
        }

        return ret
    }

    /**
     * Uploads the evidence, then penalizes the user or, when canPenalize is false, files a report
     * about them instead. Either way, the outcome is delivered once through the returned LiveData.
     */
    fun penalizeUser(
        uid: Long,
        operations: List<PunishmentOperationType>,
        reason: PunishmentReasonType,
        evidencePictures: List<String>,
        evidenceVideos: List<String>,
        canPenalize: Boolean
    ): LiveData<ApiResult<BaseResponse<Any>>> {
        val ret = ObservableLiveData<ApiResult<BaseResponse<Any>>>()

        viewModelScope.launch {
            // Picture and video uploads are all started before any of them is awaited
            val notUploadedPictures = evidencePictures.filter {
                !pictureUrlCache.containsKey(it)
            }
            val pictureUploads = notUploadedPictures.map {
                async {
                    App.instance.ossService.upload(
                        UploadFile.LocalFile(it, UploadFile.FileType.IMAGE, needCompress = true),
                    )
                }
            }

            val notUploadedVideos = evidenceVideos.filter {
                !videoUrlCache.containsKey(it)
            }
            val videoUploads = notUploadedVideos.map {
                async {
                    App.instance.ossService.upload(
                        UploadFile.LocalFile(it, UploadFile.FileType.VIDEO, needCompress = true),
                    )
                }
            }

            var uploadedPictureCount = 0
            // awaitAll keeps the order of the Deferred list, so index maps each result back to
            // notUploadedPictures[index]. Successes are cached even when a sibling upload fails,
            // which makes a retry cheaper.
            pictureUploads.awaitAll().forEachIndexed { index, result ->
                if (result is ApiResult.Success) {
                    uploadedPictureCount++
                    pictureUrlCache[notUploadedPictures[index]] = result.value
                }
            }

            var uploadedVideoCount = 0
            videoUploads.awaitAll().forEachIndexed { index, result ->
                if (result is ApiResult.Success) {
                    uploadedVideoCount++
                    videoUrlCache[notUploadedVideos[index]] = result.value
                }
            }

            // Any upload failure aborts before a request is sent. Continuing the example: if one
            // of the two uploads fails, the count is 1 against 2, so the call fails with the
            // upload error while the other picture's URL stays cached. Pictures are checked before
            // videos, and both give the same error.
            if (notUploadedPictures.size != uploadedPictureCount) {
                updateLiveData(ret, ApiResult.Failure(SuperAdminPenalizeUserUploadResourceError()))
                return@launch
            }

            if (notUploadedVideos.size != uploadedVideoCount) {
                updateLiveData(ret, ApiResult.Failure(SuperAdminPenalizeUserUploadResourceError()))
                return@launch
            }

            // Past the checks, every path is in its cache, so the lookups yield URLs in the
            // caller's original order, cached ones included. The list is sent as a JSON string,
            // and a null from toJson becomes an empty string.
            val evidencePictureUrls = toJson(
                evidencePictures.map {
                    pictureUrlCache[it]
                }
            ) ?: ""
            val evidenceVideoUrls = toJson(
                evidenceVideos.map {
                    videoUrlCache[it]
                }
            ) ?: ""

            // 如果不可处罚，则走举报逻辑
            val result = if (!canPenalize) {
                // The report path ignores operations and operatorId. The reason's type is sent as
                // a string, and the category is always ReportType.OTHER.
                val reportRequest = ReportRequest(
                    "",
                    evidencePictureUrls,
                    reason.type.toString(),
                    ReportType.OTHER.value,
                    uid,
                    evidenceVideoUrls,
                )
                // Both branches log under the same tag with canPenalize in the message, so the two
                // paths can be told apart in the trace.
                superAdminHttpService.reportUser(reportRequest).also {
                    AppLogger.logPayloadTrace(
                        "tag_super_admin_user_penalty",
                        "penalizeUser(canPenalize:$canPenalize)",
                        it
                    )
                }
            } else {
                // Operation types are sent as strings, while reason.type is passed unconverted,
                // unlike in the report branch.
                val userPenaltyRequest = UserPenaltyRequest(
                    uid,
                    operations.map {
                        it.type.toString()
                    },
                    reason.type,
                    evidencePictureUrls,
                    evidenceVideoUrls,
                    operatorId,
                )
                superAdminHttpService.penalizeUser(userPenaltyRequest).also {
                    AppLogger.logPayloadTrace(
                        "tag_super_admin_user_penalty",
                        "penalizeUser(canPenalize:$canPenalize)",
                        it
                    )
                }
            }

            // A Success passes through unchanged. A Failure keeps its shape, but its error is run
            // through ErrorMapper, so observers get a mapped error rather than the raw one from
            // the service. Upload failures return earlier and are not mapped.
            val retMsg = when (result) {
                is ApiResult.Success -> result
                is ApiResult.Failure -> ApiResult.Failure(ErrorMapper.mapError(result.error))
            }

            updateLiveData(ret, retMsg)
        }

        return ret
    }

    /**
     * Same upload, cache and error handling as penalizeUser, but with no report fallback: the room
     * penalty is always sent once uploads succeed, and upload failures use the same error type.
     */
    fun penalizeRoom(
        roomId: Long,
        operations: List<PunishmentOperationType>,
        reason: PunishmentReasonType,
        evidencePictures: List<String>,
        evidenceVideos: List<String>
    ): LiveData<ApiResult<BaseResponse<Any>>> {
        val ret = ObservableLiveData<ApiResult<BaseResponse<Any>>>()

        viewModelScope.launch {
            // Picture and video uploads are all started before any of them is awaited
            val notUploadedPictures = evidencePictures.filter {
                !pictureUrlCache.containsKey(it)
            }
            val pictureUploads = notUploadedPictures.map {
                async {
                    App.instance.ossService.upload(
                        UploadFile.LocalFile(it, UploadFile.FileType.IMAGE, needCompress = true),
                    )
                }
            }

            val notUploadedVideos = evidenceVideos.filter {
                !videoUrlCache.containsKey(it)
            }
            val videoUploads = notUploadedVideos.map {
                async {
                    App.instance.ossService.upload(
                        UploadFile.LocalFile(it, UploadFile.FileType.VIDEO, needCompress = true),
                    )
                }
            }

            var uploadedPictureCount = 0
            pictureUploads.awaitAll().forEachIndexed { index, result ->
                if (result is ApiResult.Success) {
                    uploadedPictureCount++
                    pictureUrlCache[notUploadedPictures[index]] = result.value
                }
            }

            var uploadedVideoCount = 0
            videoUploads.awaitAll().forEachIndexed { index, result ->
                if (result is ApiResult.Success) {
                    uploadedVideoCount++
                    videoUrlCache[notUploadedVideos[index]] = result.value
                }
            }

            // Checked in the same order as in penalizeUser, so a picture failure is reported even
            // when videos also failed.
            if (notUploadedPictures.size != uploadedPictureCount) {
                updateLiveData(ret, ApiResult.Failure(SuperAdminPenalizeUserUploadResourceError()))
                return@launch
            }

            if (notUploadedVideos.size != uploadedVideoCount) {
                updateLiveData(ret, ApiResult.Failure(SuperAdminPenalizeUserUploadResourceError()))
                return@launch
            }

            val evidencePictureUrls = toJson(
                evidencePictures.map {
                    pictureUrlCache[it]
                }
            ) ?: ""
            val evidenceVideoUrls = toJson(
                evidenceVideos.map {
                    videoUrlCache[it]
                }
            ) ?: ""

            // Built from the same pieces as the user penalty, keyed by roomId instead of a user
            // id, with operatorId possibly null if setOperatorId was never called.
            val userPenaltyRequest = RoomPenaltyRequest(
                roomId,
                operations.map {
                    it.type.toString()
                },
                reason.type,
                evidencePictureUrls,
                evidenceVideoUrls,
                operatorId,
            )
            // Logged under the user-penalty tag and message, so room penalties appear in the same
            // trace as user penalties.
            val result = superAdminHttpService.penalizeRoom(userPenaltyRequest).also {
                AppLogger.logPayloadTrace(
                    "tag_super_admin_user_penalty",
                    "penalizeUser",
                    it
                )
            }

            // Same mapping as in penalizeUser: only the Failure branch is rewritten, through
            // ErrorMapper.
            val retMsg = when (result) {
                is ApiResult.Success -> result
                is ApiResult.Failure -> ApiResult.Failure(ErrorMapper.mapError(result.error))
            }

            updateLiveData(ret, retMsg)
        }

        return ret
    }

}
