/*
 * Creates the two views of a LinearLayoutCompat layer by resource id, with fixed-size params that
 * carry their own margins. The pairing rule is the same as in the other layer factories:
 * createView and createLayoutParams accept only these two ids and throw a named error otherwise.
 */
package com.lanlatix.weparty.room.chatroom.page.chat

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.utils.dpToPx
import com.lanlatix.weparty.commonui.layout.DynamicLayerLayoutParamsNotDefineError
import com.lanlatix.weparty.commonui.layout.DynamicLayerViewNotDefineError
import com.lanlatix.weparty.commonui.layout.DynamicViewFactory
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomtask.AladdinView
import com.opensource.svgaplayer.WenextSvgaView

class ChatRoomTaskLayerFactory: DynamicViewFactory<LinearLayoutCompat.LayoutParams> {
    @Suppress("UNCHECKED_CAST", "SwitchIntDef")
    override fun <V : View> createView(@IdRes viewId: Int, context: Context): V {
        return when(viewId) {
            R.id.id_chat_room_red_packet_view -> {
                WenextSvgaView(context)
            }
            R.id.id_chat_room_task_aladdin_view -> {
                AladdinView(context)
            }
            else -> {
                val viewName = context.resources.getResourceName(viewId)
                throw DynamicLayerViewNotDefineError(viewName)
            }
        } as V
    }

    override fun createLayoutParams(@IdRes viewId: Int, context: Context): LinearLayoutCompat.LayoutParams {
        return when(viewId) {
            R.id.id_chat_room_red_packet_view -> {
                LinearLayoutCompat.LayoutParams(
                    68.dpToPx(),
                    68.dpToPx()
                ).apply {
                    // A negative top margin is allowed here and shifts the 68 dp view up by 24 dp
                    // past its normal top edge; marginEnd follows layout direction, so in
                    // right-to-left layouts the 6 dp gap is on the left.
                    topMargin = (-24).dpToPx()
                    marginEnd = 6.dpToPx()
                }
            }
            R.id.id_chat_room_task_aladdin_view -> {
                LinearLayoutCompat.LayoutParams(
                    56.dpToPx(),
                    56.dpToPx()
                ).apply {
                    // This view is smaller at 56 dp but has double the end gap, 12 dp.
                    marginEnd = 12.dpToPx()
                }
            }
            else -> {
                val viewName = context.resources.getResourceName(viewId)
                throw DynamicLayerLayoutParamsNotDefineError(viewName)
            }
        }
    }
}
