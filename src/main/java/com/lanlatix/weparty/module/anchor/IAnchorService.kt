/*
 * Contract for the anchor service: a nullable AnchorDot per owner, plus clear.
 */
package com.lanlatix.weparty.module.anchor

import anchor.AnchorDot
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService

interface IAnchorService : BaseService<IAnchorService> {
    fun getDot(owner: ViewModelStoreOwner): AnchorDot?
    fun clear()
}
