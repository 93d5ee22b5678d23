/*
 * Builds the one dynamic child this layer supports, chosen by resource id: a FragmentContainerView
 * with full-width, content-height LinearLayoutCompat params. createView and createLayoutParams are
 * separate lookups over the same id, so a caller that asks for both gets a matching pair. Any
 * other id fails in each method.
 */
package com.lanlatix.weparty.room.chatroom.page.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentContainerView
import com.lanlatix.weparty.commonui.layout.DynamicLayerLayoutParamsNotDefineError
import com.lanlatix.weparty.commonui.layout.DynamicLayerViewNotDefineError
import com.lanlatix.weparty.commonui.layout.DynamicViewFactory
import com.lanlatix.weparty.room.R

class ChatGaldeToLayerFactory : DynamicViewFactory<LinearLayoutCompat.LayoutParams> {
    @Suppress("UNCHECKED_CAST", "SwitchIntDef")
    override fun <V : View> createView(@IdRes viewId: Int, context: Context): V {
        return when(viewId) {
            R.id.id_chat_room_room_pk_view -> {
                FragmentContainerView(context)
            }
            else -> {
                // The resource name lets the error identify which id has no definition;
                // getResourceName itself throws Resources.NotFoundException if the id is not a
                // resource at all.
                val viewName = context.resources.getResourceName(viewId)
                throw DynamicLayerViewNotDefineError(viewName)
            }
        } as V
    }

    override fun createLayoutParams(@IdRes viewId: Int, context: Context): LinearLayoutCompat.LayoutParams {
        return when(viewId) {
            R.id.id_chat_room_room_pk_view -> {
                LinearLayoutCompat.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            else -> {
                val viewName = context.resources.getResourceName(viewId)
                throw DynamicLayerLayoutParamsNotDefineError(viewName)
            }
        }
    }
}
