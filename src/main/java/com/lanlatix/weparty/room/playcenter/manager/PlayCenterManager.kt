package com.lanlatix.weparty.room.playcenter.manager

/**
 * Created on first access and reused after that. Kotlin's default synchronized lazy makes
 * concurrent first callers share one instance.
 */
private val playCenterManager = lazy {
    createPlayCenterManager()
}

fun getPlayCenterManager(): PlayCenterManager2 {
    return playCenterManager.value
}
