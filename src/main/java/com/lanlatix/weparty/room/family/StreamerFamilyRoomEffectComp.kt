/*
 * Keeps the streamer family room effect view in step with the family streamer state that the room
 * seat view model exposes. On each emitted state, Play shows and starts the effect, and any other
 * state hides and stops it.
 */
package com.lanlatix.weparty.room.family

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.weparty.module.family.data.FamilyStreamerState
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import app.ui.utils.setInvisible
import app.ui.utils.setVisible

class StreamerFamilyRoomEffectComp(lifecycleOwner: LifecycleOwner, private val allFamilyRoomEffectView: StreamerFamilyRoomEffectView
) : ViewComponent(lifecycleOwner) {
    /**
     * Built lazily through RoomAttrViewModelFactory, so the view model is first created when
     * onCreate reads it.
     */
    private val seatViewModel by viewModels<RoomSeatViewModel> {
        RoomAttrViewModelFactory()
    }

    override fun onCreate() {
        super.onCreate()
        seatViewModel.getFamilyStreamerState().observe(lifecycleOwner) {
            // Only the exact Play value shows the effect; every other state goes to the
            // hide-and-stop branch.
            if (it == FamilyStreamerState.Play){
                allFamilyRoomEffectView.setVisible()
                allFamilyRoomEffectView.play()
            }else{
                allFamilyRoomEffectView.setInvisible()
                allFamilyRoomEffectView.stop()
            }
        }
    }
}
