/*
 * One medal-wall slot shows either an empty placeholder or a medal effect with an edit-mode delete
 * button. setMedal picks the placeholder icon from the current mode. setMode shows delete only if
 * a medal is already set, so what appears depends on which was called last.
 */
package com.lanlatix.weparty.medal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import medal.binding.MedalEffectItemBinding
import com.lanlatix.weparty.effect.EffectPreviewHelper
import com.lanlatix.weparty.medal.R
import com.lanlatix.weparty.medal.view.MedalsWallDragGridView.Companion.Mode
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

/**
 * 勋章墙 条目
 */
class MedalsWallItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    val binding = MedalEffectItemBinding.inflate( LayoutInflater.from(context),this)
    /**
     * Changed only through setMedal.
     */
    var medal: MedalInfoData? = null
        private set
    private var mode: Mode = Mode.MODE_NORMAL

    fun  isTopMedal(): Boolean {
        // An empty slot never counts as a top medal.
        return  medal?.isTopMedal ?: false
    }

    fun hasMedal(): Boolean {
        return medal!= null
    }

    /**
     * Set medal, dynamic or static
     */
    fun setMedal(medal: MedalInfoData?, dynamic: Boolean = false) {
        this.medal = medal
        if (medal == null) {
           setVisible(binding.viewAdd)
            // In MODE_OTHER an empty slot shows the locked icon instead of the add icon.
            binding.viewAdd.setImageResource(if (mode == Mode.MODE_OTHER) R.drawable.medal_wall_un_lock else R.drawable.medal_wall_add)
            setGone(binding.viewDel)
            setGone(binding.medalEffectView)
            return
        }
        setGone(binding.viewAdd)
        setVisible(binding.medalEffectView)
        // The delete button is left as it was, so in edit mode a newly filled slot needs setMode
        // again to show it.
        EffectPreviewHelper.EffectLoader.load(binding.medalEffectView, if (dynamic) medal.dynamicUrl else medal.staticUrl)
    }

    /**
     * 切换模式
     */
    fun setMode(mode: Mode = Mode.MODE_NORMAL) {
        this.mode = mode
        when(mode) {
            Mode.MODE_EDIT -> {
                // Only a filled slot can be deleted.
                binding.viewDel.setVisibleIf(medal != null)
            }
            Mode.MODE_NORMAL -> {
                setGone(binding.viewDel)
            }
            Mode.MODE_OTHER -> {
                setGone(binding.viewDel)
            }
        }
    }

    /**
     * 设置 删除事件回调
     */
    fun setOnDelListener(function: ((MedalsWallItemView) -> Unit)? = null) {
        // Passes this slot back so one listener can serve the whole grid; a null function still
        // sets a click listener, which then does nothing.
        binding.viewDel.setOnClickListener { function?.invoke(this) }
    }

}
