/*
 * Renders one daily sign-in reward cell in a multi-type list. The framework calls
 * onCreateViewHolder to inflate the cell layout, then onBindViewHolder to pass each
 * DailySignInRewardsInfo to the holder's bind. bind sets the reward text and image, the today
 * background and tick, the signed-in tick and the day label. Every branch of bind sets each
 * affected view explicitly, so a recycled holder keeps no state from its previous item.
 */
package app.operation.signin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.SignInRewardItemBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.operation.signinreward.data.DailySignInRewardsInfo
import com.lanlatix.weparty.operation.R
import java.util.Locale

class DailySignInRewardBinder : MultiTypeBinder<DailySignInRewardsInfo, DailySignInRewardBinder.ViewHolder>() {

    companion object

    inner class ViewHolder(binding: SignInRewardItemBinding) : BaseViewHolder<SignInRewardItemBinding>(binding) {
        fun bind(signInReward: DailySignInRewardsInfo) {
            // 奖励展示
            if (signInReward.bigSurprise) {
                binding.tvRewardDesc.text = ResourceUtils.getString(R.string.operation_sign_reward_surprise)
                binding.ivReward.setDefaultResource(R.drawable.operation_sign_in_treasure_box)
            } else {
                binding.tvRewardDesc.text = ResourceUtils.getString(R.string.operation_sign_reward_num, signInReward.rewardDesc)
                binding.ivReward.setUrl(signInReward.url)
            }

            // 今日
            if (signInReward.today) {
                binding.vBg.setBackgroundResource(R.drawable.operation_reward_today_sign_in_bg_selected)
                // The current-day tick shows only for today while it is not yet signed in. Every
                // other cell hides it.
                if (signInReward.isSignIn()) {
                    binding.ivCurrentInTick.setGone()
                } else {
                    binding.ivCurrentInTick.setVisible()
                }
            } else {
                binding.vBg.setBackgroundResource(R.drawable.operation_reward_today_sign_in_bg)
                binding.ivCurrentInTick.setGone()
            }

            // 已签到
            if (signInReward.isSignIn()) {
                binding.ivHadSignedInTick.isVisible = true
            } else {
                binding.ivHadSignedInTick.isGone = true
            }
            // Locale.ENGLISH keeps the formatting of dayType fixed regardless of the device
            // locale.
            binding.tvDay.text = String.format(Locale.ENGLISH, ResourceUtils.getString(R.string.operation_sign_day), signInReward.dayType)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = SignInRewardItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DailySignInRewardsInfo) {
        holder.bind(item)
    }
}
