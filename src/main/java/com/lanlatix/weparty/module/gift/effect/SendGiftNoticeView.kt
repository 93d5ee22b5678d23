/*
 * Shows one gift-sent banner inside a ConstraintLayout. showNotice fills in the avatar and names,
 * then takes one of two paths. If a SendGiftNotify is given, it handles the banner style, a light
 * sweep, the combo count with a scale pop, and a combo milestone animation. That path returns
 * early. Otherwise it fills the count and icon from the plain notice and from the backpack item.
 * lastComboTarget is kept between calls, so a milestone is not replayed for the next notice. The
 * posted hide runnable is removed in onDetachedFromWindow.
 */
package com.lanlatix.weparty.module.gift.effect

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.binding2.SendGiftNoticeBinding
import app.gift.notify.BackpackItemNotify
import app.gift.notify.SendGiftNotify
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.dp
import com.lanlatix.frame.util.ActivityUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.postDelayed
import com.lanlatix.frame.util.removeCallbacks
import com.lanlatix.frame.util.runOnUiThread as runOnMain
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.gift.data.ComboTarget
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.SVIPLevel
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.opensource.svgaplayer.FillMode
import gift.send.svgaFileName
import com.lanlatix.frame.base.LazyUtils

internal class SendGiftNoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Milestone from the previous showNotice call. If the next notice has the same value, the tip
     * animation and the 1.4x pop are skipped.
     */
    private var lastComboTarget: ComboTarget? = null

    private val binding: SendGiftNoticeBinding = SendGiftNoticeBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Clear fill mode stops a finished milestone animation from leaving its last frame on
        // screen.
        binding.ivComboTargetTip.fillMode = FillMode.Clear
    }

    /**
     * A single lazy instance, so the object posted in showNotice is the same one that
     * removeCallbacks gets in onDetachedFromWindow. Before it touches the view, it checks whether
     * the hosting Activity is destroyed.
     */
    private val hideComboTargetRunnable by LazyUtils.createLazy {
        Runnable {
            if (!ActivityUtil.isActivityDestroyed(context as? Activity)) {
                runOnMain {
                    binding.ivComboTargetTip.setInvisible()
                }
            }
        }
    }

    /**
     * Opens the send panel for the sender's uid, so the receiver can send a gift back.
     */
    private fun onSendBackClicked(fromMember: UserInfo, v: View) {
        // 重复打赏
        showSendGiftPanel(binding.root.getBaseActivity(), fromMember.uid)
    }

    private fun hideLightEffect() {
        binding.ivLight.setGone()
    }

    private fun resetGiftCountScale() {
        binding.tvComboCount.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending milestone hide from running after the view has left the window.
        removeCallbacks(hideComboTargetRunnable)
    }

    /**
     * Only a BaseActivity gets the panel. For null or any other Activity, nothing happens. It also
     * returns without a word if the router gives no fragment. The uid is passed to the panel under
     * "extra_uid".
     */
    fun showSendGiftPanel(activity: Activity?, uid: Long) {
        when(activity) {
            is BaseActivity -> {
                val fragment = Router.navigator.createFragment("/room/send_gift_panel") as BaseDialogFragment? ?: return
                fragment.arguments = Bundle().apply { putLong("extra_uid", uid) }
                fragment.show(activity.supportFragmentManager, "SendGiftPanel")
            }
        }
    }

    /**
     * Priority: sendGiftNotify is handled alone and returns. Otherwise sendGiftNotice is applied,
     * then backpackItemNotify. If both are present, the backpack values win for the icon and the
     * text.
     */
    fun showNotice(
        fromMember: UserInfo, toMember: UserInfo,
        backpackItemNotify: BackpackItemNotify?,
        sendGiftNotify: SendGiftNotify?,
        sendGiftNotice: SendGiftNotice?
    ) {
        // 显示 send_back 按钮
        if (toMember.uid == ProfileModule.getCurrentUid()) {
            // Shown only when the current user is the receiver. The else branch uses invisible,
            // not gone, so the layout space stays.
            binding.ivSendBack.setVisible()
            binding.ivSendBack.setOnClickListener { onSendBackClicked(fromMember, it) }
        } else {
            binding.ivSendBack.setInvisible()
        }

        binding.ivAvatar.setImageUrl(fromMember.url)
        // Null when sendGiftNotify is absent. The fallback branches below then set the icon.
        binding.ivGift.setImageUrl(sendGiftNotify?.giftInfo?.iconUrl)
        binding.tvFromName.text = fromMember.name
        binding.tvToName.text = toMember.name
        val sVipLevel = fromMember.sVipLevel
        val levelConfig = LevelModule.getLevelReward(sVipLevel)
        val useCustomFrame = levelConfig?.roomSendGiftFrame ?: false
        // 只有SVIP等级大于等于3级并且后台配置启用了特殊Banner样式，才能替换礼物打赏Banner样式
        val useSpecialBanner = sVipLevel >= SVIPLevel.THREE.type && useCustomFrame
        if (sendGiftNotify != null) {
            if (useSpecialBanner) {
                // 特殊Banner样式
                binding.ivBg.updateLayoutParams {
                    // Each branch sets both the height and the avatar margin (72dp/8dp special,
                    // 36dp/4dp normal). This way a reused banner does not keep the previous style.
                    height = 72f.dp()
                }
                binding.ivAvatar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = 8f.dp()
                }
                LevelModule.getLevelReward(sVipLevel)?.roomSendGiftFrameDynamicUrl?.let {
                    binding.ivBg.setUrl(it)
                }
            } else {
                // 普通打赏样式
                binding.ivBg.setImageResource(
                    if (toMember.uid == ProfileModule.getCurrentUid()) R.drawable.gift_send_to_me_notice_bg
                    else R.drawable.gift_send_notice_bg
                )
                binding.ivBg.updateLayoutParams {
                    height = 36f.dp()
                }
                binding.ivAvatar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = 4f.dp()
                }
            }
            val count =  sendGiftNotify.combo
            // 打赏礼物光效
            if (count == 99) {
                binding.ivLight.translationX = 0f
                binding.ivLight.setVisible()
                binding.ivLight.animate()
                    .translationX(112f.dp().toFloat())
                    .setDuration(500)
                    .withEndAction { hideLightEffect() }
                    .start()
            } else {
                binding.ivLight.setGone()
            }
            // 与上次的combo总数进行比较，来达到提升显示效果
            var comboTarget = ComboTarget.fromCount(count)
            if (lastComboTarget == comboTarget) {
                comboTarget = null
            } else {
                lastComboTarget = comboTarget
            }
            // Example: combo 1 with no new milestone shows the notify's count at 1x. Combo 5 shows
            // 5 at 1.1x.
            val notGiftValue = if (comboTarget != null || count > 1) sendGiftNotify.combo else sendGiftNotify.count
            val scaleNumber = when {
                comboTarget != null -> 1.4f
                count > 1 -> 1.1f
                else -> 1f
            }
            val notGiftCount = SpannableStringBuilder("x" + notGiftValue + " ")
            // Only the leading "x" (index 0 to 1) is sized to 16sp.
            notGiftCount.applySpan(AbsoluteSizeSpan(ScreenUtils.sp(16f)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Resets the scale before the new text, so a pop left from the previous notice does
            // not carry over.
            binding.tvComboCount.scaleX = 1f
            binding.tvComboCount.scaleY = 1f
            binding.tvComboCount.text = notGiftCount
            // 连击数字放大效果
            if (scaleNumber > 1f) {
                // Scales up over 100 ms. The end action then shrinks it back to 1x over another
                // 100 ms.
                binding.tvComboCount.animate()
                    .scaleX(scaleNumber)
                    .scaleY(scaleNumber)
                    .setDuration(100)
                    .withEndAction {
                        resetGiftCountScale()
                    }
            }
            if (comboTarget == null) return
            // Stops any running tip before loading the new milestone asset. It is hidden 2000 ms
            // later by the shared runnable.
            binding.ivComboTargetTip.stopAnimation()
            binding.ivComboTargetTip.setVisible()
            binding.ivComboTargetTip.setAsset(svgaFileName(comboTarget))
            postDelayed(hideComboTargetRunnable, 2000)
            // Skips the sendGiftNotice and backpack branches below.
            return
        } 
        if (sendGiftNotice != null /* 礼物 */) {
            // Unlike the backpack branch, the "x" here gets no 16sp span.
            val notGiftCount = SpannableStringBuilder("x" + sendGiftNotice.giftCount)
            binding.tvComboCount.text = notGiftCount
            binding.ivGift.setImageUrl(sendGiftNotice.giftIcon)
        }
        // Not an else branch: when sendGiftNotice is also present, these values overwrite its icon
        // and text.
        if (backpackItemNotify != null /* 背包道具 */) {
            binding.ivGift.setImageUrl(backpackItemNotify.previewUrl)
            val notGiftCount = SpannableStringBuilder("x" + backpackItemNotify.giftCount)
            notGiftCount.applySpan(AbsoluteSizeSpan(ScreenUtils.sp(16f)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvComboCount.text = notGiftCount
        }
    }
}
