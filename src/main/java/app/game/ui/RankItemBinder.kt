/*
 * Binds FlagUserInfo rows into a ranked user list. The adapter position decides the badge and the
 * avatar border colour. The avatar, name, flag image and formatted count are then filled in, and
 * tapping the avatar opens that user's profile. onCreateViewHolder inflates a UserListItemBinding,
 * which onBindViewHolder fills each time a row is shown.
 */
package app.game.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.UserListItemBinding
import app.room.notify.FlagUserInfo
import app.ui.utils.getBaseActivity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class RankItemBinder : MultiTypeBinder<FlagUserInfo, BaseViewHolder<UserListItemBinding>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<UserListItemBinding>, item: FlagUserInfo) {
        // Position 0 shows the badge with a transparent border, position 1 gets a #e0e3ea border,
        // and every other position gets #eec2a8. Every branch sets the badge visibility explicitly
        // because recycled holders keep the previous row's state.
        when (holder.adapterPosition) {
            0 -> {
                // 第一名
                holder.binding.rankBadge.visibility = View.VISIBLE
                // apply only runs when rounding params exist. The result is assigned back so the
                // hierarchy picks up the new border colour.
                val params = holder.binding.avatarIv.hierarchy.roundingParams?.apply {
                    setBorderColor(ResourceUtils.getColor(R.color.transparent))
                }
                holder.binding.avatarIv.hierarchy.roundingParams = params
            }
            1 -> {
                holder.binding.rankBadge.visibility = View.GONE
                val borderColor = "#e0e3ea"
                val params = holder.binding.avatarIv.hierarchy.roundingParams?.apply {
                    setBorderColor(Color.parseColor(borderColor))
                }
                holder.binding.avatarIv.hierarchy.roundingParams = params
            }
            else -> {
                holder.binding.rankBadge.visibility = View.GONE
                val borderColor = "#eec2a8"
                val params = holder.binding.avatarIv.hierarchy.roundingParams?.apply {
                    setBorderColor(Color.parseColor(borderColor))
                }
                holder.binding.avatarIv.hierarchy.roundingParams = params
            }
        }
        holder.binding.avatarIv.setImageUrl(item.avatar)
        holder.binding.nameTv.text = item.name
        holder.binding.flagIv.setImageUrl(item.flagImg)
        // The count is converted to a string before being inserted into the commonui_count format
        // resource.
        holder.binding.numTv.text = ResourceUtils.getString(R.string.commonui_count, item.num.toString())
        // The listener is replaced on every bind, so it always captures the item currently shown
        // in this holder.
        holder.binding.avatarIv.setOnClickListener {
            gotoUserProfile(item, it)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<UserListItemBinding> {
        return BaseViewHolder(UserListItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Does nothing when the view has no base activity. Otherwise it routes to /userProfile with
     * the item's uid as extra_uid.
     */
    private fun gotoUserProfile(item: FlagUserInfo, view: View) {
        view.getBaseActivity()?.let {
            Router.navigate(it, "/userProfile")
                .putExtra("extra_uid", item.uid)
                .go()
        }
    }
}
