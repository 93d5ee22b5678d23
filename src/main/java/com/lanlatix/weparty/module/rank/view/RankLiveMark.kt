/*
 * A rank mark that shows a live wave. The constructor inflates its own layout into this
 * ConstraintLayout and loads the wave from a local drawable, so it needs no further setup.
 */
package com.lanlatix.weparty.module.rank.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R

class RankLiveMark @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // With attachToRoot true, inflate returns this view, so the lookup searches the children
        // it just added.
        val waveView = LayoutInflater.from(context)
            .inflate(R.layout.layout_rank_live_mark, this, true)
            .findViewById<NetworkImageView>(R.id.iv_live_wave)
        waveView.setActualImageResource(R.drawable.common_in_room_wave)
    }

}
