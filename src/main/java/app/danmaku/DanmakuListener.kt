/*
 * Listener with two callbacks: one gets a received chat notify, one plain text.
 */
package app.danmaku

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.room.danmaku.data.RoomDanmakuChatNotify as DanmakuChatNotify

interface DanmakuListener : BaseListener {

    fun onDanmakuReceived(danmaku: DanmakuChatNotify)

    fun showDanmakuText(text: String)
}
