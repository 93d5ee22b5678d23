package floatfactory

import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import floattype.FloatViewType

/** Creates the float view for a [FloatViewType], or null for a type it does not know. */
class FloatViewFactory {
    fun createView(type: FloatViewType): BaseFloatView? = when (type.type) {
        2 -> SocketDisconnectedFloatView()
        else -> null
    }
}
