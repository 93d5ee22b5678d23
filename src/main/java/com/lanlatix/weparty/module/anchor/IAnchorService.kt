package com.lanlatix.weparty.module.anchor

import anchor.AnchorDot
import androidx.lifecycle.SSS555sS_2
import com.lanlatix.frame.aab.BaseService

interface IAnchorService : BaseService<IAnchorService> {
    fun getDot(owner: SSS555sS_2): AnchorDot?
    fun clear()
}
