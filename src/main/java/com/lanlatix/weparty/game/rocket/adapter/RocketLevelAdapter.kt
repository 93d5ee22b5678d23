/*
 * Binds LevelRocketTab entries into rocket level tabs, each showing the level's image and name and
 * whether it is the selected tab. A tap forwards the row's level to the RocketLevelListener given
 * to the constructor. The adapter keeps no selection state of its own, so the selected look
 * changes only when items with new selected flags are bound again.
 */
package com.lanlatix.weparty.game.rocket.adapter

import rocketutil.RocketUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback2.RocketLevelListener
import app.rocket.model.LevelRocketTab
import app.ui.binding2.RocketLevelTabBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.game.rocket.RocketLevel

class RocketLevelAdapter(private val levelListener: RocketLevelListener) : MultiTypeBinder<LevelRocketTab, RocketLevelAdapter.RocketLevelViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RocketLevelViewHolder {
        val binding = RocketLevelTabBinding.inflate(inflater, parent, false)
        return RocketLevelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RocketLevelViewHolder, item: LevelRocketTab) {
        holder.bind(item)
        // The listener is set again on every bind so it captures the item now shown; otherwise a
        // recycled holder would report the level of the item it showed before.
        holder.binding.root.setOnClickListener { view ->
            onLevelItemClick(item, view)
        }
    }

    private fun onLevelItemClick(data: LevelRocketTab, view: View) {
        levelListener.onLevelRocketSelected(data.level)
    }

    inner class RocketLevelViewHolder(binding: RocketLevelTabBinding) : BaseViewHolder<RocketLevelTabBinding>(binding) {
        internal fun bind(data: LevelRocketTab) {
            binding.ivRocket.setImageResource(RocketUtils.getLevelImageRes(data.level.level))
            // Levels outside LEVE1 to LEVE5 fall to the else branch and get an empty label.
            binding.tvRocketLevel.text = when(data.level) {
                RocketLevel.LEVE1 -> ResourceUtils.getString(R.string.game_rocket_level_1)
                RocketLevel.LEVE2 -> ResourceUtils.getString(R.string.game_rocket_level_2)
                RocketLevel.LEVE3 -> ResourceUtils.getString(R.string.game_rocket_level_3)
                RocketLevel.LEVE4 -> ResourceUtils.getString(R.string.game_rocket_level_4)
                RocketLevel.LEVE5 -> ResourceUtils.getString(R.string.game_rocket_level_5)
                else -> ""
            }
            // Both branches set the indicator, alpha and selected flag because holders are reused;
            // leaving one out would carry the previous row's look over to the new row.
            if (data.selected) {
                binding.vRocketSelected.setVisible()
                binding.ivRocket.alpha = 1.0f
                binding.tvRocketLevel.isSelected = true
            } else {
                binding.vRocketSelected.setGone()
                binding.ivRocket.alpha = 0.6f
                binding.tvRocketLevel.isSelected = false
            }
        }
    }
}
