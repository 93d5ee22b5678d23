/*
 * Builds the room translate entrance widget: a ConstraintLayout that inflates its binding layout
 * into itself, then applies its own background and a 4dp horizontal padding.
 */
package com.lanlatix.weparty.room.translate.comp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.RoomTranslateEntranceViewBinding
import app.ui.utils.dpToPx
import com.lanlatix.weparty.room.R

class RoomTranslateEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Passing this as parent adds the inflated layout to this view; the property is initialized
   * before the init block runs.
   */
  val viewBinding: RoomTranslateEntranceViewBinding = RoomTranslateEntranceViewBinding.inflate(LayoutInflater.from(context), this)

  init {
    setBackgroundResource(R.drawable.room_rank_entrance_bg)
    setPadding(dpToPx(4), 0, dpToPx(4), 0)
  }
}
