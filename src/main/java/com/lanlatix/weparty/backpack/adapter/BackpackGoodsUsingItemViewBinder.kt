/*
 * Binds one backpack goods item into a row of the using list. Regular goods get a use or remove
 * button and a remaining-time label. Privilege goods get a dimmed effect, an unlock label and a
 * button that names the VIP, SVIP or level activity. onCreateViewHolder saves the button's
 * starting text colors in a shared field, and applyItemStateViews uses that field to undo the
 * privilege color when a row is reused. The button, the bubble background and the effect view all
 * call back into BackpackGoodsListener; the previews open only when a FragmentManager was passed
 * in.
 */
package com.lanlatix.weparty.backpack.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.backpack.listener.BackpackGoodsListener
import app.backpack.item.BackpackGoodsItem
import app.backpack2.GoodsUsingItemBinding
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R as AppR
import com.lanlatix.weparty.backpack.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.module.good.setMsgBubbleBg
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.store.data.GoodUseStatus
import com.lanlatix.weparty.module.store.data.PrivilegeActivityType
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.toGoodInfo as backpackItemToGoodInfo

class BackpackGoodsUsingItemViewBinder(
    private val listener: BackpackGoodsListener,
    private val fragmentManager: FragmentManager?,
    private val activity: FragmentActivity
) : MultiTypeBinder<BackpackGoodsItem, BackpackGoodsUsingItemViewBinder.ViewHolder>() {

    /**
     * Stays null until the first row is inflated; after that it holds the layout's own tvUse
     * colors for every row the binder builds.
     */
    private var defaultUseTextColors: ColorStateList? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val viewBinding = GoodsUsingItemBinding.inflate(inflater, parent, false)
        // Only the first inflation writes this field, and no privilege color has been applied at
        // that point, so it keeps the unmodified colors.
        if (defaultUseTextColors == null) defaultUseTextColors = viewBinding.tvUse.textColors
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BackpackGoodsItem) {
        holder.update(item)
    }

    /**
     * Both branches set the same views: background, remaining-time and unlock visibility, effect
     * alpha, button drawable, text and color. A recycled row therefore keeps no styling from the
     * item it showed before.
     */
    private fun applyItemStateViews(
        item: BackpackGoodsItem,
        binding: GoodsUsingItemBinding,
        inUse: Boolean
    ) {
        if (!item.isPrivilegeItem) {
            binding.root.background = ResourceUtils.getDrawable(R.drawable.backpack_item_bg)
            binding.tvRemainTime.setVisible()
            binding.tvUnlock.setGone()
            binding.ivEffect.alpha = 1f
            binding.tvUse.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            defaultUseTextColors?.let { binding.tvUse.setTextColor(it) }

            // An item in use gets the light button labelled remove; any other regular item gets
            // the main-color button labelled use.
            if (inUse) {
                binding.clUse.setBackgroundResource(AppR.drawable.common_f5f7fa_radius_50_bg)
                binding.tvUse.text = ResourceUtils.getString(AppR.string.common_remove)
            } else {
                binding.clUse.setBackgroundResource(AppR.drawable.common_app_main_color_radius_50_bg)
                binding.tvUse.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvUse.text = ResourceUtils.getString(AppR.string.common_use)
            }
        } else {
            binding.root.background =
                ResourceUtils.getDrawable(R.drawable.backpack_privilege_goods_item_bg)
            binding.tvRemainTime.setGone()
            binding.tvUnlock.setVisible()
            binding.ivEffect.alpha = 0.5f
            binding.clUse.setBackgroundResource(R.drawable.backpack_privilege_btn_bg)
            binding.tvUse.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.backpack_privilege_go_ic,
                0
            )
            val activityType = item.goodsInfo.activityType
            // activityType is matched against the type values of PrivilegeActivityType; any other
            // value, including null, leaves the button text empty.
            val buttonText = when (activityType) {
                PrivilegeActivityType.VIP.type -> ResourceUtils.getString(AppR.string.commonui_vip)
                PrivilegeActivityType.SVIP.type -> ResourceUtils.getString(AppR.string.commonui_svip)
                PrivilegeActivityType.LEVEL.type -> ResourceUtils.getString(AppR.string.module_level)
                else -> ""
            }
            binding.tvUse.text = buttonText
            binding.tvUse.setTextColor(ResourceUtils.getColor(AppR.color.color_FF714004))
        }
    }

    inner class ViewHolder(binding: GoodsUsingItemBinding) :
        BaseViewHolder<GoodsUsingItemBinding>(binding) {

        /**
         * applyItemStateViews runs first, so tvUse already shows its final text when the preview
         * click handlers below read it.
         */
        fun update(item: BackpackGoodsItem) {
            val packageInfo = item.goodsInfo
            val isPrivilegeItem = item.isPrivilegeItem
            // The item counts as in use only when its status equals the IN_USE status value; inUse
            // then picks the button style and the preview labels.
            val inUse = packageInfo.status == GoodUseStatus.IN_USE.status
            applyItemStateViews(item, binding, inUse)
            binding.ivLevel.setVisibleIf(packageInfo.level > 0)
            binding.ivLevel.setAsset(getLevelSvgaPath(packageInfo.level))
            // A privilege row passes its activity type to the listener and does nothing when that
            // type is null; a regular row passes its goods info.
            binding.clUse.setOnClickListener {
                if (isPrivilegeItem) {
                    packageInfo.activityType?.let { listener.goMoreBtnClick(it) }
                } else {
                    listener.onUsingTabUseBtnClick(packageInfo)
                }
            }
            // The preview URL is loaded into the effect view with the binder's fragment manager,
            // which may be null.
            binding.ivEffect.setURL(
                packageInfo.previewUrl,
                fragmentManager = fragmentManager,
                config = EffectConfig(-1)
            )
            // Without a remaining time the remaining-time label is hidden
            if (packageInfo.expireTime <= 0L) {
                // For privilege items this label was already hidden; a positive expireTime below
                // only sets its text and does not make it visible again.
                binding.tvRemainTime.setGone()
            } else {
                // expireTime is in seconds
                val remainMillis = packageInfo.expireTime * 1000L
                // The time is shown in days only above one day. For example, 90000 seconds becomes
                // 90,000,000 ms, which exceeds 86,400,000, so the row shows commonui_days with
                // TimeUtils.getDays. Exactly 86400 seconds is not above the limit, so it goes to
                // TimeUtils.formatDuration.
                binding.tvRemainTime.text = if (remainMillis > 86400000L) {
                    ResourceUtils.getString(
                        AppR.string.commonui_days,
                        TimeUtils.getDays(remainMillis)
                    )
                } else {
                    TimeUtils.formatDuration(remainMillis)
                }
            }
            // Chat bubbles are drawn by setMsgBubbleBg on clBg. The effect view is made invisible
            // rather than gone, so it still keeps its space in the layout.
            if (packageInfo.goodsType == StoreGoodType.CHAT_BUBBLE.type) {
                binding.clBg.setVisible()
                binding.ivEffect.setInvisible()
                setMsgBubbleBg(binding.clBg, activity, packageInfo.url, 1f)
            } else {
                binding.clBg.setGone()
                binding.ivEffect.setVisible()
            }
            // Tapping the bubble opens the goods preview. The current button text goes into the
            // first text slot when the item is in use and into the second slot otherwise. Both
            // callbacks repeat the row button's action, and nothing happens without a fragment
            // manager.
            binding.clBg.setOnClickListener {
                fragmentManager?.let {
                    StoreModule.goodPreview(
                        packageInfo.backpackItemToGoodInfo(),
                        it,
                        if (inUse) binding.tvUse.text.toString() else null,
                        if (inUse) null else binding.tvUse.text.toString(),
                        {
                            if (isPrivilegeItem) {
                                packageInfo.activityType?.let { listener.goMoreBtnClick(it) }
                            } else {
                                listener.onUsingTabUseBtnClick(packageInfo)
                            }
                        },
                        {
                            if (isPrivilegeItem) {
                                packageInfo.activityType?.let { listener.goMoreBtnClick(it) }
                            } else {
                                listener.onUsingTabUseBtnClick(packageInfo)
                            }
                        }
                    )
                }
            }
            // Frames are shrunk to 90 percent of their size. Every other type is set back to full
            // scale because the holder may have shown a frame before.
            if (packageInfo.goodsType == StoreGoodType.FRAME.type) {
                binding.ivEffect.scaleX = 0.9f
                binding.ivEffect.scaleY = 0.9f
            } else {
                binding.ivEffect.scaleX = 1f
                binding.ivEffect.scaleY = 1f
            }
            // Tapping the effect opens the same preview, with the same labels and callbacks as the
            // bubble background.
            binding.ivEffect.setOnClickListener {
                fragmentManager?.let {
                    StoreModule.goodPreview(
                        packageInfo.backpackItemToGoodInfo(),
                        it,
                        if (inUse) binding.tvUse.text.toString() else null,
                        if (inUse) null else binding.tvUse.text.toString(),
                        {
                            if (isPrivilegeItem) {
                                packageInfo.activityType?.let { listener.goMoreBtnClick(it) }
                            } else {
                                listener.onUsingTabUseBtnClick(packageInfo)
                            }
                        },
                        {
                            if (isPrivilegeItem) {
                                packageInfo.activityType?.let { listener.goMoreBtnClick(it) }
                            } else {
                                listener.onUsingTabUseBtnClick(packageInfo)
                            }
                        }
                    )
                }
            }
        }
    }
}
