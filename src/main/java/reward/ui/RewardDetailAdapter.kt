package reward.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.url.UrlConfig
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.operation.activity.ProductTypeConstant
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.module.preview.PreviewDialogBuilder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.operation.R
import databinding.RewardDetailBinding
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import app.ui.utils.setVisible

/**
 * Renders each RewardDetailData as one row of a multi-type list: onCreateViewHolder inflates
 * RewardDetailBinding into a RewardViewHolder, and onBindViewHolder passes the item to
 * RewardViewHolder.bind, which picks the row's layout and click action from the reward type.
 */
class RewardDetailAdapter : MultiTypeBinder<RewardDetailData, RewardDetailAdapter.RewardViewHolder>() {

    companion object {
    }

    /**
     * Wraps one inflated row. bind configures the views. Each click handler first gets the hosting
     * base activity from the row's root view and does nothing when none is found.
     */
    inner class RewardViewHolder(binding: RewardDetailBinding) :
        BaseViewHolder<RewardDetailBinding>(binding) {
        /**
         * Holders are reused for different items, so bind first puts the row back to a neutral
         * state and then turns on only what the item's type needs.
         */
        fun bind(rewardItem: RewardDetailData) {
            with(binding) {
                // Reset optional views; each reward type shows its own below.
                clRewardCount.setGone()
                ivPreview.setGone()
                ivAvatar.setGone()
                tvNum.setGone()
                // Gift, EXP and unknown types set no listener of their own, so clearing it here
                // stops a reused row from keeping the previous item's click action.
                root.setOnClickListener(null)

                nivReward.setImageUrl(rewardItem.rewardResourceUrl)
                tvName.text = rewardItem.getRewardName()

                // A value that doesn't parse as an integer gives null, which matches no branch and
                // falls to the empty else. Such a row shows only the image and name, with no count
                // and no click action.
                val productType = rewardItem.rewardResourceType.toIntOrNull()
                when (productType) {
                    // Gift and EXP rows only show the count text in tvNum and take no click.
                    ProductTypeConstant.Gift.type -> {
                        tvNum.setVisible()
                        tvNum.text = rewardItem.getCountDesc()
                    }

                    ProductTypeConstant.EXP.type -> {
                        tvNum.setVisible()
                        tvNum.text = rewardItem.getCountDesc()
                    }

                    // SVIP formats rewardNum into a string resource instead of using getCountDesc.
                    // The whole row opens the SVIP web page.
                    ProductTypeConstant.SVIP.type -> {
                        clRewardCount.setVisible()
                        tvDesc.text =
                            ResourceUtils.getString(R.string.operation_first_recharge_point, rewardItem.rewardNum)
                        ivPreview.setVisible()
                        ivPreview.setImageResource(R.drawable.operation_first_recharge_jump_ic)
                        root.setOnClickListener {
                            onSvipClick(it)
                        }
                    }

                    // All six VIP levels share this branch. The item goes to onVipClick so the
                    // opened page can be tied to the item's level.
                    ProductTypeConstant.VIP1.type, ProductTypeConstant.VIP2.type, ProductTypeConstant.VIP3.type,
                    ProductTypeConstant.VIP4.type, ProductTypeConstant.VIP5.type, ProductTypeConstant.VIP6.type -> {
                        clRewardCount.setVisible()
                        tvDesc.text = rewardItem.getCountDesc()
                        ivPreview.setVisible()
                        ivPreview.setImageResource(R.drawable.operation_first_recharge_jump_ic)
                        root.setOnClickListener {
                            onVipClick(it, rewardItem)
                        }
                    }

                    // Car, avatar frame and theme rows use the preview icon, while SVIP and VIP
                    // rows use the jump icon.
                    ProductTypeConstant.Car.type -> {
                        clRewardCount.setVisible()
                        tvDesc.text = rewardItem.getCountDesc()
                        ivPreview.setVisible()
                        ivPreview.setImageResource(R.drawable.operation_first_recharge_preview_ic)
                        root.setOnClickListener { onCarPreviewClick(it, rewardItem) }
                    }

                    ProductTypeConstant.AvatarFrame.type -> {
                        clRewardCount.setVisible()
                        tvDesc.text = rewardItem.getCountDesc()
                        ivPreview.setVisible()
                        ivPreview.setImageResource(R.drawable.operation_first_recharge_preview_ic)
                        ivAvatar.setVisible()
                        // The current user's avatar, if known, is loaded into ivAvatar so the
                        // frame can be seen around it. With no URL, no image is loaded here.
                        val avatar = ProfileModule.getSelfUserInfo()?.url
                        if (!avatar.isNullOrEmpty()) {
                            ivAvatar.setImageUrl(avatar)
                        }
                        root.setOnClickListener { onAvatarFramePreviewClick(it, rewardItem) }
                    }

                    ProductTypeConstant.Theme.type -> {
                        clRewardCount.setVisible()
                        tvDesc.text = rewardItem.getCountDesc()
                        ivPreview.setVisible()
                        ivPreview.setImageResource(R.drawable.operation_first_recharge_preview_ic)
                        root.setOnClickListener { onPreviewClick(it, rewardItem) }
                    }
                    else -> {

                    }
                }
            }
        }

        private fun onPreviewClick(view: View, rewardItem: RewardDetailData) {
            val context = binding.root.getBaseActivity() ?: return
            // Returns only when both URLs are empty. If either one is present the builder is used.
            if (rewardItem.rewardResourceUrl.isEmpty() && rewardItem.dynamicResourceUrl.isEmpty()) return
            // build() can return null, so startPreview is called only on a non-null result.
            val preview = PreviewDialogBuilder()
                .setProductType(rewardItem.rewardResourceType.toIntOrNull())
                .setResourceUrl(rewardItem.rewardResourceUrl)
                .setDynamicUrl(rewardItem.dynamicResourceUrl)
                .setAnimType(EffectAnimType.getTypeFromUrl(rewardItem.dynamicResourceUrl))
                .build()

            preview?.startPreview(context.supportFragmentManager)
        }

        private fun onVipClick(view: View, rewardItem: RewardDetailData) {
            val context = binding.root.getBaseActivity() ?: return
            // A type that doesn't parse is passed as 0. A level of 0 opens the plain VIP URL,
            // while a level of 3 opens the VIP URL with "?buyLevel=3" appended.
            val topIndex = ProductTypeConstant.getBuyLevel(rewardItem.rewardResourceType.toIntOrNull() ?: 0)

            Router.build(context, "/web/full_screen").withString(
                "extra_url",
                UrlConfig.instance.vipUrl + if (topIndex == 0) "" else "?buyLevel=$topIndex"
            ).start()
        }

        private fun onAvatarFramePreviewClick(view: View, rewardItem: RewardDetailData) {
            val context = binding.root.getBaseActivity() ?: return
            if (rewardItem.dynamicResourceUrl.isEmpty()) return
            val route = "/operation/frame_preview_dialog"
            // The router can return null for the route, and then no dialog is shown.
            val navigation = Router.getFragment(route) as BaseDialogFragment?
            navigation?.let {
                // The arguments are attached before show, so the dialog can read the URL under
                // "extra_dynamic_resource_url" when it is created.
                it.arguments = Bundle().apply {
                    putString("extra_dynamic_resource_url", rewardItem.dynamicResourceUrl)
                }
                it.show(context.supportFragmentManager, "FramePreviewDialog")
            }
        }

        private fun onCarPreviewClick(view: View, rewardItem: RewardDetailData) {
            val context = binding.root.getBaseActivity() ?: return
            if (rewardItem.dynamicResourceUrl.isEmpty()) return
            val route = "/car_review"
            val navigation = Router.getFragment(route) as BaseDialogFragment?
            navigation?.let {
                // Only dynamicResourceUrl is filled in, and every other StoreGoodsInfo field keeps
                // its default. The object is passed as a Parcelable under "extra_good_info".
                val info = StoreGoodsInfo(
                    dynamicResourceUrl = rewardItem.dynamicResourceUrl
                )
                it.arguments = Bundle().apply {
                    putParcelable("extra_good_info", info)
                }
                it.show(context.supportFragmentManager, "CarPreviewDialog")
            }
        }

        /**
         * Opens the SVIP page with no level parameter, whatever the item's count or type.
         */
        private fun onSvipClick(view: View) {
            val context = binding.root.getBaseActivity() ?: return
            Router.build(context, "/web/full_screen").withString(
                "extra_url",
                UrlConfig.instance.svipUrl
            ).start()
        }
    }

    /**
     * All per-item work happens in the holder's bind.
     */
    override fun onBindViewHolder(holder: RewardViewHolder, item: RewardDetailData) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RewardViewHolder {
        // attachToParent is false because the list attaches the row view to the parent itself.
        val binding = RewardDetailBinding.inflate(inflater, parent, false)
        return RewardViewHolder(binding)
    }
}
