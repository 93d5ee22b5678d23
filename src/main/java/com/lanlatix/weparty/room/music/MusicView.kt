package com.lanlatix.weparty.room.music

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lanlatix.weparty.room.R

/** The room's music entrance among the side entries (ChatRoomSpreadLayerFactory): the music note. */
class MusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(R.drawable.room_music_entrance_ic)
    }
}
