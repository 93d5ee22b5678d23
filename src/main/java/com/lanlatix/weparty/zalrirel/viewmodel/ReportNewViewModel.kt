/*
 * Holds the state for a screen that reports a user or a room. pullReportConfig builds the reason
 * and scene option lists from the remote config, or from the local ReportReason and ReportType
 * enums when the request fails. The select and toggle methods then change those lists and the
 * expand flags, and each change is passed to the matching LiveData that the getters expose.
 * reportUser and reportRoom read the selected entries and the help counters to build the request.
 * setSelectedReportType only matters if it is called before pullReportConfig, because it is read
 * only while the scene list is built.
 */
package com.lanlatix.weparty.zalrirel.viewmodel

import userreport.RoomFlowStateInfo

import androidx.lifecycle.MutableLiveData

import app.network.response.BaseResponse

import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.zalrirel.data.ReportReason
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.module.zalrirel.data.ReportUserReq

import kotlinx.coroutines.launch

import platform.ApiResult

import report.ReportItem
import report.ReportOptionItem
import com.lanlatix.weparty.zalrirel.viewmodel.ReqOfficeHelpData as OfficeHelpData

class ReportNewViewModel : BaseViewModel() {

    /**
     * Created on first access, so the network service is looked up only once a request is made.
     */
    private val userReportHttpService: RoomFlowStateInfo by lazy {
        App.instance.networkService.getService(RoomFlowStateInfo::class.java)
    }

    // Reason expand state and items
    private var reasonExpanded: Boolean = true
    /**
     * This LiveData holds no value until the first toggle. The field starts true, so the first
     * toggleReasonExpanded emits false.
     */
    private val reasonExpandedLiveData = MutableLiveData<Boolean>()

    /**
     * Filled by pullReportConfig. selectReasonItem rewrites isSelected on these same items in
     * place.
     */
    private val reasonItems = mutableListOf<ReportOptionItem>()
    private val reasonItemsLiveData = MutableLiveData<List<ReportOptionItem>>()

    // Scene state and items
    private var sceneExpanded: Boolean = true
    private val sceneExpandedLiveData = MutableLiveData<Boolean>()

    private val sceneItems = mutableListOf<ReportItem>()
    private val sceneItemsLiveData = MutableLiveData<List<ReportItem>>()

    // Office help
    private var helpExpanded: Boolean = false
    private val helpExpandedLiveData = MutableLiveData<Boolean>()
    private val helpStateLiveData = MutableLiveData<OfficeHelpData?>()

    private var showHelp = false
    /**
     * These are compared as myHelpNum < totalHelpNum to decide whether a report asks for help.
     */
    private var myHelpNum = 0
    private var totalHelpNum = 0

    /**
     * Read only when pullReportConfig marks which scene item starts selected.
     */
    private var selectedReportType: Int = ReportType.OTHER.value

    // Report submit result
    private val reportResultLiveData = MutableLiveData<ApiResult<BaseResponse<Any>>?>()

    fun setSelectedReportType(type: Int?) {
        // A null type falls back to OTHER.
        selectedReportType = type ?: ReportType.OTHER.value
    }

    fun getSceneExpandedLiveData() = sceneExpandedLiveData
    fun getHelpExpandedLiveData() = helpExpandedLiveData
    fun getHelpStateLiveData() = helpStateLiveData
    fun getReasonExpandedLiveData() = reasonExpandedLiveData
    fun getSceneItemsLiveData() = sceneItemsLiveData
    fun getReasonItemsLiveData() = reasonItemsLiveData
    fun getReportResultLiveData() = reportResultLiveData

