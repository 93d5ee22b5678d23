/*
 * Shows a full-screen preview of an information card built around the current user's avatar.
 * onCreate reads the card's border effect, background URL and dark flag, either from a GoodInfo
 * argument or from separate extras. initViews then draws the avatar, border and background.
 * loadData observes the user's avatar-frame decor and lays it over the avatar. The window is
 * sized, made transparent and kept from being cancelled before the dialog appears.
 */
package com.lanlatix.weparty.store.informationCard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import app.ui.utils.isMp4
import app.ui.utils.isSuccess
import app.ui.utils.isSvga
import app.ui.utils.isTcmp4
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.store.data.GoodInfo
import com.lanlatix.weparty.store.R
import app.binding3.AvatarAnimBinding as DialogInformationCardReviewBinding
import decor.model.AvatarFrameConfig
import decor.model.DecorItem
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy as lazyInit

class InformationCardReviewDialog : BaseDialogFragment(R.layout.dialog_information_card_review) {

    private val binding: DialogInformationCardReviewBinding by viewBinding(DialogInformationCardReviewBinding::bind)

    /**
     * When this argument is present, its fields take precedence and the three separate extras are
     * ignored.
     */
    private var goodsInfo: GoodInfo? = null

    private var resourceEffect: String? = null
    private var subResourceUrl: String? = null
    /**
     * Chooses between the dark and the normal button drawable in updateBackground.
     */
    private var isDark: Boolean = false

    /**
     * Created on first access in loadData; it may be null, so that call is skipped.
     */
    private val userDecorViewModel by lazyInit {
        ProfileModule.observeUserInfoFlow(requireActivity())
    }


    /**
     * Loops forever (loopCount -1) with no scale type. It is shared by every border animation and
     * by the TC background, while SVGA and MP4 backgrounds build their own CENTER_CROP config.
     */
    private val config by lazyInit {
        EffectConfig(loopCount = -1)
    }

    /**
     * The button drawable is set first whatever the URL is, so the dark flag applies even when
     * there is no background.
     */
    private fun updateBackground(url: String?) {
        if (isDark)
            binding.ivBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.store_room_member_btn_dark))
        else
            binding.ivBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.store_room_member_btn))
        // A null or empty URL falls back to a plain white background and hides the animation view.
        if (url.isNullOrEmpty()) {
            binding.bgImageView.background = DrawableBuilder()
                .solidColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.white))
                .build()
            binding.bgAnimView.setGone()
            dismissLoading()
        } else {
            // The static background is cleared before the URL is sent, by its type, to the
            // animation view or the image view.
            binding.bgImageView.background = null
            // Type checks run in order SVGA, MP4, TC MP4; anything else is treated as a static
            // image URL.
            when {
                url.isSvga() -> {
                    binding.bgAnimView.setVisible()
                    binding.bgAnimView.setUrl(
                        url,
                        EffectAnimType.SVGA,
                        EffectConfig(loopCount = -1, scaleType = ImageView.ScaleType.CENTER_CROP)
                    )
                }

                url.isMp4() -> {
                    binding.bgAnimView.setVisible()
                    binding.bgAnimView.setUrl(
                        url,
                        EffectAnimType.MP4,
                        EffectConfig(loopCount = -1, scaleType = ImageView.ScaleType.CENTER_CROP)
                    )
                }

                url.isTcmp4() -> {
                    binding.bgAnimView.setVisible()
                    binding.bgAnimView.setUrl(
                        url,
                        EffectAnimType.TC,
                        config
                    )
                }

                else -> {
                    binding.bgImageView.setVisible()
                    binding.bgImageView.setImageUrl(url)
                }
            }
            // Loading is dismissed on the non-empty path here and on the empty path above.
            dismissLoading()
        }
    }

    private fun updateBorder(url: String?) {
        // With no border URL both border views are hidden, and this branch leaves the loading view
        // alone.
        if (url.isNullOrEmpty()) {
            binding.imageView.setGone()
            binding.animView.setGone()
        } else {
            when {
                url.isSvga() -> {
                    binding.animView.setVisible()
                    binding.animView.setUrl(url, EffectAnimType.SVGA, config)
                }

                url.isMp4() -> {
                    binding.animView.setVisible()
                    binding.animView.setUrl(url, EffectAnimType.MP4, config)
                }

                url.isTcmp4() -> {
                    binding.animView.setVisible()
                    binding.animView.setUrl(url, EffectAnimType.TC, config)
                }

                else -> {
                    binding.imageView.setVisible()
                    binding.imageView.setImageUrl(url)
                }
            }
            dismissLoading()
        }
    }

    override fun initViews() {
        super.initViews()
        // The background update always hides the loading view; the border update hides it once it has a URL to show.
        showLoading()
        // close
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // When there is no self user info, the URL passed is null.
        val usrInfo = ProfileModule.getSelfUserInfo()
        binding.ivMan.setImageUrl(usrInfo?.url)
        // Both updates read fields that onCreate fills in.
        updateBorder(resourceEffect)
        updateBackground(subResourceUrl)
    }

    override fun loadData() {
        super.loadData()
        // Falls back to uid 0 when there is no self user info. The observer is bound to
        // viewLifecycleOwner, so results stop arriving once the view is destroyed.
        userDecorViewModel?.getDecor(ProfileModule.getSelfUserInfo()?.uid ?: 0, DecorType.AVATAR_FRAME)
            ?.observe(viewLifecycleOwner) {
                if (it is ApiResult.Success) {
                    // Only a Success whose data is an AvatarFrameConfig with a non-blank URL
                    // updates the frame; any other result leaves it as it is.
                    val data: DecorItem = (it as ApiResult.Success<DecorItem>).data
                    if (data is AvatarFrameConfig) {
                        if (data.url.isNotBlank()) {
                            binding.svgaFrame.updateFrame(data)
                        }
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsInfo = arguments?.getParcelable("extra_good_info")
        if (goodsInfo != null) {
            resourceEffect = goodsInfo?.resourceEffect
            subResourceUrl = goodsInfo?.extraConfig?.subResourceUrl
            // Defaults to false when the goods have no extraConfig.
            isDark = goodsInfo?.extraConfig?.isDark() ?: false
        } else {
            resourceEffect = arguments?.getString("extra_resource_effect")
            subResourceUrl = arguments?.getString("extra_sub_resource_url")
            // Both the getBoolean default and the null-arguments fallback give false.
            isDark = arguments?.getBoolean("extra_is_dark", false) ?: false
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // Fills the screen, and the transparent window background lets the layout draw its own
        // backdrop.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Turning off cancel and blocking back means the close button's dismiss() is the way out
        // of the dialog.
        dialog?.setCancelable(false)
        blockBackEvent()
    }

}
