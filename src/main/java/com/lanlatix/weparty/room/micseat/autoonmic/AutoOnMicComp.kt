/*
 * Puts the current user on a randomly chosen free mic seat, at most once per component. On create,
 * it observes the activity-scoped seat view model's mic seat info. On the first successful result,
 * it collects seat indices that are both empty and unlocked. If any exist, it asks the view model
 * to perform a mic-on operation for the current uid on one of them. Failed results are ignored, so
 * the attempt waits for a later success.
 */
package com.lanlatix.weparty.room.micseat.autoonmic

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult

class AutoOnMicComp(lifecycleOwner: LifecycleOwner) : ViewComponent(lifecycleOwner) {

    private val seatViewModel : RoomSeatViewModel by activityViewModels { RoomAttrViewModelFactory() }

    /**
     * Set on the first success even when no seat is free, so later emissions never retry.
     */
    private var autoOnMicStarted = false

    override fun onCreate() {
        super.onCreate()
        loadData()
    }

    private fun loadData() {
        seatViewModel.getMicSeatsInfo(false).observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                if (autoOnMicStarted) return@observe
                autoOnMicStarted = true

                val blankIndexList = ArrayList<Int>()
                // Map keys are used directly as seat indices for MicIndex.fromIndex.
                result.value.forEach { entry ->
                    if (entry.value.isSeatEmpty && !entry.value.isLock) {
                        blankIndexList.add(entry.key)
                    }
                }

                if (blankIndexList.size > 0) {
                    // Uniform pick: free seats [2, 5, 7] give a random position 0..2, e.g. 1
                    // selects seat 5.
                    val autoOnMicIndex = blankIndexList[blankIndexList.indices.random()]

                    AppLogger.logInfoText("AutoOnMicComp", "autoOnMicIndex:${autoOnMicIndex}")
                    seatViewModel.operateMic(
                        MicOperate.MIC_ON,
                        MicIndex.fromIndex(autoOnMicIndex),
                        uid = ProfileModule.getCurrentUid()

                    )
                }
            }
        }
    }

    companion object
}
