package com.lanlatix.weparty.room.base

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent

/**
 * A part of the room screen: it follows its owner's lifecycle once attached, and observes its view
 * models when its owner is created.
 */
abstract class BaseRoomComp(lifecycleOwner: LifecycleOwner) : ViewComponent(lifecycleOwner) {

    override fun onCreate() {
        super.onCreate()
        observeViewModel()
        observeViewModels()
    }

    open fun observeViewModel() {}

    open fun observeViewModels() {}
}
