package com.lanlatix.weparty.emotion.manager

/**
 * Built once on first access; default lazy is synchronized across threads.
 */
private val emotionManager: Lazy<EmotionService> = lazy { EmotionManager() }

fun getEmotionManager(): EmotionService = emotionManager.value
