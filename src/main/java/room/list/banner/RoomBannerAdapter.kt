/*
 * Binds room-list banner entries into AvatarBannerBinding views. Normal entries show a fixed
 * rank-entry icon and hide the avatar group. Every other type shows the avatar group with the
 * entry's user image.
 */
package room.list.banner

import bannerdata.RoomFlowStateInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.AvatarBannerBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import banner.BannerAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.data.RoomListBannerType

class RoomBannerAdapter : BannerAdapter<RoomFlowStateInfo, BaseViewHolder<AvatarBannerBinding>>(emptyList()) {

    /**
     * Inflates with the parent's context and layout params but does not attach the view to the
     * parent.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AvatarBannerBinding> {
        val binding = AvatarBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(binding)
    }

    override fun bindViewHolder(
        holder: BaseViewHolder<AvatarBannerBinding>, data: RoomFlowStateInfo, position: Int, count: Int) {
        // Each branch sets both visibilities because holders are reused, so a view left visible by
        // a previous entry type would otherwise stay shown.
        when (data.type) {
            RoomListBannerType.Normal -> {
                holder.binding.groupAvatar.setGone()
                holder.binding.icon.setVisible()
                holder.binding.icon.setActualImageResource(R.drawable.room_list_rank_entry_ic)
            }
            else -> {
                holder.binding.groupAvatar.setVisible()
                holder.binding.icon.setGone()
                // userInfo may be null, and a null URL is then passed on.
                holder.binding.avatar.setImageUrl(data.userInfo?.url)
            }
        }
    }
}
