/*
 * Lazily creates one shared OperationManager on first access and exposes it as OperationService.
 */
package com.lanlatix.weparty.operation.manager

val operationManager: OperationService by lazy {
    OperationManager()
}
