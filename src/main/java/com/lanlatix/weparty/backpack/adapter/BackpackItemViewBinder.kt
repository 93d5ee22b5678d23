/*
 * Binds backpack entries to rows of a multi-type list. onCreateViewHolder inflates the row
 * binding, and onBindViewHolder fills it from the entry's package info and wires the send and use
 * buttons to the listener. The holder's bind method uses the item, goods and intimacy types to set
 * the remaining-time label, level and privilege tags, count, effect preview, bubble background,
 * scale and button visibility. Tapping the preview or the bubble opens a store preview through the
 * optional fragment manager, reusing the row's button labels and the same listener callbacks.
 */
package com.lanlatix.weparty.backpack.adapter

import app.backpack2.BackpackItemBinding
import app.backpack.item.BackpackItem as FragmentStateKt
import app.backpack.listener.BackpackItemListener
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.module.backpack.PackageItemType
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.good.setMsgBubbleBg
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.profile.data.SVIPLevel
import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.store.data.GoodIntimacyType
import com.lanlatix.weparty.module.store.data.PrivilegeActivityType
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.toGoodInfo as packageInfoToGoodInfo
import syvitix.svipLabelResId
import syvitix.vipMedalResId

/**
 * fragmentManager may be null; in that case previews still load through setURL, but tapping a row
 * opens no store preview.
 */
