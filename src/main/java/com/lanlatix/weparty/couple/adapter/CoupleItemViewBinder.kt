/*
 * Fills one list row with the profile owner and, if there is one, their couple partner.
 * onCreateViewHolder inflates CoupleItemBinding and onBindViewHolder passes each item to
 * ViewHolder.update, which does all the binding. update reads the owner's name, avatar and room
 * status through FriendActionListener callbacks, then takes a no-partner branch or a partner
 * branch. Next it sets click handlers, picks between two grade image views based on LoveHouseType,
 * and sends background taps to the preview listener.
 */
package com.lanlatix.weparty.couple.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import app.ui.utils.getBaseActivity
import app.ui.utils.invisible
import app.ui.utils.visible
import couple.binding.CoupleItemBinding
import couple.listener.CouplePreviewListener
import couple.listener.FriendActionListener
import convert.CoupleStyleHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.frame.ext.ellipsize
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.data.CoupleItem
import com.lanlatix.weparty.couple.data.LoveHouseType
import com.lanlatix.weparty.couple.util.CoupleLevelUtils
import com.lanlatix.weparty.module.profile.ProfileModule
import com.opensource.svgaplayer.WenextSvgaView
import com.lanlatix.weparty.couple.R as CoupleR

/**
 * The fragment is only checked before an SVGA animation starts; listener supplies the owner's
 * data, the self check and the add-couple action.
 */
