/*
 * Binds one gift cell in the gift panel's list, showing the icon, name, price or free-gift status,
 * the selection state, an animated preview and a combo-send countdown. The outer binder only
 * forwards list callbacks: binding goes to ViewHolder.bind, while attach and shown restart the
 * icon animation and detach and recycle stop it. Each holder keeps the bound item, one scale
 * animator and one reusable ViewCheckRunnable. The runnable is rescheduled every second to refresh
 * a free gift's countdown text for as long as the gift is still not ready.
 */
package com.lanlatix.weparty.gift.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import binding.NormalGiftItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.style.R
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.frame.util.setDrawableRes
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.ItemViewBinder
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.effect.EffectPreviewHelper as GiftPreview
import com.lanlatix.weparty.gift.data.RoomFlowStateInfo
import com.lanlatix.weparty.module.gift.data.FreeGiftStatus
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.view.SendGiftComboListener
import guide.GuideManager
import platform.TimeLimitGiftListener
import java.lang.ref.WeakReference

/**
 * 普通礼物适配器
 */
class NormalGiftItemViewBinder(
    private val giftSelectedListener: TimeLimitGiftListener,
    private val sendGiftComboListener: SendGiftComboListener,
    lifecycleOwner: LifecycleOwner
) : ItemViewBinder<RoomFlowStateInfo, NormalGiftItemViewBinder.ViewHolder>(lifecycleOwner) {

    /**
     * Holds per-item state, so each animation and pending tick belongs to the item this holder
     * currently shows.
     */
    inner class ViewHolder(binding: NormalGiftItemBinding) : BaseViewHolder<NormalGiftItemBinding>(binding) {

        /**
         * Is non-null only between a startScaleAnim for a selected item and the next releaseAnim.
         */
        private var scaleAnimator: GiftIconAnimator? = null

        /**
         * Is a single instance reused for every post, so one removeCallbacks call cancels whatever
         * tick is pending.
         */
        private var animRunnable: ViewCheckRunnable = ViewCheckRunnable()

        /**
         * Is read by startScaleAnim when it is called from the attach or shown callbacks, which
         * pass no item.
         */
        private var currentItem: RoomFlowStateInfo? = null

        private val effectConfig = EffectConfig(
            -1,
            scaleType = ImageView.ScaleType.CENTER_CROP,
            mute = true
        )

        /**
         * Sets currentItem first because startScaleAnim, called below, reads it.
         */
        fun bind(item: RoomFlowStateInfo) {
            currentItem = item
            val it = item.giftInfo
            // The listener is replaced on every bind, so a recycled cell selects the item it now
            // shows.
            binding.root.setOnClickListener {
                selectGift(binding, item)
            }
            binding.icon.setImageUrl(it.iconUrl)
            binding.cornerMark.setImageUrl(it.cornerMarkUrl)
            binding.name.text = it.name
            binding.isNewGift.isVisible = it.isNewGift
            bindPriceText(binding.price, item)
            bindSelection(binding, item.isSelected, it)
            startScaleAnim()
            // A combo stays open for 3000 ms from comboStartTime. For example, a combo started
            // 1200 ms ago shows the timer with 1800 ms left, and one started 3500 ms ago is
            // cleared.
            if (item.comboCount > 0) {
                val disTime = System.currentTimeMillis() - item.comboStartTime
                if (disTime > 3 * 1000) {
                    clearViews()
                    // Returning here skips the second bindPreview, because bindSelection has
                    // already bound the preview.
                    return
                } else {
                    startComboTimer(item, 3 * 1000 - disTime)
                }
            } else {
                clearViews()
            }
            bindPreview(item.isSelected, it)
        }

        @SuppressLint("SetTextI18n")
        private fun bindPriceText(priceTextView: AppCompatTextView, item: RoomFlowStateInfo) {
            if (item.giftInfo.isFreeGift) {
                // Passes 0 in place of the coin drawable used for paid gifts.
                priceTextView.setDrawableRes(0)
                val freeGiftStatus = item.giftInfo.getFreeGiftStatus()
                when (freeGiftStatus.first) {
                    FreeGiftStatus.UN_READY -> {
                        priceTextView.setTextColor(ResourceUtils.getColor(R.color.color_font_white_brand_primary))
                        // The second value of the status pair is multiplied by 1000 before
                        // formatting, so a value of 90 is passed as 90000.
                        priceTextView.text = TimeUtils.formatDuration(freeGiftStatus.second * 1000)
                    }
                    FreeGiftStatus.READY -> {
                        priceTextView.setTextColor(ResourceUtils.getColor(R.color.color_font_white_brand_primary))
                        priceTextView.text = ResourceUtils.getString(com.lanlatix.weparty.gift.R.string.gift_free_gift_is_ready)
                    }
                    FreeGiftStatus.USED_UP -> {
                        priceTextView.setTextColor(ResourceUtils.getColor(R.color.color_font_white_brand_primary))
                        priceTextView.text = ResourceUtils.getString(com.lanlatix.weparty.gift.R.string.gift_free_gift_is_used_up)
                    }
                }
            } else {
                priceTextView.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_66FFFFFF))
                priceTextView.setDrawableRes(com.lanlatix.weparty.R.drawable.common_coin_gray_12_ic)
                priceTextView.text = "${item.giftInfo.price}"
            }
        }

        /**
         * Prefers newResourceUrl over resourceUrl, and a newAnimType of 0 falls back to animType.
         * For example, a newAnimType of 0 with an animType of 2 resolves type 2.
         */
        private fun bindPreview(isSelected: Boolean, gift: GiftInfo) {
            val resourceUrl = gift.newResourceUrl ?: gift.resourceUrl
            if (isSelected && resourceUrl.isNotEmpty()) {
                // The icon is made invisible rather than gone, so it keeps its space while the
                // preview plays over it.
                binding.icon.setInvisible()
                val animType = EffectAnimType.fromType(
                    if (gift.newAnimType == 0) {
                        gift.animType
                    } else {
                        gift.newAnimType
                    }
                )
                binding.giftPreview.setURL(resourceUrl, animType, config = effectConfig)
                binding.giftPreview.setViewConfig(object : GiftPreview.PlayCallback{
                    override fun shouldPlay(): Boolean {
                        return true
                    }

                    // Once playback ends, the static icon is shown again and the preview container
                    // is hidden.
                    override fun onPlayEnd() {
                        binding.icon.setVisible()
                        binding.giftPreviewContainer.setGone()
                    }

                    override fun onPlayStart() {
                        super.onPlayStart()
                    }
                })
                binding.giftPreviewContainer.setVisible()
            } else {
                // Releases the preview when the item is unselected or has no resource URL, so a
                // recycled cell does not keep its previous animation.
                binding.giftPreview.releaseViews()
                binding.giftPreviewContainer.setGone()
                binding.icon.setVisible()
            }

            // The lock overlay needs the gift to be both upgradable and locked, whatever the
            // selection state.
            val isUpgradeableLocked = gift.isUpgradableGift && gift.isLockedGift
            binding.viewUpgradeableLock.setVisibleIf(isUpgradeableLocked)
        }

        /**
         * A selected name scrolls as a marquee, and an unselected name is cut with an end
         * ellipsis.
         */
        private fun bindSelection(binding: NormalGiftItemBinding, select: Boolean, gift: GiftInfo) {
            binding.root.isSelected = true
            binding.ivSelected.setVisibleIf(select)
            binding.clContent.isSelected = select
            if (select) {
                binding.name.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.name.setMarqueeEnable(true)
            } else {
                binding.name.ellipsize = TextUtils.TruncateAt.END
                binding.name.setMarqueeEnable(false)
            }
            bindPreview(select, gift)
        }

        /**
         * Updates only this cell's look, then reports the gift to the listener.
         */
        private fun selectGift(binding: NormalGiftItemBinding, item: RoomFlowStateInfo) {
            bindSelection(binding, true, item.giftInfo)
            giftSelectedListener.onGiftSelected(item.giftInfo)
        }

        fun startScaleAnim() {
            // Releases first, so repeated calls from bind, attach and shown never stack animators
            // or ticks.
            releaseAnim()
            if (currentItem?.isSelected == false) {
                return
            }

            // A null currentItem also ends here, so only a selected, bound item pulses between
            // scales of 0.85 and 1.15.
            val item = currentItem ?: return
            scaleAnimator = GiftIconAnimator(WeakReference(binding.icon), 0.85f, 1.15f)
            scaleAnimator!!.start()

            if (item.giftInfo.getFreeGiftStatus().first == FreeGiftStatus.UN_READY) {
                // Each tick rewrites the price text and keeps repeating only while the gift is
                // free and still UN_READY.
                postRepeatCheck(binding.price) {
                    bindPriceText(binding.price, item)
                    item.giftInfo.isFreeGift && item.giftInfo.getFreeGiftStatus().first == FreeGiftStatus.UN_READY
                }
            }
        }

        fun releaseAnim() {
            scaleAnimator?.stop()
            scaleAnimator = null

            removeAnimCallbacks(binding.price)
        }

        /**
         * Clearing the reference and the condition makes any tick that has already started return
         * without reposting.
         */
        private fun removeAnimCallbacks(view: View) {
            animRunnable.viewRef = null
            animRunnable.condition = null
            view.removeCallbacks(animRunnable)
        }

        /**
         * Removes the pending tick before posting, so at most one check is queued, one second
         * later.
         */
        private fun postRepeatCheck(view: View, check: () -> Boolean) {
            animRunnable.viewRef = WeakReference<View>(view)
            animRunnable.condition = check
            view.removeCallbacks(animRunnable)
            view.postDelayed(animRunnable, 1000)
        }

        private fun startComboTimer(gift: RoomFlowStateInfo, needDuration: Long) {
            binding.sendGiftComboView.setOnSendGiftComboListener(sendGiftComboListener)
            // needDuration is the remaining time of the 3000 ms window worked out in bind.
            binding.sendGiftComboView.show(gift.comboCount, needDuration)
            binding.comboMask.setVisible()
            binding.sendGiftComboView.tag = ResourceUtils.getString(com.lanlatix.weparty.R.string.tag_gift_combo_btn)
            GuideManager.activeGuide("gift_guide_combo_start")
        }

        /**
         * Drops the listener and the tag along with hiding the views, so a hidden combo view keeps
         * neither.
         */
        private fun clearViews() {
            binding.sendGiftComboView.tag = null
            binding.sendGiftComboView.setOnSendGiftComboListener(null)
            binding.sendGiftComboView.setGone()
            binding.comboMask.setGone()
        }
    }

    /**
     * Repeats every 1000 ms while its view is still referenced and attached and the condition
     * returns true. It stops when any of these fails, including when the condition is null.
     */
    class ViewCheckRunnable : Runnable {

        var viewRef: WeakReference<View>? = null

        var condition: (() -> Boolean)? = null

        override fun run() {
            val view = viewRef?.get() ?: return
            if (!view.isAttachedToWindow) {
                return
            }
            if (condition?.invoke() == true) {
                view.removeCallbacks(this)
                view.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup): ViewHolder {
        // Passes false because the list attaches the item view itself.
        val binding = NormalGiftItemBinding.inflate(inflater, container, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RoomFlowStateInfo) {
        holder.bind(item)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Restarts the pulse and the countdown that were stopped when the view was detached.
        holder.startScaleAnim()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the animator and the pending tick while the view is off screen.
        holder.releaseAnim()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stops them before the holder is reused for another item.
        holder.releaseAnim()
    }

    override fun onViewShown(holder: ViewHolder) {
        super.onViewShown(holder)
        // Starts the animation again when the cell is reported as shown.
        holder.startScaleAnim()
    }
}
