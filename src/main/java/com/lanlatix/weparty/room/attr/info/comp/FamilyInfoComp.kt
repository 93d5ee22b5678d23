/*
 * Shows the family info of the current room's owner and hides the view when a lookup does not
 * succeed. On create, it subscribes to room-info updates and also starts a lookup for the room
 * info already present. Each owner uid goes through showFamilyInfo, which starts its own lookup
 * through the family API.
 */
package com.lanlatix.weparty.room.attr.info.comp

import androidx.lifecycle.LifecycleOwner
import app.family.api.FamilyInfoApi
import app.ui.utils.setGone
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModelLazy
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.family.view.FamilyInfoMapper
import com.lanlatix.weparty.module.family.view.FamilyInfoView
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy as lazyInit

class FamilyInfoComp(lifecycleOwner: LifecycleOwner, val binding: FamilyInfoView) : ViewComponent(lifecycleOwner) {
    private val familyInfoViewModel: FamilyInfoApi? by lazyInit { FamilyModule.observeMemberList(requireHostActivity()) }

    private val attrViewModel: RoomAttrViewModel by viewModelLazy(RoomAttrViewModel::class, { hostActivity!!.viewModelStore }, { RoomAttrViewModelFactory() })

    /** Counts family info requests; only results of the latest one are shown. */
    private var familyInfoRequest = 0

    private fun observeViewModel() {
        attrViewModel.getMyRoomInfoLiveData().observe(viewLifecycleOwner) { item ->
            item?.let { showFamilyInfo(it.ownerUid) }
        }
    }

    fun showFamilyInfo(ownerUid: Long) {
        // Pre-increment tags this call. If requests 1 and 2 are both pending, request 1's
        // callbacks see the counter at 2 and are dropped.
        val request = ++familyInfoRequest
        // When the family API is null, no request is made and the view keeps its current state.
        familyInfoViewModel?.getFamilyRoomInfo(ownerUid)?.observe(viewLifecycleOwner) { result ->
            if (request != familyInfoRequest) return@observe
            if (result is Result.Success) {
                binding.setData(FamilyInfoMapper.map(result.data))
            } else {
                // Any non-Success result hides the view.
                binding.setGone()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeViewModel()
        // The LiveData may also deliver this same room; whichever request starts later wins
        // through the counter.
        attrViewModel.getCurrentRoomInfo()?.let {
            showFamilyInfo(it.ownerUid)
        }
    }
}
