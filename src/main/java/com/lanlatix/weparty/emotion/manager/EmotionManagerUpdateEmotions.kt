/*
 * Merges emotions into emotionInfoMap and into the package of their kind. Returns true only when
 * an emotion was added or replaced by a higher version.
 */
package com.lanlatix.weparty.emotion.manager

import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionStatus
import kotlinx.coroutines.coroutineScope

internal suspend fun EmotionManager.updateEmotions(emotions: List<EmotionInfo>): Boolean = coroutineScope {
        var addNewEmotion = false
        // Every emotion goes into emotionInfoMap, even an offline one or one whose kind has no
        // package.
        emotions.forEach { emotion ->
            emotionInfoMap[emotion.id] = emotion
            val emotionPackage = packageByKind[emotion.kind]
            if (emotionPackage != null) {
                // An offline emotion is removed from its package, but the removal doesn't set the
                // returned flag.
                if (emotion.status == EmotionStatus.OFFLINE.status) {
                    emotionPackage.emotionList.removeAll { it.id == emotion.id }
                } else {
                    if (isSupportedType(emotion)) {
                        // Replacement needs a strictly higher version: old 2 and new 3 replace it,
                        // while old 2 and new 2 leave it unchanged.
                        val oldEmotion = emotionPackage.emotionList.find { it.id == emotion.id }
                        if (oldEmotion == null) {
                            emotionPackage.emotionList.add(emotion)
                            addNewEmotion = true
                        } else if (oldEmotion.version < emotion.version) {
                            emotionPackage.emotionList.removeAll { it.id == oldEmotion.id }
                            emotionPackage.emotionList.add(emotion)
                            addNewEmotion = true
                        }
                    }
                }
            }
        }
        addNewEmotion
    }
