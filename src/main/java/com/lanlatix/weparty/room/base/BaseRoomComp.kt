package com.lanlatix.weparty.room.base

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent

/**
 * A part of the room screen: it follows its owner's lifecycle once attached, observes its view
 * models and data when its owner is created, the room being entered then (a comp is made on a
 * room's page), and takes its theme off when its owner goes.
 */
abstract class BaseRoomComp(lifecycleOwner: LifecycleOwner) : ViewComponent(lifecycleOwner) {

    /** A comp that is not enabled does nothing of its own. */
    open val enabled: Boolean get() = true

    open fun isEnabled(): Boolean = enabled

    override fun onCreate() {
        super.onCreate()
        if (!isEnabled()) return
        initViews()
        observeViewModel()
        observeViewModels()
        observeData()
        loadData()
        onBind()
        onRoomEnter()
        onEnterRoom()
        requestActivityStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearTheme()
    }

    open fun initViews() {}

    open fun observeViewModel() {}

    open fun observeViewModels() {}

    open fun observeData() {}

    open fun loadData() {}

    /** Binds the comp's views to their state. */
    open fun onBind() {}

    open fun onRoomEnter() {}

    open fun onEnterRoom() {}

    /** Asks for the state of the room's activity (its party). */
    open fun requestActivityStatus() {}

    open fun clearTheme() {}

}
