/*
 * A ConstraintLayout header that shows the state of a custom gift and offers setting and edit
 * buttons. bind stores the config and gift info and picks the icon. It then sets the status text
 * and shows or hides clOperation, btnEdit and btnSetting, based on the gift type, the viewer's
 * level and the gift status. updateSettingButton records whether the setting button is in postpone
 * mode, and openSetting reads that flag to choose between a postpone dialog and the custom gift
 * page. Both click handlers return early until bind has stored a config.
 */
package com.lanlatix.weparty.module.gift.header

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.binding2.GiftCustomizeHeaderBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig
import com.lanlatix.weparty.module.gift.data.CustomGiftType
import com.lanlatix.weparty.module.gift.data.CustomizeGiftOpType
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftStatus
import com.lanlatix.weparty.module.profile.ProfileModule

/**
 * 房间定制礼物状态栏
 */
class RoomCustomizeGiftHeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this header
     * itself.
     */
    val binding: GiftCustomizeHeaderBinding = GiftCustomizeHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Stored by bind and read by both click handlers; a copy with an empty gift list is what they
     * pass on.
     */
    var customGiftConfig: CustomGiftConfig? = null

    var customGiftInfo: GiftInfo? = null

    /**
     * Last postponed value given to updateSettingButton with visible true; hiding the button
     * leaves it unchanged.
     */
    private var postponed = false

    init {
        binding.btnSetting.setOnClickListener {
            openSetting()
        }
        binding.btnEdit.setOnClickListener {
            openEditDialog()
        }
    }

    /**
     * Only restyles btnSetting when visible is true and never calls setVisible on it; false hides
     * it and returns before touching postponed.
     */
    fun updateSettingButton(visible: Boolean, postponed: Boolean = false) {
        if (!visible) {
            setGone(binding.btnSetting)
            return
        }
        this.postponed = postponed
        // Postpone mode shows a text label on a wrap-content background, while the other mode
        // shows a bare 16dp icon with no text.
        if (postponed) {
            binding.btnSetting.text = ResourceUtils.getString(R.string.gift_postpone)
            binding.btnSetting.setBackgroundResource(
                R.drawable.gift_customize_gift_btn_bg
            )
            val params = binding.btnSetting.layoutParams
            params.width = LayoutParams.WRAP_CONTENT
            params.height = LayoutParams.WRAP_CONTENT
            // The params are assigned back so the new width and height take effect on the next
            // layout.
            binding.btnSetting.layoutParams = params
        } else {
            binding.btnSetting.text = null
            binding.btnSetting.setBackgroundResource(
                R.drawable.gift_icon_go_regular
            )
            val params = binding.btnSetting.layoutParams
            params.width = ScreenUtils.dp2px(16f)
            params.height = ScreenUtils.dp2px(16f)
            binding.btnSetting.layoutParams = params
        }
    }

    fun bind(type: CustomGiftType, info: GiftInfo?, config: CustomGiftConfig) {
        customGiftConfig = config
        customGiftInfo = info

        val iconRes = when (type) {
            CustomGiftType.Normal -> R.drawable.gift_customize_gift_left_ic
            CustomGiftType.CP -> R.drawable.gift_cp_custom_gift_ic
        }
        binding.ivIcon.setImageDrawable(ResourceUtils.getDrawable(iconRes))
        // A Normal gift not yet created is gated by level. With userLevel 10 and no self info, the
        // level falls back to 0, so 0 < 10 shows the limit text. This branch returns before
        // setVisible(binding.root), so the root keeps whatever visibility it had.
        if (type == CustomGiftType.Normal && info == null) {
            val selfUserInfo = ProfileModule.getSelfUserInfo()
            if ((selfUserInfo?.level ?: 0) >= config.userLevel) {
                binding.tvStatus.text = ResourceUtils.getString(R.string.gift_custom_gift_can_custom)

                // 等级够了
                setVisible(binding.clOperation)
                setGone(binding.btnEdit)
                updateSettingButton(true, false)
            } else {
                binding.tvStatus.text = ResourceUtils.getString(
                    R.string.gift_custom_gift_limit,
                    config.userLevel
                )
                setGone(binding.clOperation)
            }
            return
        }

        // Only a CP type can reach here with a null info, and it hides the whole header.
        if (info == null) {
            setGone(binding.root)
            return
        }

        setVisible(binding.root)

        // For Normal the type word is empty, so the shared format strings insert nothing before
        // the status.
        val typeStr = when (type) {
            CustomGiftType.Normal -> ""
            CustomGiftType.CP -> ResourceUtils.getString(R.string.gift_custom_gift_type_cp)
        }

        // Status codes not mapped to OFFLINE, APPROVAL_REJECT or APPROVED fall to the else branch,
        // which clears the text and hides the operations.
        when (GiftStatus.fromValue(info.status)) {
            GiftStatus.OFFLINE -> {
                binding.tvStatus.text = ResourceUtils.getString(
                    R.string.gift_type_custom_gift_approving,
                    typeStr
                )
                setGone(binding.clOperation)
            }
            GiftStatus.APPROVAL_REJECT -> {
                binding.tvStatus.text = ResourceUtils.getString(
                    R.string.gift_type_custom_gift_approve_reject,
                    typeStr
                )

                setVisible(binding.clOperation)
                setVisible(binding.btnEdit)
                updateSettingButton(false)
            }
            GiftStatus.APPROVED -> {
                // Milliseconds left until expiry, which is negative once the expiry time has
                // passed.
                val expireTime = info.expireTime - System.currentTimeMillis();
                val formatExpireTime = TimeUtils.millisToDays(expireTime)
                // A day count of zero or less counts as expired, so editing is hidden but the
                // status text still names the gift type.
                if (formatExpireTime <= 0) {
                    setGone(binding.btnEdit)
                    binding.tvStatus.text = ResourceUtils.getString(
                        R.string.gift_type_custom_gift_expired,
                        typeStr
                    )
                } else {
                    setVisible(binding.btnEdit)
                    binding.tvStatus.text = ResourceUtils.getString(
                        R.string.gift_type_custom_gift_expire_time,
                        typeStr,
                        formatExpireTime
                    )
                }

                // 正常操作
                setVisible(binding.clOperation)
                // Set even for expired gifts, so an approved gift always offers the postpone
                // action.
                updateSettingButton(true, true)
            }

            else -> {
                setGone(binding.clOperation)
                binding.tvStatus.text = ""
            }
        }
    }

    fun openEditDialog() {
        // Needs both the config and the info, and the current activity must be a FragmentActivity.
        val config = customGiftConfig ?: return
        val info = customGiftInfo ?: return
        val activity = AppUtil.getCurrentActivity() as? FragmentActivity ?: return
        // 拿到信息之后回到编辑的界面
        if (info.updateNum > 0) {
            // A gift with updateNum above zero opens the custom gift page with its info. Otherwise
            // a Modify dialog is shown.
            Router.build(activity, "/gift/custom_gift")
                .withParcelable("extra_custom_gift_info", customGiftInfo)
                .start()
        } else {
            val dialogFragment = Router.getFragment(
                "/gift/custom_gift_op"
            ) as? BaseDialogFragment

            // If the router returns nothing, or something that is not a BaseDialogFragment, the
            // click does nothing.
            if (dialogFragment != null) {
                val bundle = Bundle()
                // The config is passed without its gift list, together with the op type and the
                // current gift info.
                bundle.putParcelable("extra_custom_gift_config", config.copy(gifts = emptyList()))
                bundle.putInt("extra_op_type", CustomizeGiftOpType.Modify.type)
                bundle.putParcelable("extra_custom_gift_info", customGiftInfo)
                dialogFragment.arguments = bundle

                val fragmentManager = activity.supportFragmentManager
                dialogFragment.show(fragmentManager)
            }
        }
    }

    fun openSetting() {
        val config = customGiftConfig ?: return
        val activity = AppUtil.getCurrentActivity() as? FragmentActivity ?: return
        // The postponed flag set by the last bind decides the action.
        if (postponed) {
            val dialogFragment = Router.getFragment(
                "/gift/custom_gift_op"
            ) as? BaseDialogFragment

            if (dialogFragment != null) {
                val bundle = Bundle()
                bundle.putParcelable("extra_custom_gift_config", config.copy(gifts = emptyList()))
                bundle.putInt("extra_op_type", CustomizeGiftOpType.Postpone.type)
                bundle.putParcelable("extra_custom_gift_info", customGiftInfo)
                dialogFragment.arguments = bundle

                val fragmentManager = activity.supportFragmentManager
                dialogFragment.show(fragmentManager)
            }
        } else {
            // Outside postpone mode the custom gift page opens with no extras, unlike the edit
            // path.
            Router.build(activity, "/gift/custom_gift")
                .start()
        }
    }

}
