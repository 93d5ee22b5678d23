/*
 * Binds rows carrying a followInfo into FansItemBinding views: each holder inflates its binding
 * once, and each bind sets the avatar and ellipsized name and attaches an avatar click handler. On
 * click, the handler first sends a button-click stat event. It then opens the "/userProfile" route
 * with the uid as a long. It stops without navigating if the view has no base activity or the uid
 * is not numeric.
 */
package follow.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.ext.ellipsize
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.follow.stat.FansFollowListStatEvent
import com.lanlatix.frame.router.Router

import follow.model.FollowItemData

import follow.databinding.FansItemBinding

import app.ui.utils.getBaseActivity

class FansFollowAdapter :
    MultiTypeBinder<FollowItemData, BaseViewHolder<FansItemBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<FansItemBinding> {
        return BaseViewHolder(FansItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FansItemBinding>, item: FollowItemData) {
        holder.binding.ivAvatar.setImageUrl(item.followInfo.url)
        holder.binding.tvName.text = item.followInfo.name.ellipsize()

        // Setting the listener on every bind replaces the one left by the row this recycled holder
        // showed before, so clicks open the current item.
        holder.binding.ivAvatar.setOnClickListener { onAvatarClick(item, it) }
    }

    companion object {
        private fun onAvatarClick(item: FollowItemData, view: View) {
            FansFollowListStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                params().setBtn(FansFollowListStatEvent.Btn.AVATAR)
                send()
            }

            // The stat event above has already been sent even when one of these early returns
            // skips navigation.
            val baseActivity = view.getBaseActivity() ?: return
            val uid = item.followInfo.uid.toLongOrNull() ?: return
            Router.navigate(
                baseActivity,
                "/userProfile",
            )
                .putLong("extra_uid", uid)
                .start()
        }
    }
}
