/*
 * Exposes the enter-effect service through a dynamically loaded module. The singleton implements
 * IEnterEffectService itself and delegates each call to getService(). emptyService() supplies a
 * do-nothing implementation.
 */
package com.lanlatix.weparty.module.entereffect

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import rank.repository.RankRepository

/**
 * Forwards each call to the loaded implementation, running checkModuleInit() first.
 */
object EnterEffectModule : BaseDynamicModule<IEnterEffectService>(IEnterEffectService::class), IEnterEffectService {
    override fun moduleName(): String = "entereffect"

    /**
     * Every member of this object does nothing, and attachEffect returns null, so callers must
     * accept a null RankRepository.
     */
    override fun emptyService(): IEnterEffectService {
        return object : IEnterEffectService {
            override fun getService(): IEnterEffectService? = null

            override fun attachEffect(owner: ViewModelStoreOwner): RankRepository? = null

            override fun stopEffect() = Unit
        }
    }

    override fun attachEffect(owner: ViewModelStoreOwner): RankRepository? {
        checkModuleInit()
        return getService().attachEffect(owner)
    }

    override fun stopEffect() {
        checkModuleInit()
        getService().stopEffect()
    }
}
