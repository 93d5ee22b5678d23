/*
 * Binds a single level reward (gift) tile and opens a preview when the tile is tapped.
 * onBindViewHolder fills the icon, the optional day count, either the name or a computed count,
 * and a highlight animation for rewards waiting to be claimed. A tap goes through onItemClick,
 * which uses giftResourceType to choose a preview: the routed car dialog, the medal dialog, the
 * privilege dialog for types 40 to 49, or the generic reward dialog. Every preview needs the
 * hosting activity's supportFragmentManager, so each path stops quietly when the view has no base
 * activity.
 */
package com.lanlatix.weparty.level.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import level.binding.RewardListGiftItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.level.LevelMedalPreviewData
import com.lanlatix.weparty.level.LevelMedalPreviewDialog
import com.lanlatix.weparty.level.LevelRewardPreviewDialog
import com.lanlatix.weparty.level.LevelRewardPrivilegePreviewDialog
import com.lanlatix.weparty.module.level.data.GiftItemData
import com.lanlatix.weparty.module.level.data.LevelStatus
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import level.detail.LevelDisplayUtil
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import app.ui.utils.setVisible

class LevelGiftAdapter : MultiTypeBinder<GiftItemData, BaseViewHolder<RewardListGiftItemBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<RewardListGiftItemBinding> {
        val binding = RewardListGiftItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RewardListGiftItemBinding>, item: GiftItemData) {
        // A new listener is set on every bind so the click always sees the item now shown, even
        // when a recycled holder had an older item.
        holder.binding.root.setOnClickListener { onItemClick(item, holder, it) }
        holder.binding.giftIcon.setImageURI(item.giftImg)
        // The day label appears only for a positive expiry; zero or negative values hide it, so a
        // recycled row never keeps an old label.
        if (item.giftExpiredDay > 0) {
            holder.binding.giftCountText.setVisible()
            holder.binding.giftCountText.text = ResourceUtils.formatString(R.string.commonui_days, "${item.giftExpiredDay}")
        } else {
            holder.binding.giftCountText.setGone()
        }
        // A count label replaces the name when there is no name or the resource type is 0.
        if (item.giftName.isEmpty() || item.giftResourceType == 0) {
            // When giftCount is positive the shown count is the product, so giftNum 5 and
            // giftCount 3 give "15"; otherwise giftNum alone is formatted.
            holder.binding.giftNameText.text = if (item.giftCount > 0) {
                ResourceUtils.formatString(
                    R.string.commonui_count,
                    "${item.giftNum * item.giftCount}"
                )
            } else {
                ResourceUtils.formatString(R.string.commonui_count, "${item.giftNum}")
            }
        } else {
            holder.binding.giftNameText.text = item.giftName
        }
        // Only WAIT_GET rows get the looping highlight; every other status hides it.
        if (item.receiveStatus == LevelStatus.WAIT_GET) {
            holder.binding.receiveLightSvga.setVisible()
            holder.binding.receiveLightSvga.setAsset("level_reward_wait_receive_light.svga")
        } else {
            // Stopping before hiding keeps a recycled view from playing an animation that was
            // started for an earlier item.
            holder.binding.receiveLightSvga.stopAnimation()
            holder.binding.receiveLightSvga.setGone()
        }
    }


    private fun onItemClick(
        item: GiftItemData,
        holder: BaseViewHolder<RewardListGiftItemBinding>,
        view: View
    ) {
        // All previews are fragments shown through this activity's fragment manager, so a detached
        // view simply ignores the tap.
        val activity = view.getBaseActivity() ?: return
        when (item.giftResourceType) {
            4 -> {
                openCarPreview(holder, item)
            }

            20 -> {
                showMedalPreview(holder, item)
            }

            in 40..49 -> {
                // The pair returned here supplies the title as first and the sub-description as
                // second, keyed by resource type and reward level.
                val rewardDesc =
                    LevelDisplayUtil.getRewardTitleAndDesc(item.giftResourceType, item.giftRewardLevel)
                val fragmentManager = activity.supportFragmentManager
                val bundle = Bundle().apply {
                    putString("key_reward_desc", rewardDesc.first)
                    putString("key_reward_desc", rewardDesc.first)
                    putString("key_reward_img", item.giftDynamicSource)
                    putString("key_reward_sub_desc", rewardDesc.second)
                }
                // The dialog is built by reflection, so it needs a public no-argument constructor,
                // and it reads its content only from the arguments Bundle.
                LevelRewardPrivilegePreviewDialog::class.java.newInstance()
                    .apply { arguments = bundle }
                    .show(fragmentManager)
            }

            else -> {
                // Any type not matched above falls back to the generic preview, which gets the
                // name, the static image and the dynamic source.
                val fragmentManager = activity.supportFragmentManager
                val bundle = Bundle().apply {
                    putString("key_reward_name", item.giftName)
                    putString("key_reward_img", item.giftImg)
                    putString("key_reward_dynamic_source", item.giftDynamicSource)
                }
                LevelRewardPreviewDialog::class.java.newInstance()
                    .apply { arguments = bundle }
                    .show(fragmentManager)
            }
        }
    }

    /***
     * 显示勋章预览弹窗
     * @param holder 当前点击项的holder
     * @param data 当前点击数据
     */
    private fun showMedalPreview(holder: BaseViewHolder<RewardListGiftItemBinding>, data: GiftItemData) {
        val activity = holder.itemView.getBaseActivity() ?: return
        // The medal counts as obtained only when the status is ALREADY_GET; every other status
        // shows it as not yet obtained.
        val medal = LevelMedalPreviewData(
            level = data.giftRewardLevel,
            medalId = data.giftId,
            medalName = data.giftName,
            medalImg = data.giftImg,
            medalSvga = data.giftDynamicSource,
            obtain = data.receiveStatus == LevelStatus.ALREADY_GET
        )
        val currentList = kotlin.collections.listOf(medal)
        val fragmentManager = activity.supportFragmentManager
        LevelMedalPreviewDialog::class.java.newInstance()
            .apply { arguments = null }
            .apply {
                show(fragmentManager)
                // The list holds only the medal built from this same data, so the search always
                // finds index 0.
                var curPos = currentList.indexOfFirst { it.medalId == data.giftId }
                setMedals(currentList, curPos)
            }
    }

    /**打开座驾预览*/
    private fun openCarPreview(holder: BaseViewHolder<RewardListGiftItemBinding>, data: GiftItemData) {
        // Nothing is shown if there is no activity, or if the router returns null for the car
        // preview route.
        val activity = holder.itemView.getBaseActivity() ?: return
        (Router.navigate("/car_review") as BaseDialogFragment?)?.let {
            it.arguments = Bundle().apply {
                // Only the dynamic resource URL is filled in; every other StoreGoodsInfo field
                // keeps its default.
                putParcelable(
                    "extra_good_info",
                    StoreGoodsInfo(
                        dynamicResourceUrl = data.giftDynamicSource
                    )
                )
            }
            val fragmentManager = activity.supportFragmentManager
            it.show(fragmentManager, "CarPreviewDialog")
        }
    }

}