class CoupleItemViewBinder(
    private val fragment: BaseFragment,
    private val listener: FriendActionListener,
    private val onProfileSupportersClickListener: CouplePreviewListener
) :
    MultiTypeBinder<CoupleItem, CoupleItemViewBinder.ViewHolder>() {
    /**
     * Used as the ellipsize limit for both the owner's and the partner's names, so changing it
     * affects both labels.
     */
    private val maxItems = 8
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = CoupleItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * All work is done in the holder, so a recycled holder is fully rebound from the new item each
     * time.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CoupleItem) {
        holder.update(item)
    }

    inner class ViewHolder(
        binding: CoupleItemBinding
    ) : BaseViewHolder<CoupleItemBinding>(binding) {
        /**
         * Each branch sets visibility, layout bias and text explicitly, so values left over from a
         * recycled row are overwritten on every bind.
         */
        @SuppressLint("SetTextI18n")
        fun update(item: CoupleItem) {
            // The room-status lookup is nested inside the user-info callback, so it starts only
            // after user info has been delivered; a null user clears the avatar URL and name.
            listener.getUserInfo(item.uid) {
                binding.myAvatar.setImageUrl(it?.url)
                binding.tvMyName.text = it?.name?.ellipsize(maxItems)
                // A status of 0 hides the online wave, and any other value shows the animated wave
                // drawable.
                listener.getUserInRoomStatus(item.uid) { status ->
                    if (status == 0L) {
                        binding.ivOnlineWave.visibility = View.GONE
                    } else {
                        binding.ivOnlineWave.visibility = View.VISIBLE
                        binding.ivOnlineWave.setActualImageResource(R.drawable.common_online_wave)
                    }
                }
            }
            val coupleUserInfo = item.coupleUserInfo
            // With no partner the avatar image depends on who is viewing: an add avatar when the
            // viewer is the owner, an empty avatar otherwise.
            if (coupleUserInfo == null) {
                binding.tvCoupleName.text = ResourceUtils.getString(R.string.common_none)
                if (listener.isUserSelf()) {
                    binding.coupleAvatar.setActualImageResource(CoupleR.drawable.couple_add_avatar)
                } else {
                    binding.coupleAvatar.setActualImageResource(CoupleR.drawable.couple_empty_avatar)
                }
                binding.intimacyExp.visibility = View.GONE
                binding.cpShowcase.visibility = View.GONE
                // A bias of 0.5 centres the owner's avatar while the partner frame is hidden; the
                // partner branch uses 0.35 to shift it left and make room.
                binding.myAvatar.updateLayoutParams<ConstraintLayout.LayoutParams> { horizontalBias = .5f }
                binding.tvTime.invisible()
                binding.coupleAvatarFrame.invisible()
            } else {
                binding.myAvatar.updateLayoutParams<ConstraintLayout.LayoutParams> { horizontalBias = .35f }
                binding.coupleAvatarFrame.visible()
                binding.tvCoupleName.text = coupleUserInfo.name.ellipsize(maxItems)
                binding.coupleAvatar.setImageUrl(coupleUserInfo.avatar)
                binding.tvTime.visible()
                // 情侣日期 情侣天数
                binding.tvTime.text =  ResourceUtils.getString(
                    CoupleR.string.couple_date_duration,
                    TimeUtils.formatDate(coupleUserInfo.createTime)
                ) + " " + ResourceUtils.getString(
                    R.string.commonui_days,
                    TimeUtils.millisToDays(
                        System.currentTimeMillis() - coupleUserInfo.createTime
                    )
                )
                // The partner's wave depends only on whether marryRoomId is set, not on an
                // asynchronous status lookup like the owner's.
                if (coupleUserInfo.marryRoomId == null) {
                    binding.ivCoupleOnlineWave.visibility = View.GONE
                } else {
                    binding.ivCoupleOnlineWave.visibility = View.VISIBLE
                    binding.ivCoupleOnlineWave.setActualImageResource(R.drawable.common_online_wave)
                }
                // Intimacy level and experience are shown only when the viewer is the owner or the
                // partner is the current user.
                if (listener.isUserSelf() || coupleUserInfo.uid == ProfileModule.getCurrentUid()) {
                    binding.intimacyExp.visibility = View.VISIBLE
                    binding.intimacyExp.setHeartIcon(CoupleR.drawable.couple_exp_heart_yellow)
                    binding.intimacyExp.setTextColor(ResourceUtils.getColor(R.color.color_FFFFFD00))
                    binding.intimacyExp.setBackgroundResId(CoupleR.drawable.couple_exp_bg)
                    binding.intimacyExp.updateLevelExp(coupleUserInfo.level, coupleUserInfo.exp)
                } else {
                    binding.intimacyExp.visibility = View.GONE
                }
                binding.cpShowcase.visibility = View.VISIBLE
                // The background is rebuilt on each bind with a fill colour chosen by the couple
                // level and 16dp corners, so the colour follows the level.
                binding.cpShowcase.background = DrawableBuilder()
                    .rectangle()
                    .solidColor(ResourceUtils.getColor(CoupleLevelUtils.getLevelBackground(coupleUserInfo.level)))
                    .cornerRadius(ScreenUtils.dp2px(16f))
                    .build()
                binding.cpShowcase.setTextColor(
                    ResourceUtils.getColor(CoupleLevelUtils.getLevelTextColor(coupleUserInfo.level))
                )
            }

            // The owner viewing their own empty row gets the add-couple action; any row with a
            // partner opens the partner's profile and gets a showcase tap.
            if (listener.isUserSelf() && coupleUserInfo == null) {
                binding.coupleAvatar.setOnClickListener {
                    listener.onAddCoupleClick()
                }
            } else if (coupleUserInfo != null) {
                binding.coupleAvatar.setOnClickListener {
                    // If no activity can be found from the row's root view, the tap is ignored.
                    val activity = binding.root.getBaseActivity() ?: return@setOnClickListener
                    Router.build(activity, "/userProfile")
                        .withLong("extra_uid", coupleUserInfo.uid)
                        .start()
                }

                binding.cpShowcase.setOnClickListener {
                    val activity = binding.root.getBaseActivity() as? FragmentActivity ?: return@setOnClickListener
                    // The dialog receives the couple level, the partner's uid and the owner's uid;
                    // if the router returns no fragment, nothing is shown.
                    val coupleShowcaseDlg = (Router.getFragment("/couple_showcase") as BaseDialogFragment?)?.apply {
                        val bundle = Bundle().apply {
                            putInt("extra_cp_level", coupleUserInfo.level)
                            putLong("extra_cp_uid", coupleUserInfo.uid)
                            putLong("extra_uid", item.uid)
                        }
                        arguments = bundle
                    } ?: return@setOnClickListener
                    coupleShowcaseDlg.show(activity.supportFragmentManager)
                }
            }

            //情侣柜设置
            CoupleStyleHelper.bindStyle(coupleUserInfo, binding.ivBg, binding.svgaBg)
            //情侣勋章
            if (coupleUserInfo != null && LoveHouseType.isLoveHouse(coupleUserInfo.status)) {
                //进了爱情小屋
                binding.ivGrade.visibility = View.INVISIBLE
                // In the love-house state the top grade view holds the level badge, and the ring
                // animation loads only when the ring goods info has a resource URL.
                binding.ivGradeTop.visibility = View.VISIBLE
                val coupleLevel: Int = coupleUserInfo.level
                CoupleStyleHelper.loadGrade(coupleLevel, binding.ivGradeTop)
                val url: String? = coupleUserInfo.ringGoodsInfo?.resUrl
                if (url != null) {
                    val imageView: WenextSvgaView = binding.ivGradeSvga
                    applySvgUrl(fragment, url, imageView)
                }
            } else {
                binding.ivGrade.visibility = View.VISIBLE
                binding.ivGradeTop.visibility = View.INVISIBLE
                // Rows without a partner load the grade for level 0.
                val coupleLevel = coupleUserInfo?.level ?: 0
                CoupleStyleHelper.loadGrade(coupleLevel, binding.ivGrade)
            }
            // Reports the owner's uid and whether a partner exists, so the receiver can tell
            // filled rows from empty ones.
            binding.clBg.setOnClickListener {
                onProfileSupportersClickListener.onClickCouplePreview(
                    item.uid,
                    coupleUserInfo != null
                )
            }
        }
    }

    /**
     * Shows and loads the animation only while the fragment is alive; otherwise the view's
     * visibility and content are left unchanged.
     */
    private fun applySvgUrl(fragment: BaseFragment, url: String, imageView: WenextSvgaView) {
        if (fragment.isAlive()) {
            imageView.visible()
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setUrl(url)
        }
    }

}
