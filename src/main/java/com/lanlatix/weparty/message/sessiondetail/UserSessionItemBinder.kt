/*
 * Binds a user profile row. It fills avatar, name, gender and age, level, s-vip and badge views
 * from userInfo, or blanks them when userInfo is absent. It shows or hides the label strip and
 * marks the avatar as in a room when roomId is set. Three click targets route through the
 * companion helpers: the avatar mask and home icon open the room, and the row root opens the user
 * profile.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.im.session.ProfileMessageContent
import app.labels.UserLabel
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.tags.TagsLayout
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import message.ui.binding.ProfileItemBinding

class UserSessionItemBinder : MultiTypeBinder<ProfileMessageContent, BaseViewHolder<ProfileItemBinding>>() {

    companion object {
        /**
         * Opens the profile page for item.uid through the router. Does nothing if the row's root
         * can't provide a base activity.
         */
        private fun openUserProfile(holder: BaseViewHolder<ProfileItemBinding>, item: ProfileMessageContent, view: View) {
            val baseActivity = holder.binding.root.getBaseActivity() ?: return
            Router.createPostcard(baseActivity, "/userProfile").putExtra("extra_uid", item.uid).navigate()
        }

        /**
         * Opens the room with PROFILE as the join source. roomId must be non-null or the !!
         * throws; the bind keeps this by showing the avatar mask only when roomId is set.
         */
        private fun openRoom(holder: BaseViewHolder<ProfileItemBinding>, item: ProfileMessageContent, view: View) {
            val baseActivity = holder.binding.root.getBaseActivity() ?: return
            Router.createPostcard(baseActivity, "/room")
                .putObjectExtra("extra_enter_room_info", EnterRoomInfo(item.roomId!!, JoinRoomFrom.PROFILE.from))
                .navigate()
        }

        /**
         * Same navigation as openRoom, reached from the home icon, which is likewise visible only
         * when roomId is non-null.
         */
        private fun openRoomFromHome(holder: BaseViewHolder<ProfileItemBinding>, item: ProfileMessageContent, view: View) {
            val baseActivity = holder.binding.root.getBaseActivity() ?: return
            Router.createPostcard(baseActivity, "/room")
                .putObjectExtra("extra_enter_room_info", EnterRoomInfo(item.roomId!!, JoinRoomFrom.PROFILE.from))
                .navigate()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ProfileItemBinding>, item: ProfileMessageContent) {
        val userInfo = item.userInfo
        // Without userInfo, every profile view is reset: image and name cleared, level and s-vip
        // set to 0, and the gender, new, high-potential and merchant views hidden.
        if (userInfo != null) {
            // 头像
            holder.binding.avatarIc.setImageUrl(userInfo.url)

            // 用户名
            holder.binding.nameText.text = userInfo.name

            // 性别+年龄
            holder.binding.gender.apply {
                // Shown again here because the null branch hides it and the holder may be reused
                // for another user.
                setVisible()
                setGenderAge(userInfo)
            }

            // 等级
            holder.binding.levelView.setLevelLater(userInfo.level)

            // s-vip
            holder.binding.vipLevelView.setSVipLabel(userInfo.sVipLevel)

            // 新用户标签
            if (userInfo.showNewTag) {
                // Visibility is set in both cases so a reused holder doesn't keep the previous
                // user's badge.
                holder.binding.tvNew.visibility = View.VISIBLE
            } else {
                holder.binding.tvNew.visibility = View.GONE
            }

            // 商家标签
            if (userInfo.currencySeller) {
                holder.binding.tvMerchant.visibility = View.VISIBLE
            } else {
                holder.binding.tvMerchant.visibility = View.GONE
            }
        } else {
            // 头像
            holder.binding.avatarIc.setImageUrl(null)

            // 用户名
            holder.binding.nameText.text = null

            // 性别+年龄
            holder.binding.gender.setGone()

            // 等级
            holder.binding.levelView.setLevelLater(0)

            // s-vip
            holder.binding.vipLevelView.setSVipLabel(0)

            // 新用户标签
            holder.binding.tvNew.setGone()

            // 高潜力用户标签
            holder.binding.ivHighPotential.setGone()

            // 商业标签
            holder.binding.tvMerchant.setGone()
        }

        // 标签
        bindTags(holder.binding, item.tags)

        // 用户是否在房间
        if (item.roomId == null) {
            // No room: hide the mask, wave and home icon. Hidden views take no taps, so their room
            // listeners below can't fire.
            holder.binding.avatarMask.visibility = View.GONE
            holder.binding.roomWaveView.visibility = View.GONE
            holder.binding.ivHome.setGone()
        } else {
            holder.binding.avatarMask.visibility = View.VISIBLE
            holder.binding.roomWaveView.visibility = View.VISIBLE
            holder.binding.ivHome.setVisible()
        }

        // 点击头像，跳转进房
        holder.binding.avatarMask.setOnClickListener {
            // Set on every bind, replacing the listener from any earlier item bound to this
            // holder.
            openRoom(holder, item, it)
        }

        // 点击房间，跳转到房间
        holder.binding.ivHome.setOnClickListener {
            openRoomFromHome(holder, item, it)
        }

        // 个人信息区域，一律跳转个人主页
        holder.binding.root.setOnClickListener {
            // Taps on the avatar mask or home icon are handled by their own listeners; taps
            // elsewhere in the row reach this one.
            openUserProfile(holder, item, it)
        }
    }

    /**
     * An empty list hides the tag strip. Otherwise each label becomes a Tag of id, icon and name,
     * kept in list order.
     */
    fun bindTags(binding: ProfileItemBinding, tags: List<UserLabel>) {
        if (tags.isEmpty()) {
            binding.tagsLayout.visibility = View.GONE
        } else {
            binding.tagsLayout.visibility = View.VISIBLE
            binding.tagsLayout.setTags(tags.map { TagsLayout.Tag(it.labelId, it.icon, it.labelName) })
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ProfileItemBinding> =
        BaseViewHolder(ProfileItemBinding.inflate(inflater, parent, false))
}
