/*
 * Runs the custom-ID screen, which has two states: an input state where the user types a number to
 * check, and an owned state that shows the user's current ID. On create it wires the views,
 * requests the user's current custom ID and observes the reply. If the reply holds an ID, its
 * details are fetched and the owned layout shows the expiry, a renew action and a change action.
 * Otherwise the input layout is shown, and typed text is mirrored into the tvId preview. A search
 * checks the text locally, looks the number up, then either opens the buy dialog or shows a tip
 * explaining why the ID cannot be bought.
 */
package com.lanlatix.weparty.store.id.comp

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import app.binding3.CustomIdBinding
import app.level.log.ToastHelper
import app.ui.utils.setGone
import app.ui.utils.setHintTextSize
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.data.GoodAlreadySold
import com.lanlatix.weparty.module.profile.data.GoodIdInfo
import com.lanlatix.weparty.module.store.data.GoodInvalid
import com.lanlatix.weparty.module.store.data.UserGoodIdInfo
import com.lanlatix.weparty.store.R
import com.lanlatix.weparty.store.viewmodel.StoreViewModel
import com.lanlatix.weparty.store.viewmodel.StoreViewModelFactory
import platform.ApiResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IdCustomizeComp(
    lifecycleOwner: LifecycleOwner,
    val binding: CustomIdBinding
) : ViewComponent(lifecycleOwner) {
    private val storeViewModel by viewModels<StoreViewModel> { StoreViewModelFactory() }

    override fun onCreate() {
        super.onCreate()
        setupViews()
        // The fetch starts before the observer is attached. The reply still reaches that observer
        // if the returned holder keeps its latest value, as LiveData does.
        loadMyGoodIdInfo()
        observeViewModel()
    }

    private fun setupViews() {
        binding.idEdit.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        // Stays disabled until the watcher below sees non-empty text.
        binding.customizeBtn.isEnabled = false
        binding.idEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                binding.customizeBtn.isEnabled = s.isNotEmpty()
                binding.viewDel.setVisibleIf(s.isNotEmpty())
                // 最多输入8位
                if (s.length > 8) {
                    ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_id_limit, 8))
                    binding.idEdit.setText(s.subSequence(0, 8))
                    binding.tvId.setUserID(s.subSequence(0, 8).toString())
                    Selection.setSelection(binding.idEdit.text, 8)
                } else {
                    binding.tvId.setUserID(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.viewDel.setOnClickListener {
            binding.idEdit.text?.clear()
            binding.tvId.setUserID("")
        }
        binding.customizeBtn.setOnClickListener {
            val input = binding.idEdit.text.toString()
            // Acts as a guard in case the button is clicked while the field is empty, even though
            // the watcher disables it then.
            if (input.isEmpty()) return@setOnClickListener
            ClipboardUtil.hideKeyboard(binding.idEdit)
            searchCustomizeId(input)
        }
        binding.idEdit.setHintTextSize(ScreenUtils.dpToPx(16f))
        binding.tip.setGone()
    }

    private fun observeViewModel() {
        // A success with no goodIdInfo, and any result that is not a success, both fall back to
        // the input layout.
        storeViewModel.getUserGoodIdLiveData().observe(viewLifecycleOwner) { response ->
            if (response is ApiResult.Success) {
                val allGoodIdInfo = response.value.data
                val userGoodIdInfo = allGoodIdInfo?.goodIdInfo
                if (userGoodIdInfo == null) {
                    showCustomizeInput()
                    return@observe
                }
                // The full details of the owned ID are fetched so that the renew button can pass
                // them to the buy dialog. If this lookup fails, the input layout is shown instead.
                storeViewModel.getGoodIdInfo(userGoodIdInfo.goodId).observe(viewLifecycleOwner) { r ->
                    if (r is ApiResult.Success) {
                        showOwnedId(userGoodIdInfo, r.value)
                    } else {
                        showCustomizeInput()
                    }
                }
            } else {
                showCustomizeInput()
            }
        }
    }

    /**
     * 加载我的靓号信息
     */
    private fun loadMyGoodIdInfo() {
        storeViewModel.getMyGoodIdInfo()
    }

    /**
     * 搜索自定义靓号
     */
    private fun searchCustomizeId(id: String) {
        // The leading zero is rejected before parsing because toLongOrNull would drop it, so
        // "0123" would silently become 123.
        if (id.startsWith("0")) {
            ToastHelper.showToastRes(com.lanlatix.weparty.R.string.store_id_start_with_0_tip)
            return
        }
        // Any non-digit text, such as "12a", gives null here.
        val goodId = id.toLongOrNull()
        if (goodId == null) {
            ToastHelper.showToastRes(R.string.store_id_invalid)
            return
        }
        val liveData = storeViewModel.getGoodIdInfo(goodId)
        // Results that are neither Success nor Failure are ignored and leave the tip unchanged.
        // Failures are split by error type into the sold tip, the unsellable tip, or a hidden tip
        // with a toast.
        liveData.observe(viewLifecycleOwner) { response ->
            if (response is ApiResult.Success) {
                showCustomizableId(response.value)
            } else if (response is ApiResult.Failure) {
                if (response.error is GoodAlreadySold) {
                    showHasBeenCustomized()
                } else if (response.error is GoodInvalid) {
                    showCannotSell()
                } else {
                    binding.tip.setGone()
                    ToastHelper.showFailureResult(response)
                }
            }
        }
    }

    /**
     * 已经是我的ID
     */
    @SuppressLint("SetTextI18n")
    private fun showOwnedId(
        userGoodIdInfo: UserGoodIdInfo,
        goodIdInfo: GoodIdInfo,
    ) {
        showOwnedLayout()
        binding.tvId.setUserID(userGoodIdInfo.goodId.toString())
        // Date treats expire as epoch milliseconds. Locale.ENGLISH keeps the formatted digits
        // Latin in every device language.
        val format = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
        binding.expire.text = ResourceUtils.getString(R.string.store_id_expire, format.format(Date(userGoodIdInfo.expire)))
        binding.renewBtn.setOnClickListener { showBuyDialog(goodIdInfo) }
        binding.changeBtn.setOnClickListener {
            CommonDialog.CommonDialogBuilder().title(ResourceUtils.getString(R.string.store_id_change_new_id_title))
                .message(ResourceUtils.getString(R.string.store_id_change_new_id_tips))
                .onConfirm {
                    // Passing false keeps the owned ID in the preview instead of resetting it to
                    // the placeholder number.
                    showCustomizeInput(false)
                }
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build()
                .show(getHostFragmentManager())
        }
    }

    /**
     * 能售卖
     */
    private fun showCustomizableId(goodIdInfo: GoodIdInfo) {
        binding.tip.text = ResourceUtils.getString(R.string.store_id_can_customize)
        binding.tip.setVisible()
        showBuyDialog(goodIdInfo)
    }

    /**
     * 打开确认购买靓号弹框
     */
    private fun showBuyDialog(goodIdInfo: GoodIdInfo) {
        // If the route yields no dialog, the purchase silently does nothing.
        val dialog = Router.navigate<BottomDialogFragment>("/buy_id")
        if (dialog != null) {
            val args = Bundle()
            args.putParcelable("extra_good_id_info", goodIdInfo)
            // Falls back to 0 when the profile has no user info or no custom ID yet.
            val selfGoodId = ProfileModule.getSelfUserInfo()?.goodIdInfo?.goodId ?: 0L
            args.putLong("extra_customized_id_info", selfGoodId)
            dialog.arguments = args
            dialog.show(getHostFragmentManager())
        }
    }

    /**
     * 自定义靓号已被售卖
     */
    private fun showHasBeenCustomized() {
        binding.tip.setVisible()
        binding.tip.text = ResourceUtils.getString(R.string.store_id_has_been_customize)
    }

    /**
     * 自定义靓号不能售卖
     */
    private fun showCannotSell() {
        binding.tip.setVisible()
        binding.tip.text = ResourceUtils.getString(R.string.store_id_can_not_sell)
    }

    /**
     * The default of true resets the preview to a placeholder number. This method does not touch
     * the tip, so its visibility stays as earlier calls left it.
     */
    private fun showCustomizeInput(showDefaultNumber: Boolean = true) {
        if (showDefaultNumber) {
            binding.tvId.setUserID("123456")
        }
        binding.editCustomIdTitle.text = ResourceUtils.getString(R.string.store_id_custom_id)
        binding.idEdit.setVisible()
        binding.customizeBtn.setVisible()

        binding.renewBtn.setGone()
        binding.changeBtn.setGone()
        binding.expire.setGone()
    }

    private fun showOwnedLayout() {
        binding.editCustomIdTitle.text = ResourceUtils.getString(R.string.store_id_your_custom_id)
        binding.idEdit.setGone()
        binding.customizeBtn.setGone()
        binding.renewBtn.setVisible()
        binding.changeBtn.setVisible()
        binding.expire.setVisible()
        // The tip is hidden so that an earlier search result is not left showing next to the owned
        // ID.
        binding.tip.setGone()
    }

    companion object
}
