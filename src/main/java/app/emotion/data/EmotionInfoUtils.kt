/*
 * Compares emotion data property by property instead of through equals.
 */
package app.emotion.data

import com.lanlatix.weparty.module.emotion.data.EmotionInfo

/**
 * Only these seven properties decide the result.
 */
internal fun EmotionInfo.areEmotionInfoEqual(other: EmotionInfo): Boolean {
    return this.iconUrl == other.iconUrl
        && this.id == other.id
        && this.name == other.name
        && this.sort == other.sort
        && this.status == other.status
        && this.type == other.type
        && this.packageUrl == other.packageUrl
}

/**
 * userInfo, visible, handled and count are not compared, so two notifies that differ only there
 * count as equal.
 */
internal fun SendEmotionNotify.areNotifyEqual(other: SendEmotionNotify): Boolean {
    return this.roomId == other.roomId &&
        this.fromUid == other.fromUid &&
        this.resultIndex == other.resultIndex &&
        this.emotionInfo.areEmotionInfoEqual(other.emotionInfo) &&
        this.scene == other.scene
}
