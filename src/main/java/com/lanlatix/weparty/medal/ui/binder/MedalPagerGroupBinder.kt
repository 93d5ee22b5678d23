/*
 * Binds MedalInfoData items into MedalPagerItemBinding views for a multi-type recycler adapter,
 * with onBindViewHolder passing each item to ViewHolder.bind. Binding loads a medal's effect once
 * per medal id, tracked through the effect view's tag, and makes both the effect and its
 * background report taps to the optional listener.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.profile.medal.OnMedalDetailListener
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.util.clickPreventDuplication
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.module.medal.data.LevelTag
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import medal.binding.MedalPagerItemBinding

class MedalPagerGroupBinder(private val listener: OnMedalDetailListener? = null) : MultiTypeBinder<MedalInfoData, MedalPagerGroupBinder.ViewHolder>() {

    inner class ViewHolder(binding: MedalPagerItemBinding) : BaseViewHolder<MedalPagerItemBinding>(binding) {

        fun setEffectView(data: MedalInfoData) {
            // The effect of this medal is already bound to the view
            if (binding.effectView.tag == data.medalId) return
            // The background is hidden before loading so a recycled holder never shows it for the
            // previous medal; only the load callback brings it back.
            binding.effectBg.setInvisible()

            // The tag is set before loading starts, so rebinding the same medal id mid-load
            // returns at the check above.
            binding.effectView.tag = data.medalId
            binding.effectView.setGone()
            // A null dynamicUrl is passed as an empty string.
            binding.effectView.setUrl(data.dynamicUrl ?: "", null, EffectConfig(loopCount = -1), {
                binding.effectView.setVisible()
                // The background shows only when the medal's level equals LevelTag.SS.level.
                binding.effectBg.setVisibleIf(data.level == LevelTag.SS.level)
            })
        }

        fun bind(data: MedalInfoData?) {
            if (data == null) return
            setEffectView(data)
            binding.effectBg.clickPreventDuplication {
                listener?.onShowMedalDetail(data.medalId)
            }
            binding.effectView.clickPreventDuplication {
                listener?.onShowMedalDetail(data.medalId)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MedalInfoData) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = MedalPagerItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
