/*
 * Shows a room member's avatar. Tapping it opens that user's profile. updateMemberAvatar fetches
 * the user's confirmed couple relation and avatar-frame decoration in the view lifecycle scope,
 * then passes both to bindAvatar. bindAvatar enlarges the avatar and shows the partner avatar and
 * ring only when a couple entry exists, and shows the frame only for a non-empty
 * AvatarFrameConfig.
 */
package com.lanlatix.weparty.room.member.component

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.couple.data.CoupleIntimacyInfo
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.IntimacyStatus
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import convert.CoupleStyleHelper
import app.room.binding.CoupleBinding
import decor.model.AvatarFrameConfig
import decor.model.DecorItem
import kotlinx.coroutines.launch
import app.network.response.BaseResponse
import platform.ApiResult
import app.ui.utils.dpToPx
import app.ui.utils.setVisible

/**
 * The profile route, the couple lookup and the frame lookup all use this uid.
 */
class AvatarComp(lifecycleOwner: LifecycleOwner, val uid: Long, val binding: CoupleBinding ) : ViewComponent(lifecycleOwner) {
    override fun onCreate() {
        super.onCreate()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.avatar.setOnClickListener {
            // No navigation happens while there is no host activity.
            hostActivity?.let { activity ->
                Router.build(activity, "/userProfile").putExtra("extra_uid", uid).start()
            }
        }
    }

    fun updateMemberAvatar(member: UserInfo) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The couple request and the frame request run one after the other.
            val result = CoupleModule.getIntimacyInfo(
                uid, CoupleType.Couple.type, IntimacyStatus.Confirmed.status)
            // A failed or non-Success result becomes null instead of throwing, so the avatar still
            // binds without couple data.
            val coupleIntimacyInfo = (result as? ApiResult.Success<BaseResponse<CoupleIntimacyInfo>>)?.data?.data

            // Only the first couple in the list is shown.
            val info = coupleIntimacyInfo?.couples?.firstOrNull()
            val config = ProfileModule.getUserConfig(uid, DecorType.AVATAR_FRAME, true)
            // Only the image url is taken from member. The decoration and couple data come from
            // uid.
            bindAvatar(member.url, (config as? ApiResult.Success<DecorItem>)?.data, info)
        }
    }

    fun bindAvatar(url: String?, decorItem: DecorItem?, info: CoupleUserInfo?) {
        // When info is null, the avatar sizes and the couple group are left unchanged.
        if (info != null) {
            binding.avatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = dpToPx(68)
                height = dpToPx(68)
            }
            binding.avatarFrame.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = dpToPx(68)
                height = dpToPx(68)
            }
            binding.groupCouple.setVisible()
            binding.coupleAvatar.setImageUrl(info.avatar)
            val level = info.level
            CoupleStyleHelper.loadGrade(level, binding.coupleRing)
            val ringGoodsInfo = info.ringGoodsInfo
            // The dynamic resource is preferred, with resUrl as the fallback. Both may be null.
            val model = ringGoodsInfo?.dynamicResourceUrl ?: info.ringGoodsInfo?.resUrl
            CoupleStyleHelper.loadRing(model, binding.coupleRing, binding.coupleRingSvga)
        }

        binding.avatar.setImageUrl(url)
        // The frame is hidden for a null item, any other DecorItem type, or an empty frame url.
        if (decorItem is AvatarFrameConfig && decorItem.url.isNotEmpty()) {
            binding.avatarFrame.visibility = View.VISIBLE
            binding.avatarFrame.updateFrame(decorItem)
        } else {
            binding.avatarFrame.visibility = View.GONE
        }
    }

}
