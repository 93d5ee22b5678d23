/*
 * Shows an online or offline badge. The inflated layout is attached to this FrameLayout, and
 * setOnlineStatus changes its background, icon, label and text colour together for the given
 * status.
 */
package com.lanlatix.weparty.module.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.UserOnlineStatusViewBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

class UserOnlineStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach the inner views directly.
     */
    val binding = UserOnlineStatusViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnlineStatus(status: OnlineStatus) {
        // Only ONLINE and OFFLINE change the view, with white text when online and grey when
        // offline. Any other status keeps whatever look the last call set, and a new view shows
        // the layout's own defaults.
        when (status) {
            OnlineStatus.ONLINE -> {
                binding.root.setBackgroundResource(R.drawable.profile_user_online_bg)
                binding.statusIcon.setImageResource(R.drawable.profile_user_online_ic)
                binding.statusText.text = ResourceUtils.getString(R.string.profile_user_online)
                binding.statusText.setTextColor(ResourceUtils.getColor(R.color.white))
            }
            OnlineStatus.OFFLINE -> {
                binding.root.setBackgroundResource(R.drawable.profile_user_offline_bg)
                binding.statusIcon.setImageResource(R.drawable.profile_user_offline_ic)
                binding.statusText.text = ResourceUtils.getString(R.string.profile_user_offline)
                binding.statusText.setTextColor(ResourceUtils.getColor(R.color.color_FF999999))
            }
            else -> {}
        }
    }

}
