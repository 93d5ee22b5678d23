/*
 * Binds each decoration item into a list row, showing it as a static image, a non-SVGA animated
 * effect, an SVGA animation or a chat bubble background. onBindViewHolder passes the item to
 * bindItem. bindItem sets the status views, creates the wave animator on first use, and then
 * starts or stops it based on selection before picking which preview view to show. Static
 * categories are decided by the binder's goodsType, while the chat bubble case is decided by the
 * item's own goodsType. onViewRecycled calls resetPreview so a reused row does not keep playing
 * the previous item's effect.
 */
package com.lanlatix.weparty.decoration.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.decoration.binding.DecorationSystemDetailResourceItemBinding
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import app.ui.utils.setVisibleOrGone
import app.ui.utils.spToPxFloat
import com.lanlatix.frame.aab.util.ResourceUtils
import app.ui.utils.isSvga as isSvgaUrl
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.effect.EffectPreviewHelper
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData
import com.lanlatix.weparty.module.good.setMsgBubbleBg
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.data.StoreGoodType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import wave.animation.WaveAnimator
import waveanimation.create

/**
 * goodsType is a store goods type code shared by every row this binder creates, and it is compared
 * against StoreGoodType values.
 */
class DecorationKindBinder(
    private val goodsType: Int
) : MultiTypeBinder<DecorationSystemKindItemData, DecorationKindBinder.ItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(DecorationSystemDetailResourceItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: DecorationSystemKindItemData) {
        holder.bindItem(item)
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        holder.resetPreview()
    }

    inner class ItemViewHolder(binding: DecorationSystemDetailResourceItemBinding) :
        BaseViewHolder<DecorationSystemDetailResourceItemBinding>(binding) {
        /**
         * Created lazily by ensureAnimator and then reused on every later bind of this holder.
         */
        private var animator: WaveAnimator? = null
        private val effectConfig = EffectConfig(
            -1,
            scaleType = ImageView.ScaleType.CENTER_CROP,
        )

        private fun startAnimation() {
            animator?.start()
        }

        private fun resetState() {
            resetPreview()
        }

        /**
         * Theme, entry effect and information card types count as static, so their rows show the
         * static image even when the item has a dynamic URL.
         */
        fun isStaticGoodsType(): Boolean {
            val goodsType = StoreGoodType.fromType(this@DecorationKindBinder.goodsType)
            return goodsType in setOf(
                StoreGoodType.THEME,                 // 主题
                StoreGoodType.ENTRY_EFFECTS,         // 用户入场
                StoreGoodType.INFORMATION_CARD       // 信息卡
            )
        }

        /**
         * Matches the extension after lowercasing and trimming, so " Frame.PNG" returns true,
         * while a URL with a query string after the extension returns false.
         */
        fun isImageUrl(url: String): Boolean {
            val lowerUrl = url.lowercase().trim()
            return lowerUrl.endsWith(".png") ||
                    lowerUrl.endsWith(".jpg") ||
                    lowerUrl.endsWith(".jpeg") ||
                    lowerUrl.endsWith(".bmp") ||
                    lowerUrl.endsWith(".webp")
        }

        /**
         * Formats epoch milliseconds in the default time zone with a new formatter on each call;
         * 0L read in UTC gives 1970/01/01.
         */
        fun formatDate(timestamp: Long): String {
            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.US)
            val date = Date(timestamp)
            return sdf.format(date)
        }

        fun bindItem(item: DecorationSystemKindItemData) {
            // The level tag is only visible on selected rows.
            binding.resourceLevelTag.setAsset(getLevelSvgaPath(item.level))
            binding.resourceLevelTag.setVisibleIf(item.isSelected)
            bindStatus(item)
            // The animator must exist before startAnimation runs, because start is skipped while
            // animator is null.
            ensureAnimator()
            if (item.isSelected) {
                startAnimation()
            } else {
                resetState()
            }
            // Example trace: dynamicUrl "a.svga" with a non-static binder type gives isDynamic and
            // isSvga both true, so only the SVGA view stays visible. An empty URL or an image
            // extension falls back to the static view.
            val isDynamic = item.dynamicUrl.isNotEmpty() && !isStaticGoodsType() && !isImageUrl(item.dynamicUrl)
            val isSvga = item.dynamicUrl.isSvgaUrl()
            binding.resourcePreviewStatic.setVisibleOrGone(!isDynamic)
            binding.resourcePreview.setVisibleOrGone(isDynamic && !isSvga)
            binding.resourcePreviewSvga.setVisibleOrGone(isDynamic && isSvga)
            // Uses the default avatar drawable when there is no self user info or the user has no
            // avatar URL.
            ProfileModule.getSelfUserInfo()?.url.let { url ->
                if (url.isNullOrEmpty()) {
                    binding.micRippleAvatar.setActualImageResource(R.drawable.common_default_avatar_ic)
                } else {
                    binding.micRippleAvatar.setImageUrl(url)
                }
            }
            if (isDynamic && !isSvga) {
                // 动效（非svga）
                if (binding.resourcePreview.tag != item.dynamicUrl) {
                    binding.resourcePreview.tag = item.dynamicUrl
                    EffectPreviewHelper.EffectLoader.load(
                        binding.resourcePreview,
                        item.dynamicUrl
                    )
                } else {
                    binding.resourcePreview.reload()
                }
                binding.micRippleAvatar.setVisibleIf(goodsType == StoreGoodType.MIC_VOICE_PRINT.type)
                if (item.isSelected) {
                    binding.resourcePreview.setVisible()
                    binding.resourcePreviewStatic.setGone()
                } else { // 显示首帧图片
                    binding.resourcePreviewStatic.setImageUrl(item.url)
                    binding.resourcePreviewStatic.setVisible()
                    binding.resourcePreview.setInvisible()
                    binding.resourcePreview.releaseViews()
                }
                binding.bubbleContainer.setGone()
            } else if (isDynamic && isSvga) {
                // 动效（svga）
                binding.resourcePreviewSvga.setUrl(item.dynamicUrl)
                binding.micRippleAvatar.setVisibleIf(goodsType == StoreGoodType.MIC_VOICE_PRINT.type)
                binding.bubbleContainer.setGone()
            } else {
                // 静态图片
                if (item.goodsType == StoreGoodType.CHAT_BUBBLE.type) {
                    // When the current activity is not an AppCompatActivity, bindItem returns
                    // here, so the bubble, preview and avatar keep the visibility set by earlier
                    // steps.
                    val activity = AppUtil.appActivity() as? AppCompatActivity ?: return
                    binding.bubbleContainer.setVisible()
                    setMsgBubbleBg(binding.bubbleContainer, activity, item.dynamicUrl)
                    binding.resourcePreviewStatic.setInvisible()
                } else {
                    binding.bubbleContainer.setGone()
                    binding.resourcePreviewStatic.setImageUrl(item.url)
                }
                binding.micRippleAvatar.setGone()
            }
        }

        /**
         * Handles three states. Unselected rows hide the lock, the date, the tip and the avatar.
         * Selected rows with status 0 show the lock and the not-awarded tip. Any other status
         * shows createTime as a date next to the light-up tip.
         */
        fun bindStatus(data: DecorationSystemKindItemData) {
            val isVisible = data.isSelected
            if (!isVisible) {
                binding.resourceLockIcon.setGone()
                binding.resourceLightTime.setGone()
                binding.resourceLightUpTip.setInvisible()
                binding.micRippleAvatar.setGone()
            } else if (data.status == 0) {
                binding.resourceLockIcon.setVisible()
                binding.resourceLightTime.setGone()
                binding.resourceLightUpTip.setVisible()
                binding.resourceLightUpTip.text =
                    ResourceUtils.getString(com.lanlatix.weparty.decoration.R.string.decoration_no_awarded)
            } else {
                binding.resourceLockIcon.setGone()
                binding.resourceLightTime.setVisible()
                binding.resourceLightTime.text = formatDate(data.createTime)
                binding.resourceLightUpTip.setVisible()
                binding.resourceLightUpTip.text =
                    ResourceUtils.getString(com.lanlatix.weparty.decoration.R.string.decoration_light_up)
            }
        }

        fun ensureAnimator() {
            if (animator == null) {
                // Builds the animator for the preview container from 4sp converted to pixels, a
                // 4800 ms duration and the container's current translationY.
                animator = listOf(binding.resourcePreviewContainer).create(
                    spToPxFloat(4),
                    4800L,
                    binding.resourcePreviewContainer.translationY
                )
            }
        }

        /**
         * Called both when a row is recycled and when a row is bound as unselected.
         */
        fun resetPreview() {
            binding.resourcePreview.releaseViews()
            animator?.stop()
        }
    }
}
