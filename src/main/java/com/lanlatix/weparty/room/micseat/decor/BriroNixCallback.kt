/*
 * Declares the callback that delivers a user's BriroNixStatus to seat decorations.
 */
package com.lanlatix.weparty.room.micseat.decor

import com.lanlatix.weparty.module.operation.brironix.data.BriroNixStatus

interface BriroNixCallback : DecorCallback {

    fun onBriroNixStatus(uid: Long, status: BriroNixStatus?)
}
