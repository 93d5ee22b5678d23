/*
 * Maps three resource ids to their views and to matching LinearLayoutCompat layout params, so a
 * dynamic layer can create each child on demand. A caller pairs createView with createLayoutParams
 * for the same id. Both methods switch over the same three ids and throw a named error for
 * anything else, so adding an entry means adding it to both.
 */
package com.lanlatix.weparty.room.chatroom.page.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.utils.dpToPx
import com.lanlatix.weparty.commonui.layout.DynamicLayerLayoutParamsNotDefineError
import com.lanlatix.weparty.commonui.layout.DynamicLayerViewNotDefineError
import com.lanlatix.weparty.commonui.layout.DynamicViewFactory
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.activity.RoomActivityView
import com.lanlatix.weparty.room.game.MelsaLorView
import com.lanlatix.weparty.room.game.gamestate.GameEntranceStateView

class ChatMelsaLorLayerFactory : DynamicViewFactory<LinearLayoutCompat.LayoutParams> {
    @Suppress("UNCHECKED_CAST", "SwitchIntDef")
    override fun <V : View> createView(@IdRes viewId: Int, context: Context): V {
        // The result is cast to V without a check because V is erased; asking for a type the id
        // does not produce shows up as ClassCastException at the call site, not here.
        return when(viewId) {
            R.id.id_chat_room_activity_view -> {
                RoomActivityView(context)
            }
            R.id.id_chat_room_game_view -> {
                MelsaLorView(context)
            }
            R.id.id_chat_room_game_state_view -> {
                GameEntranceStateView(context)
            }
            else -> {
                val viewName = context.resources.getResourceName(viewId)
                throw DynamicLayerViewNotDefineError(viewName)
            }
        } as V
    }

    /**
     * The activity and game entries are 56 by 56 after dpToPx. The game-state view is 56 wide and
     * its height follows its content.
     */
    override fun createLayoutParams(@IdRes viewId: Int, context: Context): LinearLayoutCompat.LayoutParams {
        return when(viewId) {
            R.id.id_chat_room_activity_view -> {
                LinearLayoutCompat.LayoutParams(56.dpToPx(), 56.dpToPx())
            }
            R.id.id_chat_room_game_view -> {
                LinearLayoutCompat.LayoutParams(56.dpToPx(), 56.dpToPx())
            }
            R.id.id_chat_room_game_state_view -> {
                LinearLayoutCompat.LayoutParams(56.dpToPx(), WRAP_CONTENT)
            }
            else -> {
                // Unknown ids fail here rather than falling back to default params, which keeps
                // the layout lookup as strict as the view lookup.
                val viewName = context.resources.getResourceName(viewId)
                throw DynamicLayerLayoutParamsNotDefineError(viewName)
            }
        }
    }
}
