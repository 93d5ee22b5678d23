/*
 * Declares the enter-effect contract: attach an effect to a ViewModelStoreOwner, possibly getting
 * no RankRepository, and stop it.
 */
package com.lanlatix.weparty.module.entereffect

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import rank.repository.RankRepository

interface IEnterEffectService : BaseService<IEnterEffectService> {
    fun attachEffect(owner: ViewModelStoreOwner) : RankRepository?

    fun stopEffect()
}
