/*
 * Receives tap and long-press events for a single ReplyInfo item.
 */
package app.moment.listener

import com.lanlatix.weparty.module.moment.data.ReplyInfo

interface ReplyActionListener {
    fun onItemClick(item: ReplyInfo)
    fun onItemLongClick(item: ReplyInfo)
}