class BackpackItemViewBinder(
    private val listener: BackpackItemListener,
    private val fragmentManager: FragmentManager?,
    private val activity: FragmentActivity
) : MultiTypeBinder<FragmentStateKt, BackpackItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(BackpackItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Click listeners are reassigned on every bind, so a recycled row always reports the entry it
     * currently shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: FragmentStateKt) {
        holder.bind(item.packageInfo)
        holder.binding.btnSend.setOnClickListener { listener.onSendClick(item.packageInfo) }
        holder.binding.btnUse.setOnClickListener { listener.onUseClick(item.packageInfo) }
    }

    inner class ViewHolder(
        binding: BackpackItemBinding
    ) : BaseViewHolder<BackpackItemBinding>(binding) {

        fun bind(packageInfo: UserPackageInfo) {
            val itemType = PackageItemType.findByType(packageInfo.type)
            val goodsType = StoreGoodType.fromType(packageInfo.goodsType)
            val intimacyType = GoodIntimacyType.fromType(packageInfo.intimacyType)
            // Branch order matters. A ring with couple intimacy is matched first, so it hides the
            // time label even if its item type is EXP.
            when {
                goodsType == StoreGoodType.RING && intimacyType == GoodIntimacyType.Couple -> {
                    binding.tvRemainTime.setInvisible()
                }
                itemType == PackageItemType.GIFT -> {
                    binding.tvRemainTime.setInvisible()
                }
                // The clock drawable is cleared here because a recycled row may still carry the
                // one set by the else branch.
                itemType == PackageItemType.EXP -> {
                    binding.tvRemainTime.setVisible()
                    binding.tvRemainTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.tvRemainTime.text =
                        ResourceUtils.getString(R.string.commonui_count, packageInfo.value.toString())
                }
                else -> {
                    binding.tvRemainTime.setVisible()
                    binding.tvRemainTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.common_clock_grey_30_ic,
                        0,
                        0,
                        0
                    )
                    binding.tvRemainTime.text = ResourceUtils.getString(
                        R.string.commonui_days,
                        TimeUtils.toDays(packageInfo.value * 1000L)
                    )
                }
            }
            // The level asset is set even when the level is zero or below; the view is only hidden
            // in that case.
            binding.ivLevel.setVisibleIf(packageInfo.level > 0)
            binding.ivLevel.setAsset(getLevelSvgaPath(packageInfo.level))
            // The tag group is shown first and hidden again only in the else branch. A null
            // activityLevel falls back to 0.
            binding.tagGroup.setVisible()
            when (packageInfo.activityType) {
                PrivilegeActivityType.VIP.type -> {
                    binding.tagIc.setVisible()
                    binding.levelTagIc.setGone()
                    // A null medal resource becomes 0, which clears the image instead of keeping a
                    // stale one.
                    binding.tagIc.setImageResource(vipMedalResId(packageInfo.activityLevel) ?: 0)
                }
                PrivilegeActivityType.SVIP.type -> {
                    binding.tagIc.setVisible()
                    binding.levelTagIc.setGone()
                    binding.tagIc.setImageResource(svipLabelResId(SVIPLevel.fromType(packageInfo.activityLevel ?: 0)) ?: 0)
                }
                PrivilegeActivityType.LEVEL.type -> {
                    binding.tagIc.setGone()
                    binding.levelTagIc.setVisible()
                    binding.levelTagIc.setLevelLater(packageInfo.activityLevel ?: 0)
                }
                else -> {
                    binding.tagGroup.setGone()
                }
            }
            binding.tvNum.text = "x${packageInfo.num}"
            // Every branch passes EffectConfig(-1) except the else branch for item types 3 and 12,
            // which call setURL without a config.
            when(packageInfo.goodsType) {
                StoreGoodType.ENTRY_EFFECTS.type -> {
                    binding.ivEffect.setURL(
                        previewUrl = packageInfo.img, fragmentManager = fragmentManager,
                        config = EffectConfig(-1)
                    )
                }

                StoreGoodType.FRAME.type -> {
                    binding.ivEffect.setURL(
                        packageInfo.img, fragmentManager = fragmentManager,
                        config = EffectConfig(-1)
                    )
                }
                StoreGoodType.MOMENT_BACKGROUND.type, StoreGoodType.THEME.type,
                StoreGoodType.INFORMATION_CARD.type, StoreGoodType.HOME_DYNAMIC.type, StoreGoodType.RING.type -> {
                    binding.ivEffect.setURL(
                        packageInfo.img, fragmentManager = fragmentManager,
                        config = EffectConfig(-1)
                    )
                }
                else -> {
                    if (packageInfo.type == 3 || packageInfo.type == 12) {
                        binding.ivEffect.setURL(
                            packageInfo.img,
                            fragmentManager = fragmentManager
                        )
                    } else {
                        binding.ivEffect.setURL(packageInfo.img,
                            fragmentManager = fragmentManager, config = EffectConfig(-1))
                    }
                }
            }
            // Chat bubbles are drawn as a background on clBg. The effect view is made invisible
            // rather than gone, so it keeps its layout space. A null resourceEffect is passed as
            // an empty string.
            if(packageInfo.goodsType == StoreGoodType.CHAT_BUBBLE.type) {
                binding.clBg.setVisible()
                binding.ivEffect.setInvisible()
                setMsgBubbleBg(binding.clBg, activity, packageInfo.resourceEffect ?: "", 1f)
            } else {
                binding.clBg.setGone()
                binding.ivEffect.setVisible()
            }
            // Scale is reset to 1 for other goods because a recycled row may still hold the 0.9
            // frame scale.
            if (packageInfo.goodsType == StoreGoodType.FRAME.type) {
                // 头像框这里再缩小一点
                binding.ivEffect.scaleX = 0.9f
                binding.ivEffect.scaleY = 0.9f
            } else {
                binding.ivEffect.scaleX = 1f
                binding.ivEffect.scaleY = 1f
            }
            // Send is hidden for couple goods and shown otherwise; the letter-id check below can
            // hide it again.
            if(GoodIntimacyType.fromType(packageInfo.intimacyType) == GoodIntimacyType.Couple) {
                binding.btnSend.setGone()
            } else {
                binding.btnSend.setVisible()
            }
            // Gifts cannot be used, so the use button is hidden only for them.
            if (itemType == PackageItemType.GIFT) {
                binding.btnUse.setGone()
            } else {
                binding.btnUse.setVisible()
            }
            // This check must stay after the intimacy check above, or that check would make the
            // send button visible again for letter ids.
            if (itemType == PackageItemType.LETTER_ID) {
                binding.btnSend.setGone()
            }
            // Both the bubble background and the effect preview open the same store preview.
            binding.clBg.setOnClickListener {
                showPurchaseDialog(packageInfo, it)
            }
            binding.ivEffect.setOnClickListener {
                showPurchaseDialog(packageInfo, it)
            }

        }
        /**
         * Does nothing when fragmentManager is null. The send label is passed only while the send
         * button is visible, otherwise null, while the use label is always passed. The two
         * callbacks call the same listener methods as the row buttons.
         */
        private fun showPurchaseDialog(packageInfo: UserPackageInfo, view: View) {
            fragmentManager?.let {
                StoreModule.goodPreview(
                    packageInfo.packageInfoToGoodInfo(),
                    it,
                    if (binding.btnSend.isVisible) binding.btnSend.text.toString() else null,
                    binding.btnUse.text.toString(),
                    {listener.onSendClick(packageInfo)},
                    {listener.onUseClick(packageInfo)}
                )
            }
        }
    }

    companion object
}
