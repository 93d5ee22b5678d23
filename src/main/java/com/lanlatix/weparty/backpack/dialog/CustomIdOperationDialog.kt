/*
 * Shows a centered dialog that either gives a custom ID item from the backpack to another user or
 * applies it to the current user's own profile, with opType choosing the mode. initViews reads the
 * public fields once to pick which inputs are shown, so they must be set before the views are
 * built. Three text watchers refresh the length counters, the ID preview and the confirm button as
 * the user types. On confirm, a send with a preset recipient goes straight to BackpackViewModel. A
 * send to a typed user ID first fetches that user and hands off to a routed confirmation dialog. A
 * use calls the view model, asking first if a custom ID already exists.
 */
package com.lanlatix.weparty.backpack.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import app.backpack2.CustomIdGiveBinding as DialogCustomIdOperationBinding
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModel
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModelFactory
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.backpack.PackageItemOpType
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.GoodIdInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import java.lang.reflect.Proxy
import platform.ApiResult
import app.level.log.ToastHelper
import app.ui.utils.setGone
import app.ui.utils.setVisible

class CustomIdOperationDialog : BottomDialogFragment(com.lanlatix.weparty.backpack.R.layout.dialog_custom_id_operation) {

    /**
     * Nullable with a default of 0; a null is also read as 0 when it is passed to
     * batchSendMyPackage.
     */
    var giveToCount: Int? = 0

    /**
     * When non-null, send mode shows this user's card instead of the user ID input, and the typed
     * recipient is no longer needed.
     */
    var giveToUserInfo: UserInfo? = null

    /**
     * Raw type code that PackageItemOpType.findByType maps to a mode; null or an unknown code
     * leaves initViews, showKeyboard and the confirm handler doing nothing.
     */
    var opType: Int? = null

    var packageInfo: UserPackageInfo? = null

    /**
     * Only passed along to batchSendMyPackage; the dialog never reads it itself.
     */
    var roomId: Long? = null

    /**
     * Set while a recipient lookup is in flight, and cleared when the lookup emits, so repeated
     * confirm taps do not start a second request.
     */
    private var isRequestUserInfo = false

    private val showGiveToUser: Boolean
        get() = giveToUserInfo != null

    override val fgTag: String
        get() = "CustomIdOperationDialog"

    private val binding by viewBinding(DialogCustomIdOperationBinding::bind)

    private val backpackViewModel by activityViewModels<BackpackViewModel>(
        factoryProducer = { BackpackViewModelFactory() }
    )

    /**
     * Lazy, because requireActivity throws before the fragment is attached; it is first touched on
     * a send by typed ID. The result is treated as nullable, so a null skips the lookup.
     */
    private val profileViewModel by lazy {
        ProfileModule.observeUserState(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // Fixed width of 303dp converted to pixels, with the height following the content.
        window.setLayout(ScreenUtils.dpToPx(303f), WRAP_CONTENT)
        // The transparent window background leaves only the layout's own drawing visible behind
        // the content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.dimAmount = 0.7f
        window.attributes = layoutParams
    }

    override fun initViews() {
        super.initViews()
        // The return inside the let leaves initViews entirely, so with no usable opType even the
        // cancel and confirm listeners are not attached.
        opType?.let { type ->
            val opTypeEnum = PackageItemOpType.findByType(type) ?: return
            when (opTypeEnum) {
                PackageItemOpType.Send -> {
                    binding.customIdInput.setGone()
                    binding.customIdNum.setGone()
                    binding.giveIdInput.setVisible()
                    binding.giveIdNum.setVisible()
                    binding.customSend.setVisible()
                    // With a preset recipient, their card replaces the user ID input; otherwise
                    // the user must type the recipient's ID.
                    if (showGiveToUser) {
                        binding.giveToUser.setVisible()
                        updateGiveToUserInfo(giveToUserInfo)
                        binding.otherIdInput.setGone()
                    } else {
                        binding.giveToUser.setGone()
                        binding.otherIdInput.setVisible()
                    }
                }
                PackageItemOpType.Use -> {
                    binding.customIdInput.setVisible()
                    binding.customIdNum.setVisible()
                    binding.giveIdInput.setGone()
                    binding.giveIdNum.setGone()
                    binding.customSend.setGone()
                    binding.otherIdInput.setGone()
                    binding.giveToUser.setGone()
                }
                else -> {}
            }
            // Initial preview value; the custom and give watchers overwrite it with whatever the
            // user types.
            binding.userId.setUserID("123456")
            // Both counters start at 0 of 8; the watchers later format the same string with the
            // current text length.
            binding.giveIdNum.text = ResourceUtils.getString(R.string.medal_activity_exp_progress, 0, 8)
            binding.customIdNum.text = ResourceUtils.getString(R.string.medal_activity_exp_progress, 0, 8)
            binding.customIdInput.addTextChangedListener(CustomIdTextWatcher(this))
            binding.giveIdInput.addTextChangedListener(GiveIdTextWatcher(this))
            binding.otherIdInput.addTextChangedListener(OtherIdTextWatcher(this))
            // 取消按钮
            binding.cancelButton.setOnClickListener {
                dismiss()
            }
            // 赠送或者使用用户事件
            binding.confirmButton.setOnClickListener {
                onConfirmClick()
            }
        }
    }

    private fun showKeyboard() {
        opType?.let { type ->
            val opTypeEnum = PackageItemOpType.findByType(type) ?: return
            when (opTypeEnum) {
                // Send focuses the recipient ID input even when a preset recipient has hidden it.
                PackageItemOpType.Send -> QMUIKeyboardHelper.showKeyboard(binding.otherIdInput, 200)
                PackageItemOpType.Use -> QMUIKeyboardHelper.showKeyboard(binding.customIdInput, 200)
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the keyboard opened by showKeyboard is hidden when the
        // dialog's view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy(owner: LifecycleOwner) {
                QMUIKeyboardHelper.hideKeyboard(binding.otherIdInput)
            }
        })
    }

