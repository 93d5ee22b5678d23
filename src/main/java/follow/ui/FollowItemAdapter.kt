/*
 * Binds rows carrying a fansInfo into FollowItemBinding views: avatar, ellipsized name, a relative
 * follow time and a mutual marker. Avatar clicks send a button-click stat event and open the user
 * profile route. The follow time label is hidden when formatFollowTime gives an empty string.
 */
package follow.ui

import follow.model.FansItemData

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.ellipsize
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.follow.R
import com.lanlatix.weparty.follow.stat.FansFollowListStatEvent
import com.lanlatix.frame.router.Router

import java.util.Date

import follow.databinding.FollowItemBinding

import app.ui.utils.getBaseActivity
import app.ui.utils.setVisibleIf

class FollowItemAdapter :
    MultiTypeBinder<FansItemData, BaseViewHolder<FollowItemBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<FollowItemBinding> {
        return BaseViewHolder(FollowItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FollowItemBinding>, item: FansItemData) {
        holder.binding.ivAvatar.setImageUrl(item.fansInfo.url)
        holder.binding.tvName.text = item.fansInfo.name.ellipsize()
        // followTime is multiplied by 1000, so it is treated as seconds and passed on as
        // milliseconds.
        holder.binding.tvFollowTime.text = formatFollowTime(item.fansInfo.followTime * 1000)
        // Hides the label when the follow time falls outside every range in formatFollowTime.
        holder.binding.tvFollowTime.setVisibleIf(holder.binding.tvFollowTime.text != "")
        // Only a relation of exactly 1 shows the marker; any other value hides it.
        holder.binding.ivMutual.visibility = if (item.fansInfo.relation == 1) View.VISIBLE else View.GONE

        holder.binding.ivAvatar.setOnClickListener { onAvatarClick(item, it) }
    }

    /**
     * Subtracts the timestamp from the current time to get elapsed milliseconds. The ranges are
     * inclusive and share their boundaries, so the first match wins; exactly 3,600,000 ms counts
     * as just now. A negative result, from a timestamp in the future, or anything past 604,800,000
     * ms (seven days) returns an empty string.
     */
    fun formatFollowTime(timeStamp: Long): String {
        val timeNow = Date()
        val time = timeNow.time - timeStamp
        var str = ""
        if (time in 0..(1000 * 3600)) {
            //小于1h
            str = ResourceUtils.getString(R.string.follow_follow_just_now)
        } else if (time in (1000 * 3600)..(1000 * 24 * 3600) ) {
            //大于1小时，并且小于24小时
            val hours = time / 3600000
            str = ResourceUtils.getString(R.string.follow_follow_hours_ago, hours)
        } else if (time in (1000 * 24 * 3600)..(1000 * 24 * 3600 * 7) ) {
            //大于1天，并且小于1周
            val day = time / (3600000 * 24)
            str = ResourceUtils.getString(R.string.follow_follow_day_ago, day)
        }
        return str
    }

    companion object {
        private fun onAvatarClick(item: FansItemData, view: View) {
            FansFollowListStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                params().setBtn(FansFollowListStatEvent.Btn.AVATAR)
                send()
            }

            val baseActivity = view.getBaseActivity() ?: return
            // A uid that does not parse as a long ends the click after the stat event, without
            // navigating.
            val uid = item.fansInfo.uid.toLongOrNull() ?: return
            Router.navigate(
                baseActivity,
                "/userProfile",
            )
                .putLong("extra_uid", uid)
                .start()
        }
    }
}
