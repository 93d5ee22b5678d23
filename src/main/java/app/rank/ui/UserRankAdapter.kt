/*
 * Binds one ranked user row per RoomRankItem. The generic BaseViewHolder holds the inflated row
 * binding, and onBindViewHolder copies rank, avatar, name, coins, gender icon, level, VIP and SVIP
 * labels, flag and official badge into it. Tapping the avatar routes to the profile screen with
 * the user's uid.
 */
package app.rank.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.rank.data.RoomRankItem
import app.room.binding.RoomRankItemBinding
import app.ui.utils.getBaseActivity
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * 排行榜-用户列表的adapter
 */
class UserRankAdapter : MultiTypeBinder<RoomRankItem, BaseViewHolder<RoomRankItemBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RoomRankItemBinding> {
        val binding = RoomRankItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    /**
     * Every field is written on each bind, so recycled rows keep nothing from a previous user.
     * Here item and userInfo are non-null, and the VIP and SVIP labels are each set from their own
     * level.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<RoomRankItemBinding>, item: RoomRankItem) {
        val userInfo = item.userInfo
        holder.binding.rankNumTv.text = item.rank.toString()
        holder.binding.avatarIv.setImageUrl(userInfo.url)
        holder.binding.nameTv.text = userInfo.name
        holder.binding.coinsTv.text = item.coins.toString()
        holder.binding.avatarIv.setOnClickListener {
            openUserProfile(userInfo, it)
        }
        // Any gender value other than the female one, including unknown values, gets the male
        // icon.
        holder.binding.sex.setImageResource(
            if (userInfo.gender == Gender.FEMALE.gender) R.drawable.common_gender_female_pink_16_ic
            else R.drawable.common_gender_male_blue_16_ic
        )

        holder.binding.vVipLevel.setVipLabel(userInfo.vipLevel)
        // Hidden when flag is null or empty; the value is still passed to setImageUrl either way.
        holder.binding.ivFlag.setVisibleIf(!userInfo.flag.isNullOrEmpty())
        holder.binding.ivFlag.setImageUrl(userInfo.flag)
        holder.binding.levelView.setLevel(userInfo.level)
        holder.binding.vSVipLevel.setSVipLabel(userInfo.sVipLevel)
        holder.binding.ivOfficial.isVisible = userInfo.isOfficial
    }

    /**
     * No uid check is made here, so any uid, including 0, is passed to the router.
     */
    private fun openUserProfile(userInfo: UserInfo, view: View) {
        val baseActivity = view.getBaseActivity() ?: return
        Router.build(baseActivity, "/userProfile")
            .putExtra("extra_uid", userInfo.uid)
            .start()
    }
}
