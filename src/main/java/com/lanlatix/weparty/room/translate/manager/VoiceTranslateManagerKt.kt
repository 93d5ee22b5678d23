/*
 * Creates the manager on first access and exposes it as the service.
 */
package com.lanlatix.weparty.room.translate.manager

val voiceTranslateManagerDelegate = lazy { VoiceTranslateManager() }

val voiceTranslateManager: VoiceTranslateService by voiceTranslateManagerDelegate
