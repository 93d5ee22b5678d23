/*
 * Pairs a YouTube video with a mutable selection flag for one row.
 */
package app.youtube.item

import com.lanlatix.weparty.module.youtube.data.YoutubeVideoData

data class YoutubeVideoListItemData(val data: YoutubeVideoData, var isSelected: Boolean)
