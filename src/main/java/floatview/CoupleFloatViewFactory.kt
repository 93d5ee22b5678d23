package floatview

import app.selectable.TypedItem
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.couple.view.CoupleOnlineFloatView
import com.lanlatix.weparty.couple.view.CoupleOnlineNotify

/** Makes the couple module's float view for an item: the online notice; null for any other item. */
class CoupleFloatViewFactory {
    fun createFloatView(data: TypedItem): BaseFloatView? = when (data) {
        is CoupleOnlineNotify -> CoupleOnlineFloatView(data)
        else -> null
    }
}
