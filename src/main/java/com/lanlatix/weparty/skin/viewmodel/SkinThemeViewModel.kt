/*
 * Turns skin manager refresh callbacks into one-off UI events. It registers on creation and
 * unregisters when cleared, so the shared manager drops this model.
 */
package com.lanlatix.weparty.skin.viewmodel

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.skin.manager.skinManager
import app.skin.SkinChangeListener

class SkinThemeViewModel : BaseViewModel(), SkinChangeListener {

    val refreshLiveData = EventLiveData<Unit>()

    init {
        skinManager.addListener(this)
    }

    override fun onSkinRefresh() {
        refreshLiveData.send(Unit)
    }

    public override fun onCleared() {
        super.onCleared()
        skinManager.removeListener(this)
    }
}
