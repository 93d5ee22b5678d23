/*
 * Event wrapping one grab record, typed as RedPacketBase so it fits wherever that type is
 * accepted.
 */
package app.redpacket

import com.lanlatix.weparty.module.game.data.RedPacketGrabRecord

class RedPacketGrabEvent(
    val grabRecord: RedPacketGrabRecord
) : RedPacketBase()
