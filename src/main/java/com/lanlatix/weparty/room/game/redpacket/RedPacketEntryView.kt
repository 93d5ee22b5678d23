/*
 * Puts the floating red-packet entry into the room's dynamic layers as an SVGA view, hidden until
 * RedPacketComp animates it in. A click acts on the head of RedPacketComp's queue.
 */
package com.lanlatix.weparty.room.game.redpacket

import android.view.View
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.commonui.layout.IDynamicView
import com.lanlatix.weparty.module.room.RoomModule
import com.opensource.svgaplayer.WenextSvgaView

class RedPacketEntryView(
    private val comp: RedPacketComp,
    layers: DynamicLayers<*, *>,
    id: Int
) : IDynamicView<WenextSvgaView>(layers, id) {
    override fun onViewCreated(view: WenextSvgaView) {
        with(view) {
            visibility = View.GONE
            setAsset("red_packet_receive_entry_bg.svga")
            setOnClickListener { onRedPacketEntryClick(comp, it) }
        }
    }

    private fun onRedPacketEntryClick(comp: RedPacketComp, view: View) {
        // Clicks are ignored while the queue is empty.
        val redPacketInfo = comp.redPacketQueue.peek() ?: return

        // An opened packet leads to the result page. An unopened one reopens the grab dialog,
        // forced past the room config and without auto-dismiss, and the entry is hidden meanwhile.
        if (redPacketInfo.isMeOpen) {
            val activity = comp.getHostActivity() ?: return
            Router.navigate(activity, "/game/grab_result")
                .withParcelable("extra_red_packet_info", redPacketInfo)
                .withLong("extra_room_id", RoomModule.getRoomId()?.toLongOrNull() ?: 0L)
                .start()
        } else {
            comp.popupGrabDialog(redPacketInfo, false, true)
            comp.hideGrabRedPacketEntry()
        }
    }
}
