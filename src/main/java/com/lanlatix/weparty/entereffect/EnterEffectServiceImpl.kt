/*
 * Implements IEnterEffectService by handing out an EnterEffectViewModel scoped to a caller's
 * ViewModelStore and by forwarding effect control to the shared enterEffectManager.
 */
package com.lanlatix.weparty.entereffect

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.entereffect.manager.enterEffectManager
import com.lanlatix.weparty.entereffect.viewmodel.EnterEffectViewModel
import com.lanlatix.weparty.entereffect.viewmodel.EnterEffectViewModelFactory
import com.lanlatix.weparty.module.entereffect.IEnterEffectService
import rank.repository.RankRepository

class EnterEffectServiceImpl : IEnterEffectService {
    override fun attachEffect(owner: ViewModelStoreOwner): RankRepository {
        // ViewModelProvider keeps one instance per owner and runs the factory only on the first
        // request, so repeated calls with the same owner return the same object.
        return ViewModelProvider(owner, EnterEffectViewModelFactory())[EnterEffectViewModel::class.java]
    }

    override fun stopEffect() {
        // startListening subscribes only once, so later calls change nothing.
        enterEffectManager.startListening()
    }

    override fun getService(): IEnterEffectService = this
}
