/*
 * Shows a full-screen avatar frame preview for one store item, displayed on either the current
 * user's avatar or another user's, with an optional purchase flow. onCreate reads the goods info
 * and uid from the arguments. initViews then builds an AvatarFrame, fills in the price, avatar and
 * duration, wires up the buy button and starts playFrameReview, which hides the loading view once
 * the animation starts or fails. Buying runs through a confirm dialog and buyGood, and then ends
 * in either a "sent" toast or a success dialog that can equip the item via operateGood.
 */
package com.lanlatix.weparty.store.frame

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.binding3.BuyItemBinding as DialogFrameReviewBinding
import app.level.log.ToastHelper
import app.preview.PreviewStarter
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.frame.ext.isFragmentValid
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.effect.AvatarFrameView
import com.lanlatix.weparty.effect.WeAnimView
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.AvatarFrame
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.store.data.UserGoodOpType
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import com.lanlatix.weparty.store.R
import com.lanlatix.weparty.store.stat.StoreStatEvent
import com.lanlatix.weparty.store.util.setTextWithDays
import com.lanlatix.weparty.store.util.showBuySuccessDialog
import com.lanlatix.weparty.store.util.showConfirmBuyDialog
import com.lanlatix.weparty.store.viewmodel.StoreViewModel
import com.lanlatix.weparty.store.viewmodel.StoreViewModelFactory
import com.qmuiteam.qmui.widget.QMUILoadingView
import decor.model.AvatarFrameConfig
import platform.ApiResult

/**
 * 头像框预览
 */
class FrameReviewDialog : BaseDialogFragment(R.layout.dialog_frame_review), PreviewStarter {

    private val binding: DialogFrameReviewBinding by viewBinding(DialogFrameReviewBinding::bind)

    /**
     * Filled from arguments in onCreate; if it is still null when initViews runs, the dialog
     * dismisses itself before touching any views.
     */
    var goodsInfo: StoreGoodsInfo? = null

    // 需要判断是自己，还是预览userUid
    private var userUid: Long = 0

    /**
     * Decides whether the avatar comes from the self profile or from a lookup by userUid.
     */
    private fun isSelf() : Boolean {
        return userUid == ProfileModule.getCurrentUid()
    }

    private val storeViewModel by activityViewModels<StoreViewModel> {
        StoreViewModelFactory()
    }
    /**
     * Holds -1 until initViews copies the item's price into it.
     */
    private var goldCoins = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsInfo = arguments?.getParcelable("extra_good_info")
        // Bundle.getLong yields 0 for a missing key, and the elvis covers null arguments, so
        // userUid is 0 in both cases.
        userUid = arguments?.getLong("/medal_review_uid") ?: 0L
    }

    override fun initViews() {
        super.initViews()
        val info = goodsInfo
        if (info == null) {
            dismiss()
            return
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        goldCoins = info.goldCoins
        val resUrl = info.resUrl
        // The dynamic resource URL is used only when resUrl is an empty string.
        val frame = AvatarFrame(
            url = if (resUrl.isEmpty()) info.dynamicResourceUrl else resUrl,
            scaleRatio = info.scaleRatio,
            extraConfig = info.extraConfig,
            newDynamicResourceUrl = info.newDynamicResourceUrl,
            newAnimType = info.newAnimType
        )
        // A zero or negative price means preview only: the price view keeps its space but is
        // hidden, and the buy button is removed from the layout.
        if (goldCoins <= 0) {
            binding.tvPrice.setInvisible()
            binding.btnBuy.setGone()

        } else {
            binding.tvPrice.text = goldCoins.toString()
            binding.tvPrice.setVisible()
        }

        binding.ivAvatar.setImageUrl(if (isSelf()) ProfileModule.getSelfUserInfo()?.url else ProfileModule.getUserInfo(userUid)?.url)

        val remainDay = info.validPeriod
        // The value shown is validPeriod times 1000, e.g. 86400 becomes 86,400,000.
        setTextWithDays(
            binding.tvRemainTime,
            remainDay * 1000L
        )

        binding.btnBuy.setOnClickListener {
            val goodsInfo = info ?: return@setOnClickListener
            showConfirmBuyDialog(goodsInfo, childFragmentManager) {
                // Observing with viewLifecycleOwner stops result delivery once the dialog's view
                // is destroyed.
                storeViewModel.buyGood(goodsInfo.id, goodsInfo.goldCoins, goodsInfo.goodsType)
                    .observe(viewLifecycleOwner) { result ->
                        if (result is ApiResult.Success) {
                            // A positive parentId only shows the "sent" toast and skips the offer
                            // to use the item.
                            if (goodsInfo.parentId > 0) {
                                ToastHelper.showToastRes(R.string.store_send_success)
                            } else {
                                // Confirming the success dialog sends a USE operation for the same
                                // goods id and type, and its result is shown as a toast.
                                showBuySuccessDialog(childFragmentManager) {
                                    storeViewModel.operateGood(goodsInfo.id, UserGoodOpType.USE, goodsInfo.goodsType)
                                        .observe(viewLifecycleOwner) { result ->
                                            ToastHelper.showResult(result)
                                        }
                                }
                            }
                        } else {
                            ToastHelper.showResult(result)
                            // The failure is toasted first; an insufficient-currency error then
                            // also opens the recharge dialog on the host activity's fragment
                            // manager.
                            if (result is ApiResult.Failure && result.error is CurrencyNotSufficientError) {
                                activity?.let { WalletModule.showRechargeDialog(it, it.supportFragmentManager) }
                            }
                        }
                    }
            }
        }

        playFrameReview(binding.svgaFrame, frame, binding.vLoading)
    }

    private fun playFrameReview(view: AvatarFrameView, frame: AvatarFrame, loadingView: QMUILoadingView) {
        loadingView.setVisible()
        // The config is built positionally from the frame's fields, so the argument order must
        // match AvatarFrameConfig's constructor.
        view.updateFrame(AvatarFrameConfig(frame.url, frame.scaleRatio, frame.extraConfig, frame.newDynamicResourceUrl, frame.newAnimType), object: WeAnimView.EffectPlayListener {
            override fun onPlayStart() {
                // The preview statistic is sent before the validity check, so it is recorded even
                // when the dialog is already gone.
                StoreStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                    button.setValue(StoreStatEvent.Btn.PREVIEW)
                    previewResult.setValue(CommonEventValue.Result.SUCCESS)
                }.send()

                // Callbacks can arrive after the dialog is closed, so the loading view is touched
                // only while the fragment is still valid.
                if (!this@FrameReviewDialog.isFragmentValid()) return
                loadingView.setGone()
            }

            override fun onError(errorCode: String) {
                StoreStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                    button.setValue(StoreStatEvent.Btn.PREVIEW)
                    previewResult.setValue(CommonEventValue.Result.FAILED)
                }.send()

                if (!this@FrameReviewDialog.isFragmentValid()) return
                loadingView.setGone()
            }
        })
    }

    /**
     * The window is full-screen and transparent, with cancel and back disabled, so ivClose is the
     * only way to leave the preview.
     */
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        blockBackEvent()
    }

    /**
     * Shown under a fixed tag on the manager the caller passes in.
     */
    override fun startPreview(fragmentManager: FragmentManager) {
        show(fragmentManager, "FrameReviewFragment")
    }
}
