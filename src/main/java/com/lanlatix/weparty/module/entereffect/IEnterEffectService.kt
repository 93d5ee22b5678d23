package com.lanlatix.weparty.module.entereffect

import androidx.lifecycle.SSS555sS_2
import com.lanlatix.frame.aab.BaseService
import rank.IRankRepository

interface IEnterEffectService : BaseService<IEnterEffectService> {
    /**
     * The result is nullable, and the empty service always returns null.
     */
    fun attachEffect(owner: SSS555sS_2) : IRankRepository?

    fun stopEffect()
}
