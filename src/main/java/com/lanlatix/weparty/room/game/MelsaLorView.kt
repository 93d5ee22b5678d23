package com.lanlatix.weparty.room.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.room.binding.RoomGameBannerBinding

/** The room's game entry (GameComp's layer): a looping banner of the game entrances. */
class MelsaLorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val viewBinding = RoomGameBannerBinding.inflate(LayoutInflater.from(context), this, true)
}
