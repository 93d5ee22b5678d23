/*
 * Supplies the six views of a SpreadLinearLayout layer by resource id, with
 * SpreadLinearLayout.LayoutParams for each; this is why the factory is typed on that params class
 * rather than on LinearLayoutCompat's. createView and createLayoutParams cover the same six ids in
 * a different order. The order does not matter because each branch matches one id. An id present
 * in only one method would create a view that then fails on its params, or the reverse.
 */
package com.lanlatix.weparty.room.chatroom.page.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.IdRes
import com.lanlatix.weparty.commonui.layout.DynamicLayerLayoutParamsNotDefineError
import com.lanlatix.weparty.commonui.layout.DynamicLayerViewNotDefineError
import com.lanlatix.weparty.commonui.layout.DynamicViewFactory
import com.lanlatix.weparty.commonui.widget.SpreadLinearLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.activity.ActivityTimerView
import com.lanlatix.weparty.room.miccharmpk.MicCharmPKView
import com.lanlatix.weparty.room.music.MusicView
import com.lanlatix.weparty.room.rank.comp.RankEntranceView
import com.lanlatix.weparty.room.roomtask.AladdinMiniView
import com.lanlatix.weparty.room.translate.comp.RoomTranslateEntranceView

class ChatRoomSpreadLayerFactory : DynamicViewFactory<SpreadLinearLayout.LayoutParams> {
    @Suppress("UNCHECKED_CAST", "SwitchIntDef")
    override fun <V : View> createView(@IdRes viewId: Int, context: Context): V {
        // Each call returns a new instance and nothing is cached, so calling twice for one id
        // gives two separate views.
        return when(viewId) {
            R.id.id_chat_room_activity_timer_view -> {
                ActivityTimerView(context)
            }
            R.id.id_chat_room_music_view -> {
                MusicView(context)
            }
            R.id.id_chat_room_mic_charm_pk_view -> {
                MicCharmPKView(context)
            }
            R.id.id_chat_room_rank_entrance_view -> {
                RankEntranceView(context)
            }
            R.id.id_chat_room_translate_setting_view -> {
                RoomTranslateEntranceView(context)
            }
            R.id.id_chat_room_aladdin_mini_view -> {
                AladdinMiniView(context)
            }
            else -> {
                val viewName = context.resources.getResourceName(viewId)
                throw DynamicLayerViewNotDefineError(viewName)
            }
        } as V
    }

    @Suppress("SwitchIntDef")
    override fun createLayoutParams(@IdRes viewId: Int, context: Context): SpreadLinearLayout.LayoutParams {
        // All six entries size to their own content in both directions, so any fixed size must
        // come from the views themselves.
        return when(viewId) {
            R.id.id_chat_room_activity_timer_view -> {
                SpreadLinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            R.id.id_chat_room_music_view -> {
                SpreadLinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            R.id.id_chat_room_mic_charm_pk_view -> {
                SpreadLinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            R.id.id_chat_room_rank_entrance_view -> {
                SpreadLinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            R.id.id_chat_room_aladdin_mini_view -> {
                SpreadLinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            R.id.id_chat_room_translate_setting_view -> {
                SpreadLinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            }
            else -> {
                // Looking up the name turns an opaque int into a readable id in the error; an id
                // that is not a resource at all makes getResourceName throw instead.
                val viewName = context.resources.getResourceName(viewId)
                throw DynamicLayerLayoutParamsNotDefineError(viewName)
            }
        }
    }
}
