/*
 * Pairs MediaInfo with a flag saying whether same-type media conflict.
 */
package com.lanlatix.frame.media

data class MediaConflictConfig(
    val mediaInfo: MediaInfo,
    val sameTypeConflict: Boolean = false, // 同类型的是否互斥
)
