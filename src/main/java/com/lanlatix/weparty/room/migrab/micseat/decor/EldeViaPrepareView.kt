/*
 * Shows a fixed prepare icon: its layout is inflated into this frame, and the status image is set
 * once when the view is created.
 */
package com.lanlatix.weparty.room.migrab.micseat.decor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.room.binding.EldeViaSeatPrepareBinding
import com.lanlatix.weparty.room.R

/** The "prepare" mark over a mic-grab seat's avatar. */
class EldeViaPrepareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the layout's views to the frame; the icon never
     * changes afterwards, so whoever holds this view decides when the mark shows.
     */
    init {
        EldeViaSeatPrepareBinding.inflate(LayoutInflater.from(context), this).ivStatus
            .setImageResource(R.drawable.room_mic_grab_prepare_ic)
    }
}
