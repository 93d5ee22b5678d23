package com.lanlatix.weparty.domino.comp

import androidx.lifecycle.ViewModelStore
import com.lanlatix.frame.mvvm.view.ViewComponent

/**
 * Supplies the host activity's [ViewModelStore] for TrophyComp's activity-scoped view models.
 */
class TrophyCompActivityViewModels(private val component: ViewComponent) :
    () -> ViewModelStore {
    /**
     * Throws if the component has no host activity, so call it only while attached.
     */
    override fun invoke(): ViewModelStore {
        return component.hostActivity!!.viewModelStore
    }
}
