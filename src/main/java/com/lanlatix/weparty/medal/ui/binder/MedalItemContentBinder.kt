/*
 * Shows one medal tile in a three-column grid. The tile shows the medal's image, name, level
 * badge, "new" tag, obtained state and selected state. onCreateViewHolder sizes each tile's square
 * background from the screen width. ViewHolder.onBind fills the tile, and it also removes the
 * medal's id from the new-medal ids kept in MedalLocalPrefs. A click is passed to itemClickBlock
 * only for a tile that is not already selected.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import medal.binding.MedalKindContentBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.setSafeClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.medal.R
import com.lanlatix.weparty.medal.datasource.MedalLocalPrefs
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import app.ui.utils.dpToPxInt
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

class MedalItemContentBinder(
    private val itemClickBlock: (MedalInfoData) -> Unit
) : MultiTypeBinder<MedalInfoData, MedalItemContentBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: MedalInfoData) {
        holder.onBind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = MedalKindContentBinding.inflate(inflater, parent, false)
        // Take a 1080 px screen at 3 px per dp. width = 1080 − 48 = 1032, and itemWidth = 1032/3 −
        // 24 = 344 − 24 = 320 px, used for both sides. The division is integer division, so any
        // remainder is dropped.
        val width = ScreenUtils.getScreenWidth(parent.context) - dpToPxInt(16)
        val itemWidth = (width / 3) - dpToPxInt(8)
        binding.medalItemContentBg.updateLayoutParams {
            this.width = itemWidth
            this.height = itemWidth
        }
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        binding: MedalKindContentBinding
    ) : BaseViewHolder<MedalKindContentBinding>(binding) {

        /**
         * Binding counts as having seen the medal. The id is removed from the stored new-medal
         * ids, which are compared as strings.
         */
        fun onBind(data: MedalInfoData) = binding.run {
            if (MedalLocalPrefs.getNewMedalIds().contains(data.medalId.toString())) {
                MedalLocalPrefs.removeNewMedalId(data.medalId)
            }
            // The "new" tag follows data.isNew, not the stored ids just updated.
            if (data.isNew) {
                medalItemTagNew.setVisible()
            } else {
                medalItemTagNew.setGone()
            }
            medalItemContentView.setImageUrl(data.staticUrl)
            medalName.text = data.medalName
            // This view is shown only while the medal is not obtained. The image below is also
            // dimmed to half opacity.
            medalItemObtainedState.setVisibleIf(!data.isObtained)

            val levelSvga = getLevelSvgaPath(data.level)
            if (levelSvga != null) {
                medalClassicIc.setAsset(levelSvga)
            }
            medalItemContentBg.setImageResource(
                if (data.isSelected) {
                    R.drawable.medal_item_content_bg_selected
                } else {
                    R.drawable.medal_item_content_bg_unselect
                }
            )
            medalItemContentView.alpha = if (data.isObtained) 1f else 0.5f
            // The listener is replaced on each bind and reads that bind's data. Clicking the tile
            // that is already selected does nothing.
            root.setSafeClickListener {
                if (!data.isSelected) {
                    itemClickBlock(data)
                }
            }
        }
    }
}
