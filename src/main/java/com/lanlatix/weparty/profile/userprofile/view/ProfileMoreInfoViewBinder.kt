/*
 * Binds the family section of a profile, judging ownership by comparing the item's uid with
 * ProfileModule.getCurrentUid(). Without a family, the family view is hidden, and a join guide
 * leading to the family home page appears only on the viewer's own profile. With a family, the
 * family card is filled in. The card's avatar frame text effect comes from the member info for the
 * family's level, with the name cut to 10 characters. When no effect is configured, a fixed white,
 * semibold, 48px text effect is used instead.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.frame.util.setOnClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.family.view.FamilyInfoData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.AvatarFrame
import com.lanlatix.weparty.module.profile.decorate.data.EffectExtraConfig
import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig
import com.lanlatix.weparty.module.profile.decorate.data.SVGAFontWeight
import app.profile.binding.ProfileMoreInfoBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import app.photo.ProfileMoreInfoItem

class ProfileMoreInfoViewBinder : MultiTypeBinder<ProfileMoreInfoItem, BaseViewHolder<ProfileMoreInfoBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ProfileMoreInfoBinding> {
        val binding = ProfileMoreInfoBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ProfileMoreInfoBinding>,
        item: ProfileMoreInfoItem
    ) {
        val binding = holder.binding

        val userInfo = item.userInfo
        // 箭头
        binding.arrowIcon.setVisibleIf(userInfo.uid == ProfileModule.getCurrentUid())

        // Both branches set the visibility of both emptyGuide and familyInfoView, so a recycled
        // holder keeps nothing from the item it showed before.
        if (userInfo.familyInfo == null) {
            if (userInfo.uid == ProfileModule.getCurrentUid()) {
                binding.emptyGuide.root.setVisible()

                // The listener is only attached on the owner's branch. In the other branch the
                // guide is gone, so any listener left from an earlier bind cannot be tapped.
                binding.emptyGuide.joinButton.setOnClick {
                    Router.build(
                        holder.binding.root.context, "/family/home"
                    ).go()
                }
            } else {
                binding.emptyGuide.root.setGone()
            }
            binding.familyInfoView.setGone()
        } else {
            binding.emptyGuide.root.setGone()
            binding.familyInfoView.setVisible()
            val familyInfo = userInfo.familyInfo ?: return
            // May be null when the level has no member info, which also leaves avatarFrame null
            // below.
            val memberInfo = FamilyModule.getMemberInfo(familyInfo.familyLevel)
            //先找家族的，家族没有，拿默认的；家族姓名超10个字符需要截取
            var effectExtraConfig =
                memberInfo?.avatarFrame?.extraConfig?.effectExtraConfigs?.firstOrNull()?.copy(
                    value = JsonUtils.truncate(
                        familyInfo.name,
                        10
                    )
                )

            // Reached when the member info, its avatar frame, the extra config or the effect list
            // is missing, or when that list is empty. The name is truncated to 10 here as well, so
            // both paths show the same text.
            if (effectExtraConfig == null) {
                effectExtraConfig = EffectExtraConfig(
                    type = 1,
                    key = "text",
                    value = JsonUtils.truncate(familyInfo.name, 10),
                    sizePx = 48,
                    color = "#FFFFFFFF",
                    weight = SVGAFontWeight.SEMIBOLD.weight
                )
            }

            // Copies the family fields one to one. Only the avatar frame is rebuilt from the
            // level's member info.
            val familyInfoData = FamilyInfoData(
                id = familyInfo.id,
                uid = familyInfo.uid,
                coverUrl = familyInfo.coverUrl,
                name = familyInfo.name,
                memberNum = familyInfo.memberNum,
                memberNumLimit = familyInfo.memberNumLimit,
                tag = familyInfo.tag,
                familyLevel = familyInfo.familyLevel,
                rank = familyInfo.rank,
                avatarFrame = memberInfo?.avatarFrame?.let {
                    // Keeps the level frame's url and scale ratio but swaps its extra config for
                    // one that holds only the chosen effectExtraConfig.
                    AvatarFrame(
                        it.url,
                        it.scaleRatio,
                        GoodsExtraConfig(false, listOf(effectExtraConfig), 0, 0, null),
                        null,
                        0
                    )
                }
            )
            // Runs only when a family exists; the no-family branch never calls setData and only
            // hides this view.
            binding.familyInfoView.setData(familyInfoData)
        }
    }
}
