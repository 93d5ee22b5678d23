/*
 * Merges a server package list into the catalogue by kind. New kinds are added after dropping
 * emotions that isSupportedType rejects, while known kinds have their emotions merged through
 * updateEmotions and their kindUrl and cpDisable copied. Only when something changed are the
 * emotion lists sorted, saved and announced.
 */
package com.lanlatix.weparty.emotion.manager

import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import kotlinx.coroutines.coroutineScope

internal suspend fun EmotionManager.updateEmotionPackages(newEmotionPackages: List<EmotionPackage>) = coroutineScope {
        var hasChange = false
        newEmotionPackages.forEach { newEmotionPackage ->
            val oldEmotionPackage = packageByKind[newEmotionPackage.kind]
            if (oldEmotionPackage == null) {
                // Unknown package: drop unsupported emotions before storing it
                newEmotionPackage.emotionList.removeAll { !isSupportedType(it) }
                addEmotionPackage(newEmotionPackage)
                hasChange = true
            } else {
                val addNewEmotion = updateEmotions(newEmotionPackage.emotionList)
                if (addNewEmotion) {
                    hasChange = true
                }
                // A changed kindUrl or cpDisable counts as a change even when no emotion differs.
                if (oldEmotionPackage.kindUrl != newEmotionPackage.kindUrl) {
                    hasChange = true
                    oldEmotionPackage.kindUrl = newEmotionPackage.kindUrl
                }
                if (oldEmotionPackage.cpDisable != newEmotionPackage.cpDisable) {
                    hasChange = true
                    oldEmotionPackage.cpDisable = newEmotionPackage.cpDisable
                }
            }
        }
        if (hasChange) {
            packageList.forEach {
                // Lists are sorted by ascending id, e.g. 7, 2, 5 becomes 2, 5, 7, because
                // updateEmotions appends new or replaced emotions at the end.
                if (it.emotionList.size > 1) {
                    it.emotionList.sortWith(compareBy { info -> info.id })
                }
            }
            savePackages(packageList)
            notifyPackagesChanged(visiblePackages)
        }
    }