    // region requests
    /** Pull remote report config, including report 的 type and office help data. */
    fun pullReportConfig() {
        viewModelScope.launch {
            val result = userReportHttpService.pullReportConfig()
            val lang = App.instance.languageManager.getLanguage()
            if (result is ApiResult.Success) {
                val config = result.data.data
                // Reasons
                config?.reportReasons?.let { reasons ->
                    reasonItems.clear()
                    // Only the first reason starts selected. An empty reasons list leaves nothing
                    // selected, and both report methods then return without sending.
                    reasonItems += reasons.mapIndexed { index, item ->
                        ReportOptionItem(
                            type = item.type,
                            title = item.getDesc(lang),
                            isSelected = index == 0
                        )
                    }
                    reasonItemsLiveData.send(reasonItems)
                }
                // Report types
                config?.reportTypes?.let { types ->
                    sceneItems.clear()
                    // A scene starts selected only if its type equals selectedReportType. If none
                    // match, both report methods stop early and emit no result.
                    sceneItems += types.map { item ->
                        ReportItem(
                            type = item.type,
                            title = item.getDesc(lang),
                            isSelected = item.type == selectedReportType
                        )
                    }
                    sceneItemsLiveData.send(sceneItems)
                }
                // Office help
                showHelp = config?.showHelp ?: true
                myHelpNum = config?.myHelpNum ?: 0
                totalHelpNum = config?.totalHelpNum ?: 0
                helpStateLiveData.send(
                    OfficeHelpData(
                        showHelp = showHelp,
                        myHelpNum = myHelpNum,
                        totalHelpNum = totalHelpNum
                    )
                )
            } else {
                // Fallback to local enum data when the request fails
                // Reasons from enum
                val reasons = ReportReason.all()
                reasonItems.clear()
                reasonItems += reasons.mapIndexed { index, reason ->
                    ReportOptionItem(
                        type = reason.value,
                        title = reason.reportReasonDesc,
                        isSelected = index == 0
                    )
                }
                reasonItemsLiveData.send(reasonItems)

                // Types from enum
                val types = ReportType.all()
                sceneItems.clear()
                sceneItems += types.map { type ->
                    ReportItem(
                        type = type.value,
                        title = type.reportTypeDesc,
                        isSelected = type.value == selectedReportType
                    )
                }
                sceneItemsLiveData.send(sceneItems)

                // Office help defaults
                showHelp = false
                myHelpNum = 0
                totalHelpNum = 0
                // The emitted state shows totalHelpNum 3, but the stored counters stay at 0.
                // Reports read the stored values, so 0 < 0 gives isHelpUser 0.
                helpStateLiveData.send(
                    OfficeHelpData(
                        showHelp = false,
                        myHelpNum = 0,
                        totalHelpNum = 3
                    )
                )
            }
        }
    }

    /**
     * Submit report with current selected scene/reason.
     */
    fun reportUser(
        uid: Long,
        extraParams: String?
    ) {
        viewModelScope.launch {
            // If either list has no selected item, the coroutine ends without sending a request or
            // posting a result.
            val selectedReportType = sceneItems.firstOrNull { it.isSelected }?.type ?: return@launch
            val selectedReportReason = reasonItems.firstOrNull { it.isSelected }?.type ?: return@launch

            // Help is requested only when help is shown and expanded and quota remains. For
            // example, myHelpNum 1 and totalHelpNum 3 give 1, while 3 and 3 give 0.
            val isHelpUser = if (showHelp && helpExpanded) {
                if (myHelpNum < totalHelpNum) 1 else 0
            } else {
                0
            }

            val req = ReportUserReq(
                type = selectedReportType,
                reportType = selectedReportReason,
                beReportUid = uid,
                isHelpUser = isHelpUser,
                extInfo = extraParams
            )
            val res = userReportHttpService.reportUser(req)
            reportResultLiveData.send(res)
        }
    }

    fun reportRoom(
        roomId: Long
    ) {
        viewModelScope.launch {
            val selectedReportType = sceneItems.firstOrNull { it.isSelected }?.type ?: return@launch
            val selectedReportReason = reasonItems.firstOrNull { it.isSelected }?.type ?: return@launch

            // Unlike reportUser, this check does not look at showHelp. An expanded help section
            // with remaining quota sends 1 even when help is hidden.
            val isHelpUser = if (helpExpanded) {
                if (myHelpNum < totalHelpNum) 1 else 0
            } else {
                0
            }

            // This reuses the user-report request with a room id set and no extInfo.
            val req = ReportUserReq(
                type = selectedReportType,
                reportType = selectedReportReason,
                beReportRoomId = roomId,
                isHelpUser = isHelpUser
            )
            val res = userReportHttpService.reportUser(req)
            reportResultLiveData.send(res)
        }
    }
    // endregion

    // region expand & selection state

    fun toggleReasonExpanded() {
        // Starting from true, successive calls emit false, then true, and so on.
        reasonExpanded = !reasonExpanded
        reasonExpandedLiveData.send(reasonExpanded)
    }

    fun toggleSceneExpanded() {
        sceneExpanded = !sceneExpanded
        sceneExpandedLiveData.send(sceneExpanded)
    }

    /**
     * helpExpanded starts false, so the first call emits true and lets later reports request help.
     */
    fun toggleHelpExpanded() {
        helpExpanded = !helpExpanded
        helpExpandedLiveData.send(helpExpanded)
    }

    fun selectReasonItem(type: Int) {
        // Keeps at most one reason selected. A type that matches no item clears every selection,
        // which blocks submission.
        reasonItems.forEach { it.isSelected = it.type == type }
        reasonItemsLiveData.send(reasonItems)
    }

    fun selectSceneItem(type: Int) {
        // Works the same way as selectReasonItem, but on the scene list.
        sceneItems.forEach { it.isSelected = it.type == type }
        sceneItemsLiveData.send(sceneItems)
    }

    // endregion
}
