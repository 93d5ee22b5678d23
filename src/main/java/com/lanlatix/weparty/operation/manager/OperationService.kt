/*
 * Declares init and the observer type that is notified when the rate-app dialog should show.
 */
package com.lanlatix.weparty.operation.manager

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.frame.BaseService

interface OperationService : BaseService<OperationService.RateDialogObserver> {
    fun init()
    interface RateDialogObserver : BaseListener {
        fun showRateDialog()
    }
}
