/*
 * Callback interface for red packet events: a packet is sent, a packet is opened with its config,
 * the packet list is loaded, or the grab dialog with a given id closes with a result.
 */
package room.redpacket

import app.game.data.RedPacketGrabNotify
import app.redpacket.RedPacketConfig
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.game.data.GrabDialogDismissResult
import com.lanlatix.weparty.module.room.data.RedPacketInfo

interface RedPacketListener : BaseListener {
    fun onRedPacketSent(redPacketGrabNotify: RedPacketGrabNotify)

    fun onRedPacketOpened(config: RedPacketConfig)

    fun onRedPacketsLoaded(list: List<RedPacketInfo>)

    fun onGrabDialogDismissed(id: String, state: GrabDialogDismissResult)

}
