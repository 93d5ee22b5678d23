/*
 * Adds a flag-raising effect to the room: in onCreate, the component observes flag-raising
 * notifications from the reward entry that OperationModule provides. For each notification it
 * downloads the notification's dynamic URL to the flag-raising file path. On success it builds an
 * effect from the downloaded data, the current mic state and the notification, and adds it to the
 * gift effect view.
 */
package com.lanlatix.weparty.room.nationalday

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.download.viewmodel.DownloadViewModel
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.commonui.layout.IDynamicView
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.device.viewmodel.RoomDeviceViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.storage.file.FilePath
import source.FlagRaisingSource as FlagRaisingEffect
import reward.RewardEntryLiveSource as NationalDayViewModel
import app.room.notify.FlagRaisingNotify
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy

class NationalDayComp(lifecycleOwner: LifecycleOwner, val dynamicLayers: DynamicLayers<*, *>) : BaseRoomComp(lifecycleOwner) {

    /**
     * Resolved from dynamicLayers only when a download first succeeds.
     */
    val giftEffectView: IDynamicView<EffectView> by fastLazy {
        object : IDynamicView<EffectView>(dynamicLayers, R.id.id_chat_room_gift_effect_view) {}
    }
    /**
     * Scoped to the host fragment if present, else the host activity; !! throws if neither exists.
     */
    private val downloadViewModel: DownloadViewModel by viewModels(ownerProducer = {
        hostFragment ?: hostActivity!!
    })

    private val deviceViewModel by activityViewModels<RoomDeviceViewModel>(factoryProducer = {
        RoomAttrViewModelFactory()
    })

    /**
     * When this is null, onCreate registers no observer and no effect is ever shown.
     */
    val nationalDayViewModel: NationalDayViewModel? by fastLazy {
        OperationModule.getRewardEntry(appViewModelStoreOwner)
    }

    override fun onCreate() {
        super.onCreate()
        val viewModel = nationalDayViewModel
        viewModel?.flagRaisingData()?.observe(viewLifecycleOwner) {
            handleFlagRaising(it)
        }
    }

    private fun handleFlagRaising(notify: FlagRaisingNotify) {
        val path = FilePath.flagRaisingPath()
        // With no local path there is no download target, so the notification is dropped.
        if (path.isNullOrEmpty()) {
            return
        }
        // Every notification starts its own download and adds another observer.
        val liveData = downloadViewModel.download(path, notify.dynamicUrl)
        liveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    // The mic state is read when the download succeeds, not when the notification
                    // arrived.
                    giftEffectView.withView { view -> view.addEffect(FlagRaisingEffect(it.data, deviceViewModel.micState(), notify)) }
                }
                is ApiResult.Failure -> {
                }
            }
        }
    }
}
