/*
 * Binds skin goods to list rows for a multi-type list. createViewHolder inflates a row binding,
 * and bindItem hands the item's skin info to the holder. The holder then fills the expiry text,
 * the cover image and the use button from that info. It also keeps the last bound info, so a tap
 * reports whichever skin the row shows now to the adapter's listener.
 */
package skin.ui

import databinding.SkinItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import app.skin.SkinGoodListener
import app.ui.utils.setGone
import app.ui.utils.setVisible

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.skin.data.SkinGoodInfo
import com.lanlatix.weparty.module.skin.data.SkinUseStatus
import com.lanlatix.weparty.skin.SkinListItemData
import com.lanlatix.weparty.skin.manager.skinManager

internal class SkinAdapter(private val clickListener: SkinGoodListener) : MultiTypeBinder<SkinListItemData, SkinAdapter.SkinViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SkinViewHolder {
        // attachToParent is false because the list adds the row view itself.
        val binding = SkinItemBinding.inflate(inflater, parent, false)
        return SkinViewHolder(binding)
    }

    override fun bindItem(holder: SkinViewHolder, item: SkinListItemData) {
        holder.bind(item.skinInfo)
    }

    inner class SkinViewHolder(binding: SkinItemBinding) : BaseViewHolder<SkinItemBinding>(binding) {

        var skinInfo: SkinGoodInfo? = null

        /**
         * The click listener is set once per holder and reads skinInfo at tap time, so reused rows
         * report their current item. The null check skips taps that come before the first bind.
         */
        init {
            binding.root.setOnClickListener {
                skinInfo?.let { clickListener.onSkinSelected(it) }
            }
        }

        fun bind(skinInfo: SkinGoodInfo) {
            this.skinInfo = skinInfo

            /**
             * 设置过期时间
             */
            if (skinManager.isDefaultSkin(skinInfo.goodsId)) {
                // Default skins hide the remaining-time image and show a fixed gray label instead
                // of a day count.
                binding.ivRemainTime.setGone()
                binding.tvRemainTime.setTextColor(ResourceUtils.getColor(R.color.color_777777))
                binding.tvRemainTime.text = ResourceUtils.getString(com.lanlatix.weparty.skin.R.string.skin_default)
            } else {
                binding.ivRemainTime.setVisible()
                binding.tvRemainTime.setTextColor(ResourceUtils.getColor(R.color.white))
                // expireTime is multiplied by 1000L before it goes to TimeUtils, which makes the
                // product a Long, so 60 becomes 60000L with no Int overflow.
                binding.tvRemainTime.text =
                    ResourceUtils.getString(R.string.commonui_days, TimeUtils.getRemainDays(skinInfo.expireTime * 1000L))
            }

            /**
             * 设置皮肤封面
             */
            if (skinInfo.goodsId == -1L) {
                // A goodsId of -1 sets a local drawable id instead of passing skinInfo.url.
                binding.ivCover.setDefaultImageResId(com.lanlatix.weparty.skin.R.drawable.default_skin_cover_ic)
            } else {
                binding.ivCover.setImageUrl(skinInfo.url)
            }

            /**
             * 设置按钮状态
             */
            val status = skinInfo.status
            // clUse is made visible first because holders are reused, and the else branch may have
            // hidden it for an earlier item.
            binding.clUse.setVisible()
            // Only the two matched statuses keep the button, and any other status value hides it.
            // Each branch sets the background, the text and the ivUse visibility, so a reused row
            // keeps none of the other state.
            when (status) {
                SkinUseStatus.UN_UNS.status -> {
                    binding.clUse.setBackgroundResource(com.lanlatix.weparty.skin.R.drawable.skin_use_bg)
                    binding.tvUse.text = ResourceUtils.getString(com.lanlatix.weparty.skin.R.string.skin_use)
                    binding.ivUse.setGone()
                }
                SkinUseStatus.IN_USE.status -> {
                    binding.clUse.setBackgroundResource(com.lanlatix.weparty.skin.R.drawable.skin_using_bg)
                    binding.tvUse.text = ResourceUtils.getString(com.lanlatix.weparty.skin.R.string.skin_using)
                    binding.ivUse.setVisible()
                }
                else -> {
                    binding.clUse.setGone()
                }
            }
        }
    }
}
