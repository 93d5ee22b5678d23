package com.lanlatix.frame.media

/**
 * 此类标记:
 * 把互斥的归为一类
 */
data class MediaInfo(
    val mediaType: Int,  // 媒体流互斥使用
    val mediaName: String,  // 标记哪一种媒体
)
