package com.lanlatix.weparty.room.rank.comp

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.utils.dpToPx
import com.lanlatix.weparty.room.R

/** The room's rank entrance among the side entries (ChatRoomSpreadLayerFactory): the cup and its arrow on a pill. */
class RankEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.room_rank_entrance_bg)
        setPadding(dpToPx(4), 0, dpToPx(4), 0)
        LayoutInflater.from(context).inflate(R.layout.layout_room_rank_entrance, this)
    }
}