    private fun onConfirmClick() {
        val type = opType?.let { PackageItemOpType.findByType(it) } ?: return
        val packageInfo = packageInfo ?: return
        when (type) {
            PackageItemOpType.Send -> {
                val customId = binding.giveIdInput.text.toString()
                // An ID such as "0123" is rejected with a tip. An empty ID passes this check and
                // reaches the request as null, because toLongOrNull returns null for "".
                if (customId.startsWith("0")) {
                    ToastHelper.showToastRes(R.string.store_id_start_with_0_tip)
                    return
                }
                if (showGiveToUser) {
                    val to = giveToUserInfo ?: return
                    backpackViewModel
                        .batchSendMyPackage(ProfileModule.getCurrentUid(),
                            packageInfo,
                            giveToCount ?: 0,
                            listOf(to.uid),
                            customId.toLongOrNull(),
                            roomId
                        )
                        .observe(viewLifecycleOwner) {
                            ToastHelper.showResult(it)
                            dismiss()
                        }
                } else {
                    // A recipient ID that is empty or not numeric makes the tap do nothing.
                    val uid = binding.otherIdInput.text.toString().toLongOrNull() ?: return
                    if (isRequestUserInfo) {
                        return
                    }
                    isRequestUserInfo = true
                    QMUIKeyboardHelper.hideKeyboard(binding.giveIdInput)
                    profileViewModel?.getUserInfo(uid)?.observe(viewLifecycleOwner) {
                        isRequestUserInfo = false
                        when (it) {
                            is ApiResult.Success -> {
                                // Hands the item, the recipient's ID and fetched profile, and the
                                // typed custom ID to the routed confirmation dialog, which
                                // performs the actual send.
                                val fragment = Router.createFragment<BaseDialogFragment>("/send_package_item_confirm_dialog")?.apply {
                                    arguments = Bundle().apply {
                                        putParcelable("extra_package_info", packageInfo)
                                        putLong("extra_give_to_sid", uid)
                                        putParcelable("extra_give_to_user_info", it.data)
                                        putString("extra_custom_id", customId)
                                    }
                                }
                                // If the activity is gone, this returns without showing the
                                // confirmation and without dismissing this dialog.
                                val fragmentManager = activity?.supportFragmentManager ?: return@observe
                                fragment?.show(fragmentManager)
                                dismiss()
                            }
                            is ApiResult.Failure -> {
                                ToastHelper.showFailureResult(it)
                            }
                        }
                    }
                }
            }
            PackageItemOpType.Use -> {
                QMUIKeyboardHelper.hideKeyboard(binding.customIdInput)
                val customId = binding.customIdInput.text.toString()
                if (customId.startsWith("0")) {
                    ToastHelper.showToastRes(R.string.store_id_start_with_0_tip)
                    return
                }
                // An existing custom ID on the profile means this use replaces it, so a
                // confirmation dialog runs first. That path only shows the result and dismisses,
                // without updating the cached profile.
                if (ProfileModule.getSelfUserInfo()?.goodIdInfo != null) {
                    val dialog = CommonDialog.CommonDialogBuilder()
                        .setMessage(ResourceUtils.getString(com.lanlatix.weparty.backpack.R.string.backpack_use_new_custom_id_tip))
                        .setOnConfirm {
                            backpackViewModel
                                .usePackageCustomId(packageInfo, customId)
                                .observe(viewLifecycleOwner) {
                                    ToastHelper.showResult(it)
                                    dismiss()
                                }
                        }
                        .setCancelable(true)
                        .build()
                    dialog.show(childFragmentManager)
                } else {
                    backpackViewModel
                        .usePackageCustomId(packageInfo, customId)
                        .observe(viewLifecycleOwner) {
                            // On success the cached profile is updated and the dialog dismissed.
                            // On failure it stays open after the toast. An ID that is too large
                            // for Int, such as "99999999999", also skips the update and leaves the
                            // dialog open.
                            if (it is ApiResult.Success) {
                                customId.toIntOrNull()?.run {
                                    updateCustomGoods(this)
                                }
                            }
                            ToastHelper.showResult(it)
                        }
                }
            }
            else -> {}
        }
    }

