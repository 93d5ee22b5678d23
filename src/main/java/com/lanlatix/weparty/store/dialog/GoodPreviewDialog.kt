/*
 * Shows a centered preview dialog for one store good read from the fragment arguments, with up to
 * two optional buttons that call a registered ButtonListener and then dismiss. onCreate calls the
 * router injector and then parses the GoodInfo. initViews runs updateUI, which fills the views: it
 * picks an effect animation, a chat-bubble background or a static image from the package item type
 * and goods type. It then sets each label's visibility from the info and from the button and
 * preview-count fields.
 */
package com.lanlatix.weparty.store.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.ext.parseColor
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.module.backpack.PackageItemType
import com.lanlatix.weparty.module.good.setMsgBubbleBg
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.getDefaultAvatarUrl
import com.lanlatix.weparty.module.store.data.GoodInfo
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.store.R
import app.binding3.CpStoreItemBinding as DialogGoodPreviewBinding
import com.lanlatix.weparty.store.util.setTextWithDays
import com.lanlatix.weparty.store.util.showGoodReview
import app.ui.utils.gone
import app.ui.utils.invisible
import app.ui.utils.visible
import app.ui.utils.visibleIf

class GoodPreviewDialog : BottomDialogFragment(R.layout.dialog_good_preview) {

    interface ButtonListener {
        fun onLeftClick()
        fun onRightClick()
    }

    private val binding: DialogGoodPreviewBinding by viewBinding(DialogGoodPreviewBinding::bind)

    /**
     * These public fields are copied from the arguments by GoodPreviewDialog_IBinder; a null
     * button text hides that button.
     */
    var type = 0
    var leftButtonText: String? = null
    var rightButtonText: String? = null
    /**
     * Only an explicit false hides the count text; null and true both allow it when no price is
     * set.
     */
    var showPreviewNum: Boolean? = null
    private var listener: ButtonListener? = null
    private var goodInfo: GoodInfo? = null

