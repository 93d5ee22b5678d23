/*
 * Shows a centered confirm dialog for giving one backpack item to one user. Router.inject fills
 * toSid, packageInfo, userInfo and customId from the arguments in onCreate. loadData then works
 * out the recipient uid, either from the userInfo passed in or by fetching the profile for toSid.
 * Confirm sends the item through a plain batch send when customId is empty, or through the
 * custom-id send otherwise. The button stays disabled while a request is pending.
 */
package com.lanlatix.weparty.backpack.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import platform.ApiResult
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.backpack.R
import app.backpack2.GiveToIdBinding as DialogSendPackageItemConfirmBinding
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModel
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModelFactory
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.backpack.PackageItemType
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.gift.data.GiftSendOnlySelfError
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo

class SendPackageItemConfirmDialog : BaseDialogFragment(R.layout.dialog_send_package_item_confirm) {
    override val fgTag: String get() = "SendPackageItemConfirmDialog"

    private val binding: DialogSendPackageItemConfirmBinding by viewBinding(DialogSendPackageItemConfirmBinding::bind)
    private val profileViewModel by lazy { ProfileModule.observeUserState(requireActivity()) }
    private val backpackViewModel by activityViewModels<BackpackViewModel> { BackpackViewModelFactory() }
    private val selfUid = ProfileModule.getCurrentUid()

    var toSid: Long? = null

    var userInfo: UserInfo? = null

    var packageInfo: UserPackageInfo? = null

    var customId: String? = null

    /**
     * Set only after the recipient is known, so onConfirmClick does nothing while this is null.
     */
    private var toUserId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews and loadData, which read the fields this fills from the
        // arguments.
        Router.inject(this)
    }

    override fun initViews() {
        super.initViews()

        binding.confirmButton.setOnClickListener {
            onConfirmClick()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun onConfirmClick() {
        val packageInfo = packageInfo ?: return
        val toUserId = toUserId ?: return // 界面都没加载出来
        if (customId.isNullOrEmpty()) {
            // The self-send check applies only to GIFT items on the plain path; the custom-id send
            // has no such check here.
            if (packageInfo.type == PackageItemType.GIFT.type && toUserId == selfUid) {
                ToastHelper.showErrorMessage(GiftSendOnlySelfError())
                return
            }
            // Disabling stops repeated taps from sending again while the request is pending. Only
            // the failure branch turns it back on, because success dismisses the dialog.
            binding.confirmButton.isEnabled = false
            // Always sends a quantity of 1 to a list holding the single resolved recipient.
            backpackViewModel.batchSendMyPackage(selfUid, packageInfo, 1, listOf(toUserId))
                .observe(viewLifecycleOwner) { result ->
                    if (result is ApiResult.Success) {
                        ToastHelper.showToastRes(R.string.backpack_send_success)
                        dismiss()
                    } else {
                        binding.confirmButton.isEnabled = true
                        ToastHelper.showFailureResult(result)
                    }
                }
        } else {
            binding.confirmButton.isEnabled = false
            // Reached only when customId is non-empty, which is why it is force-unwrapped.
            backpackViewModel.sendPackageCustomId(packageInfo, customId!!, toUserId)
                .observe(viewLifecycleOwner) { result ->
                    if (result is ApiResult.Success) {
                        ToastHelper.showToastRes(R.string.backpack_send_id_success)
                        dismiss()
                    } else {
                        binding.confirmButton.isEnabled = true
                        ToastHelper.showFailureResult(result)
                    }
                }
        }
    }

    override fun loadData() {
        super.loadData()

        val userInfo = userInfo
        if (userInfo == null) {
            // If neither userInfo nor toSid was given, toUserId stays null and confirm has no
            // effect.
            val sid = toSid ?: return
            // Only a success result fills the view and toUserId. A failure, or a null
            // profileViewModel, leaves the recipient unresolved.
            profileViewModel?.getUserInfo(sid)?.observe(viewLifecycleOwner) { result ->
                if (result is ApiResult.Success) {
                    updateGiveToUserInfo(result.data)
                    toUserId = result.data.uid
                    binding.confirmButton.isEnabled = true
                }
            }
        } else {
            toUserId = userInfo.uid
            updateGiveToUserInfo(userInfo)
        }
    }

    private fun updateGiveToUserInfo(info: UserInfo) {
        binding.giveToAvatar.setImageUrl(info.url)
        binding.giveToName.text = info.name
        // An empty customId gets the plain style here, matching the plain send in onConfirmClick.
        if (customId.isNullOrEmpty()) {
            binding.giveToLayout.setBackgroundResource(com.lanlatix.weparty.R.drawable.common_f5f7fa_radius_16_bg)
        } else {
            binding.giveToId.setUserID(customId!!)
            binding.giveToLayout.setBackgroundResource(R.drawable.backpack_custom_id_user_bg)
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // The window is fixed at 303dp wide, and its height follows the content.
        window.setLayout(ScreenUtils.dp2px(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets the layout's own shape show through.
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        window.attributes = window.attributes.apply {
            gravity = Gravity.CENTER
            dimAmount = 0.7f
        }
    }
}
