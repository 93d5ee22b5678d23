package com.lanlatix.weparty.ralsatra.manager

/**
 * Created on first access only, so the start listener in RalsatraManager's init is registered once.
 */
private val ralsatraManagerHolder = lazy { RalsatraManager() }
fun getRalsatraManager(): RalsatraGameManager {
    return ralsatraManagerHolder.value
}

@get:JvmName("ralsatraManagerOf")
val ralsatraManager: RalsatraGameManager get() = getRalsatraManager()