    override fun getDimAmount() = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.RouterNavigator.inject(this)
        // If this argument is missing, goodInfo stays null and updateUI returns without filling
        // any view.
        goodInfo = arguments?.getParcelable("extra_good_info")
    }

    override fun initViews() {
        super.initViews()
        // updateUI runs before the click listeners are attached and depends on goodInfo and the
        // button fields having been set in onCreate.
        updateUI()
        binding.buttonLeft.setOnClickListener {
            listener?.onLeftClick()
            dismiss()
        }
        // Each button dismisses even when no listener has been set.
        binding.buttonRight.setOnClickListener {
            listener?.onRightClick()
            dismiss()
        }
        binding.btnExpand.setOnClickListener {
            // The review is opened only when a GoodInfo was parsed.
            goodInfo?.let { goodInfo ->
                showGoodReview(goodInfo, parentFragmentManager)
            }
        }
    }

    /**
     * super runs first so the layout, transparent background, center gravity and dim value set
     * here replace whatever the base class applied.
     */
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attrs = window.attributes
        attrs.gravity = Gravity.CENTER
        attrs.dimAmount = 0.7f // 设置外部遮罩透明度
        window.attributes = attrs
    }

    private fun updateUI() {
        val info = goodInfo ?: return
        binding.buttonLeft.text = leftButtonText
        binding.buttonRight.text = rightButtonText
        binding.tvPrice.text = info.goldCoins.toString()

        // The branch is chosen by the package item type: EXP shows an effect and a highlighted
        // period, CUSTOM_ID shows only a static image, and all others depend on goodsType.
        val packType = PackageItemType.findByType(info.type)
        when (packType) {
            PackageItemType.EXP -> {
                binding.ivEffect.visible()
                binding.clBg.gone()
                // Because content begins with the period text, indexOf always returns 0. For
                // example, a period of 7 gives content "7…" and a span over index 0 to 1.
                val content = info.validPeriod.toString() + ResourceUtils.getString(com.lanlatix.weparty.R.string.common_count, info.num.toString())
                val time = info.validPeriod.toString()
                binding.tvNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.store_exp_ic, 0, 0, 0)
                val builder = SpannableStringBuilder(content)
                val start = content.indexOf(time)
                if (start >= 0) {
                    // Highlight the validity period inside the count text
                    builder.applySpan(
                        ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_orange_7)),
                        start,
                        start + time.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                binding.tvNum.text = builder
                binding.ivEffect.setImg(R.drawable.store_good_id)
                // The effect loops forever and starts playing as soon as it loads.
                binding.ivEffect.setURL(
                    info.url,
                    config = EffectConfig(
                        loopCount = ValueAnimator.INFINITE,
                        autoPlay = true,
                    )
                )
            }

            PackageItemType.CUSTOM_ID -> {
                binding.ivEffect.visible()
                binding.clBg.gone()
                binding.tvNum.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_count, info.num.toString())
                binding.tvNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.ivEffect.setImg(R.drawable.store_good_id)
            }

            else -> {
                if (info.goodsType == StoreGoodType.CHAT_BUBBLE.type) {
                    // Invisible rather than gone, so the effect view keeps its space while the
                    // bubble background shows.
                    binding.ivEffect.invisible()
                    binding.clBg.visible()
                    setMsgBubbleBg(binding.clBg, requireActivity(), info.url, 1f)
                } else {
                    binding.ivEffect.visible()
                    binding.clBg.gone()
                    binding.ivEffect.setURL(
                        info.url,
                        config = EffectConfig(
                            loopCount = ValueAnimator.INFINITE,
                            autoPlay = true,
                        )
                    )
                }
                binding.tvNum.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_count, info.num.toString())
                binding.tvNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        val goodType = StoreGoodType.fromType(info.goodsType)
        if (goodType == StoreGoodType.MIC_VOICE_PRINT) {
            // Falls back to the default avatar when the own user info or its url is null.
            val avatarUrl = ProfileModule.getSelfUserInfo()?.url ?: getDefaultAvatarUrl()
            binding.avatar.visible()
            binding.avatar.setImageUrl(avatarUrl)
        } else {
            binding.avatar.gone()
        }
        binding.tvName.text = info.name
        binding.tvDesc.text = info.desc
        binding.ivLevel.setAsset(getLevelSvgaPath(info.level))

        binding.buttonLeft.visibleIf(leftButtonText != null)
        binding.buttonRight.visibleIf(rightButtonText != null)

        val layoutParam = binding.tvDesc.layoutParams as ConstraintLayout.LayoutParams

        // When only the right button has text, the description is moved below that button.
        // Otherwise the params are reassigned unchanged, so the layout's own constraint stays.
        if (leftButtonText.isNullOrEmpty() && !rightButtonText.isNullOrEmpty()) {
            layoutParam.topToBottom = binding.buttonRight.id
        }
        binding.tvDesc.layoutParams = layoutParam

        binding.tvPrice.visibleIf(
            info.goldCoins != null
        )
        // Price and count are exclusive: the count shows only when goldCoins is null.
        binding.tvNum.visibleIf(info.goldCoins == null && showPreviewNum != false)
        binding.tvDesc.visibleIf(info.desc?.isNotEmpty() == true)
        binding.tvName.visibleIf(info.name?.isNotEmpty() == true)
        // EXP items already show the period in tvNum, so the remaining-time label is hidden for
        // them.
        binding.tvRemainTime.visibleIf(info.validPeriod > 0 && packType != PackageItemType.EXP)
        binding.tvCpOnly.visibleIf(info.goodsType == StoreGoodType.RING.type)
        binding.btnExpand.visibleIf(
            !info.dynamicResourceUrl.isNullOrEmpty() ||
                    !info.resourceEffect.isNullOrEmpty()
        )

        // Builds a top-to-bottom gradient from the parsed color to white, covered by white at
        // alpha 41 of 255. Without a bgColor, the fixed store background is used.
        info.bgColor?.let {
            val color = intArrayOf(it.parseColor(), Color.WHITE)
            val bg = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color)
            val bgCover = ColorDrawable(Color.argb(41, 255, 255, 255))
            val layerDrawable = LayerDrawable(arrayOf(bg, bgCover))
            binding.ivBackground.background = layerDrawable
        } ?: kotlin.run {
            binding.ivBackground.setBackgroundResource(com.lanlatix.weparty.R.drawable.store_top_bg)
        }

        // The helper receives validPeriod times 1000, so 3600 becomes 3,600,000. It runs even when
        // tvRemainTime is hidden.
        setTextWithDays(binding.tvRemainTime, info.validPeriod * 1000)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setButtonListener(listener: ButtonListener) {
        this.listener = listener
    }

}
