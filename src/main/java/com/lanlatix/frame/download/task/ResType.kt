/*
 * Describes a resource type by whether it should be downloaded.
 */
package com.lanlatix.frame.download.task

interface ResType {
    /**
     * 是否下载
     */
    val isDownload: Boolean
}
