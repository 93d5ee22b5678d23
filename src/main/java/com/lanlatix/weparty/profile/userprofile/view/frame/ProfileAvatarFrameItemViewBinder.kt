/*
 * Binds one avatar-frame cell in a profile grid. The cell shows the frame's effect preview plus a
 * level-dependent animation, background and top-level tag. Tapping the preview opens a store
 * preview dialog. The dialog's button labels depend on the frame's usage status and on whether it
 * belongs to the signed-in user, and both buttons report back through the given listener.
 */
package com.lanlatix.weparty.profile.userprofile.view.frame

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.effect.EffectPreviewHelper.EffectLoader.load
import com.lanlatix.weparty.module.medal.data.LevelTag
import com.lanlatix.weparty.module.medal.data.getLevelBgRes
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.store.data.GoodUseStatus
import com.lanlatix.weparty.module.store.data.toGoodInfo
import app.profile.binding.AvatarFrameItemBinding
import app.photo.ProfileAvatarFrameItemData
import listener.GoodUseListener as GoodItemListener
import app.ui.utils.setInvisible
import app.ui.utils.setOnSafeClickListener
import app.ui.utils.setVisibleIf

class ProfileAvatarFrameItemViewBinder(
    private val userId: Long,
    private val avatarFrameItemListener: GoodItemListener,
    private val fragmentManager: FragmentManager?,
) : MultiTypeBinder<ProfileAvatarFrameItemData, BaseViewHolder<AvatarFrameItemBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolder<AvatarFrameItemBinding> {
        return BaseViewHolder(AvatarFrameItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<AvatarFrameItemBinding>,
        item: ProfileAvatarFrameItemData,
    ) {
        // Hidden on every bind, so a recycled holder starts without the icon.
        holder.binding.iconView.setInvisible()

        // Both flags also require the frame's uid to match the signed-in user, so frames shown for
        // another user get no button labels.
        val isUsing = item.frame.status == GoodUseStatus.IN_USE.status && item.frame.uid == ProfileModule.getCurrentUid()
        val isUsed = item.frame.status == GoodUseStatus.UN_UNS.status && item.frame.uid == ProfileModule.getCurrentUid()

        // When its flag is false, the label is null.
        val leftText = if (isUsing) ResourceUtils.getString(R.string.common_using) else null
        val rightText = if (isUsed) ResourceUtils.getString(R.string.common_use) else null

        holder.binding.effectView.apply {
            load(this, item.frame.previewUrl)

            // The preview is drawn at 90% of its laid-out size.
            scaleX = 0.9f
            scaleY = 0.9f
            setOnSafeClickListener {
                // Without a fragment manager the tap does nothing. Both dialog callbacks call
                // onUseBtnClick with the same frame, so the listener cannot tell which button was
                // pressed.
                this@ProfileAvatarFrameItemViewBinder.fragmentManager?.let { manager ->
                    StoreModule.goodPreview(
                        item.frame.toGoodInfo(),
                        manager,
                        leftText,
                        rightText,
                        { avatarFrameItemListener.onUseBtnClick(item.frame) },
                        { avatarFrameItemListener.onUseBtnClick(item.frame) },
                        false,
                    )
                }
            }
        }

        holder.binding.svgaView.apply {
            // The animation asset and the background resource below are both chosen from
            // frame.level.
            setAsset(getLevelSvgaPath(item.frame.level))
        }

        holder.binding.background.setBackgroundResource(getLevelBgRes(item.frame.level))

        // The tag appears only when the level equals LevelTag.SS.level.
        holder.binding.tagView.setVisibleIf(item.frame.level == LevelTag.SS.level)
    }

    companion object
}
