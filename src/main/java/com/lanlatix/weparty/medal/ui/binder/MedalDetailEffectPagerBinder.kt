/*
 * Shows one page of the medal detail pager, playing the medal's dynamic effect. A background is
 * shown only for the top level. The binder inflates the page and hands each MedalInfoData to
 * ViewHolder.update.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import medal.binding.MedalDetailEffectItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.module.medal.data.LevelTag
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import app.ui.utils.setGone
import app.ui.utils.setVisibleIf

class MedalDetailEffectPagerBinder : MultiTypeBinder<MedalInfoData, MedalDetailEffectPagerBinder.ViewHolder>() {

    inner class ViewHolder(binding: MedalDetailEffectItemBinding) : BaseViewHolder<MedalDetailEffectItemBinding>(binding) {
        fun update(item: MedalInfoData) {
            // The background is hidden first, so a reused page starts without it. Only the
            // callback below can show it again.
            binding.effectBg.setGone()
            // With no dynamicUrl, nothing is loaded and the background stays hidden.
            item.dynamicUrl?.let { url ->
                binding.effectView.setUrl(url, null, EffectConfig(-1), {
                    // This runs only when setUrl invokes the callback. At that point the
                    // background is shown only when the level matches LevelTag.SS.
                    binding.effectBg.setVisibleIf(item.level == LevelTag.SS.level)
                })
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = MedalDetailEffectItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MedalInfoData) {
        holder.update(item)
    }
}