    private fun updateCustomGoods(goodId: Int) {
       val userInfo = ProfileModule.getSelfUserInfo() ?: return
        // Writes a local GoodIdInfo that expires 86,400,000 ms (24 hours) after the current time,
        // so the profile reflects the new ID without a reload.
        userInfo.goodIdInfo = GoodIdInfo(goodId.toLong(), userInfo.uid, 86400000L + System.currentTimeMillis())
        ProfileModule.saveUserInfo(userInfo)
        dismiss()
    }

    private fun updateGiveToUserInfo(userInfo: UserInfo?) {
        val info = userInfo ?: return
        binding.giveToAvatar.setImageUrl(info.url)
        binding.giveToName.text = info.name
        binding.giveToId.text = ResourceUtils.getString(R.string.common_short_id, info.uid)
    }

    /**
     * Called by every watcher after each edit, so the button always matches the current inputs for
     * the mode.
     */
    private fun updateConfirmBtnStatus() {
        val type = opType?.let { PackageItemOpType.findByType(it) } ?: return
        when (type) {
            PackageItemOpType.Send -> {
                // Without a preset recipient, both the recipient ID and the custom ID must be
                // non-empty; with one, only the custom ID counts.
                binding.confirmButton.isEnabled = (!showGiveToUser && binding.otherIdInput.text.toString().isNotEmpty() && binding.giveIdInput.text.toString().isNotEmpty())
                        || (showGiveToUser && binding.giveIdInput.text.toString().isNotEmpty())
            }
            PackageItemOpType.Use -> {
                binding.confirmButton.isEnabled = binding.customIdInput.text.toString().isNotEmpty()
            }
            else -> {}
        }
    }

    private class OtherIdTextWatcher(private val dialog: CustomIdOperationDialog) : TextWatcher {
        /**
         * No-op proxy that receives the two callbacks this watcher does not use; only
         * afterTextChanged does work.
         */
        private val delegate: TextWatcher = newNoOpTextWatcher()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            delegate.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            delegate.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            dialog.updateConfirmBtnStatus()
        }
    }

    private class CustomIdTextWatcher(private val dialog: CustomIdOperationDialog) : TextWatcher {
        private val delegate: TextWatcher = newNoOpTextWatcher()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            delegate.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            delegate.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            // Typing "1234" shows progress 4 of 8, and the preview shows the same text.
            dialog.binding.customIdNum.text = ResourceUtils.getString(R.string.medal_activity_exp_progress, s.length, 8)
            dialog.binding.userId.setUserID(s.toString())
            dialog.updateConfirmBtnStatus()
        }
    }

    private class GiveIdTextWatcher(private val dialog: CustomIdOperationDialog) : TextWatcher {
        private val delegate: TextWatcher = newNoOpTextWatcher()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            delegate.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            delegate.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            // Mirrors the custom ID watcher, but updates the give-side counter; both watchers
            // write into the same userId preview.
            dialog.binding.giveIdNum.text = ResourceUtils.getString(R.string.medal_activity_exp_progress, s.length, 8)
            dialog.binding.userId.setUserID(s.toString())
            dialog.updateConfirmBtnStatus()
        }
    }
}

/**
 * 生成一个接口动态代理，实现接口的所有方法，且什么都不做
 */
private inline fun <reified T> newNoOpTextWatcher(): T {
    // T must be an interface, or Proxy.newProxyInstance throws IllegalArgumentException. The
    // handler ignores every call and yields Unit, which has no effect for TextWatcher's void
    // methods. The cast to T is unchecked.
    return Proxy.newProxyInstance(
        T::class.java.classLoader,
        arrayOf(T::class.java)
    ) { _, _, _ -> } as T
}
