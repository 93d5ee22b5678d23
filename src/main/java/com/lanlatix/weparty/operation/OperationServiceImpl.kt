package com.lanlatix.weparty.operation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.module.operation.IOperationService
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.operation.manager.operationManager
import com.lanlatix.weparty.operation.viewmodel.RateAppViewModel
import recharge.RechargeProductBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The operation module's service, loaded by [OperationModule]: [init] starts the operation
 * manager (the server's rate-app and daily free-coin notifies), and the home's floating entry is
 * the rate-app view model. The entries, dialogs and fetches whose screens and requests the tree
 * does not hold answer as the module's empty service does.
 */
internal class OperationServiceImpl : IOperationService by OperationModule.emptyService() {
    private val started = AtomicBoolean(false)

    override fun getService(): IOperationService = this

    override fun init() {
        if (started.compareAndSet(false, true)) operationManager.init()
    }

    override fun getFloatingEntry(owner: ViewModelStoreOwner): RechargeProductBinder =
        ViewModelProvider(owner)[RateAppViewModel::class.java]
}
