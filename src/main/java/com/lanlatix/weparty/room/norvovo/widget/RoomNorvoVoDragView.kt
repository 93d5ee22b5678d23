package com.lanlatix.weparty.room.norvovo.widget

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.commonui.drag.BaseDragView

/** The room's betting PK entrance, which the user may drag about the room's screen. */
class RoomNorvoVoDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDragView(context, attrs, defStyleAttr) {
    override fun canDrag(): Boolean = true
}
