/*
 * Runs a screen for creating or editing a custom gift: the user picks a cover image and either a
 * default animated style or their own validated video, then submits both. Picked media arrives
 * through a single launcher and is routed by media type. It is kept in local paths that take
 * precedence over the fields of editGiftInfo, a working copy of the incoming giftInfo. The two
 * tabs are the only selection state. Asynchronous view-model results check that the custom tab is
 * still selected before changing the preview, so a late result cannot override the default style.
 */
package com.lanlatix.weparty.gift

import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import binding.CustomGiftActivityBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import androidx.core.net.toUri
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.gift.data.customCpGiftDefaultSvga
import com.lanlatix.weparty.gift.data.customGiftDefaultSvga
import com.lanlatix.weparty.gift.data.customGiftPreviewBg
import com.lanlatix.weparty.gift.data.customGiftSizeLimit
import com.lanlatix.weparty.gift.viewmodel.GiftViewModel
import com.lanlatix.weparty.gift.viewmodel.GiftViewModelFactory
import com.lanlatix.weparty.imageselect.ImagePickContract
import com.lanlatix.weparty.imageselect.ImageSelectRequest
import com.lanlatix.weparty.imageselect.clip.ClipParamData
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.getDefaultAvatarUrl
import com.opensource.svgaplayer.SVGADynamicEntity
import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy
import com.facebook.common.internal.Supplier as ValueProvider
import app.level.log.ToastHelper

class CustomGiftActivity : BaseActivity() {

    /**
     * Uses no lock, so the binding must only be touched from the main thread, where every caller
     * here runs.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CustomGiftActivityBinding.inflate(layoutInflater)
    }

    /**
     * Working copy that the screen edits; it stays a blank GiftInfo when giftInfo is null, and is
     * replaced by a copy once initListeners runs.
     */
    private var editGiftInfo = GiftInfo()

    /**
     * Local path of a newly picked cover; when non-empty it wins over editGiftInfo.iconUrl in both
     * the preview and the cover check on submit.
     */
    private var coverImagePath: String = ""

    /**
     * Local path of a picked video, set only after the view model accepts it; showMp4GiftEffect
     * prefers it over any saved effect.
     */
    private var effectResourcePath: String = ""

    private val giftViewModel: GiftViewModel by viewModels { GiftViewModelFactory() }

    /**
     * Gift being edited, or null for a new gift; hasGiftInfo decides from this whether an id is
     * sent on submit.
     */
    var giftInfo: GiftInfo? = null

    // Registered lazily on first launch
    private val selectImageLauncher: ActivityResultLauncher<ImageSelectRequest> by fastLazy {
        activityResultRegistry.register(
            "SelectCustomGiftImage",
            ImagePickContract()
        ) { result ->
            val path = result.path
            // A cancelled or empty pick leaves the current cover and effect untouched.
            if (path.isNullOrEmpty()) {
                return@register
            }
            // Images become the cover directly, while videos are validated first; other media
            // types are ignored.
            when (result.mediaType) {
                MediaType.IMAGE -> setCoverImagePath(path)

                MediaType.VIDEO -> onCustomGiftVideoSelected(path)

                else -> {}
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The copy is taken before the previews are refreshed, so both of the calls below read the
        // edited gift rather than a blank one.
        giftInfo?.let {
            editGiftInfo = it.copy()
        }
        refreshCoverPreview()
        updateTabSelection()
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.RouterNavigator.inject(this)
    }

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        // Gives the spacer the status bar height so the content starts below it.
        binding.spaceStatusBar.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ScreenUtils.statusBarHeight(this@CustomGiftActivity)
        }
        binding.topBar.setTitleTextColor(com.lanlatix.weparty.R.color.white)

        binding.clUploadGiftCover.setOnClickListener {
            // Half of the screen width minus 160dp, converted back to dp for the crop; for
            // example, a 1080px screen at density 3 gives (1080 - 480) / 2 = 300px, which is
            // 100dp.
            val width = (ScreenUtils.screenWidth() - ScreenUtils.dpToPx(160f)) / 2
            selectImageLauncher.launch(
                ImageSelectRequest(
                    clipParam = ClipParamData(ScreenUtils.pxToDp(width), 1.0, true),
                    mediaType = MediaType.IMAGE
                )
            )
        }

        // Clears both the local pick and the stored URL, because refreshCoverPreview shows a cover
        // if either one is non-empty.
        binding.btnDeleteGiftCover.setOnClickListener {
            coverImagePath = ""
            editGiftInfo.iconUrl = ""
            refreshCoverPreview()
        }

        // Clears all three sources that showMp4GiftEffect may read from and stops playback;
        // editGiftInfo.animType is kept.
        binding.btnDeleteCustomGiftEffect.setOnClickListener {
            effectResourcePath = ""
            editGiftInfo.effectSaveResource = null
            editGiftInfo.resourceUrl = ""
            releaseVideoPlayer()
            showUploadPlaceholder()
        }

        binding.clAddCustomGiftEffect.setOnClickListener {
            selectImageLauncher.launch(ImageSelectRequest(mediaType = MediaType.VIDEO))
        }

        // Tab selection is set before the preview call, because the async callbacks in
        // showMp4GiftEffect and displayVideo check customVideoTab.isSelected.
        binding.customVideoTab.setOnClickListener {
            binding.defaultStyleTab.isSelected = false
            binding.customVideoTab.isSelected = true
            showMp4GiftEffect()
        }

        binding.defaultStyleTab.setOnClickListener {
            binding.defaultStyleTab.isSelected = true
            binding.customVideoTab.isSelected = false
            showDefaultGiftPreview()
        }

        binding.ivEffectPreviewBg.setImageUrl(customGiftPreviewBg)

        binding.btnFinish.setOnClickListener {
            submitGift()
        }

        binding.tvCustomVideoSize.text = ResourceUtils.getString(
            R.string.gift_video_size_limit,
            3,
            8,
        )
        binding.tvUploadTips.text = ResourceUtils.getString(R.string.gift_custom_upload_tips, customGiftSizeLimit.toString())
    }

    private fun onCustomGiftVideoSelected(videoPath: String) {
        // On failure the path is not stored and a toast is shown, so the previous effect preview
        // stays as it was.
        giftViewModel.checkCustomGiftVideoValid(videoPath).observe(this) {
            when (it) {
                is Result.Success -> {
                    effectResourcePath = videoPath
                    showMp4GiftEffect()
                }

                is Result.Failure -> ToastHelper.showFailureResult(it)
            }
        }
    }

    private fun updateTabSelection() {
        // Opens on the custom video tab only when the gift's anim type maps to MP4; any other or
        // unknown type opens the default style.
        if (EffectAnimType.fromType(editGiftInfo.animType) == EffectAnimType.MP4) {
            binding.defaultStyleTab.isSelected = false
            binding.customVideoTab.isSelected = true
            showMp4GiftEffect()
        } else {
            binding.defaultStyleTab.isSelected = true
            binding.customVideoTab.isSelected = false
            showDefaultGiftPreview()
        }
    }

    private fun showUploadPlaceholder() {
        binding.clAddCustomGiftEffect.isVisible = true
        binding.clGiftEffectPreview.isVisible = false
        binding.btnDeleteCustomGiftEffect.isVisible = false
    }

    /**
     * Picks the video source in order: the locally picked file, then nothing if the gift is not
     * MP4, then the saved resource path, and finally a path resolved by the view model.
     */
    private fun showMp4GiftEffect() {
        if (effectResourcePath.isNotEmpty()) {
            displayVideo(effectResourcePath)
            return
        }
        if (editGiftInfo.animType != EffectAnimType.MP4.type) {
            showUploadPlaceholder()
            return
        }
        val path = editGiftInfo.effectSaveResource?.savePath
        if (path.isNullOrEmpty()) {
            // The result may arrive after the user has switched tabs; it is then dropped so the
            // default preview stays visible.
            giftViewModel.getGiftInfoEffectPath(editGiftInfo).observe(this) {
                if (!binding.customVideoTab.isSelected) {
                    return@observe
                }
                when (it) {
                    is Result.Success -> displayVideo(it.data.savePath)
                    is Result.Failure -> showUploadPlaceholder()
                }
            }
        } else {
            displayVideo(path)
        }
    }

    private fun setCoverImagePath(path: String) {
        coverImagePath = path
        refreshCoverPreview()
    }

    private fun refreshCoverPreview() {
        // When both a local pick and an iconUrl exist, the local pick is shown, turned into its
        // Uri string form.
        if (editGiftInfo.iconUrl.isNotEmpty() || coverImagePath.isNotEmpty()) {
            binding.ivGiftCover.isVisible = true
            val imageUrl = if (coverImagePath.isNotEmpty()) {
                coverImagePath.toUri().toString()
            } else {
                editGiftInfo.iconUrl
            }
            binding.ivGiftCover.setImageUrl(imageUrl)
            binding.btnDeleteGiftCover.isVisible = true
        } else {
            binding.ivGiftCover.isVisible = false
            binding.btnDeleteGiftCover.isVisible = false
        }
    }

    private fun showDefaultGiftPreview() {
        binding.clAddCustomGiftEffect.isVisible = false
        binding.clGiftEffectPreview.isVisible = true
        binding.btnDeleteCustomGiftEffect.isVisible = false
        binding.videoViewCustomGift.isVisible = false
        // Falls back to the default avatar both when the user info or its url is null and when the
        // url is empty.
        var avatarUrl = ProfileModule.getSelfUserInfo()?.url ?: getDefaultAvatarUrl()
        if (avatarUrl.isEmpty()) {
            avatarUrl = getDefaultAvatarUrl()
        }
        val name = ProfileModule.getSelfUserInfo()?.name.orEmpty()
        // Names longer than 8 characters are cut to 8 and followed by "..."; for example, a
        // 10-character name keeps its first 8, while an 8-character name stays unchanged.
        val username = if (name.length > 8) name.substring(0, 8) + "..." else name
        binding.svgaDefaultCustomGift.isVisible = true
        binding.svgaDefaultCustomGift.loops = -1
        // The CP variant fills two avatar and two text slots; the second pair is always the
        // default avatar and the text "CP".
        if (giftInfo?.isCPCustomGift == true) {
            binding.svgaDefaultCustomGift.setUrl(
                customCpGiftDefaultSvga,
                object : ValueProvider<SVGADynamicEntity> {
                    // Builds the dynamic entity with the avatar and the shortened name, using a
                    // centered bold white paint of size 20.
                    override fun get(): SVGADynamicEntity {
                        return SVGADynamicEntity().apply {
                            setDynamicImage(avatarUrl, "touxiang1")
                            val textPaint = TextPaint().apply {
                                textSize = 20f
                                isFakeBoldText = true
                                color = Color.WHITE
                                textAlign = Paint.Align.CENTER
                            }
                            setDynamicText(username, textPaint, "username1")
                            setDynamicImage(getDefaultAvatarUrl(), "touxiang2")
                            setDynamicText("CP", textPaint, "username2")
                        }
                    }
                }
            )
        } else {
            binding.svgaDefaultCustomGift.setUrl(
                customGiftDefaultSvga,
                object : ValueProvider<SVGADynamicEntity> {
                    override fun get(): SVGADynamicEntity {
                        return SVGADynamicEntity().apply {
                            setDynamicImage(avatarUrl, "touxiang")
                            val textPaint = TextPaint().apply {
                                textSize = 20f
                                isFakeBoldText = true
                                color = Color.WHITE
                                textAlign = Paint.Align.CENTER
                            }
                            // Reads the profile again and applies the same 8-character cut as the
                            // username above.
                            val selfName = ProfileModule.getSelfUserInfo()?.name.orEmpty()
                            val selfUsername = if (selfName.length > 8) selfName.substring(0, 8) + "..." else selfName
                            setDynamicText(selfUsername, textPaint, "username")
                        }
                    }
                }
            )
        }
    }

    /**
     * Clearing the source and listeners means a later displayVideo call starts from a clean view
     * and sets its own prepared listener.
     */
    private fun releaseVideoPlayer() {
        binding.videoViewCustomGift.apply {
            setVideoURI(null)
            release()
            setOnPreparedListener(null)
            setOnErrorListener(null)
            setOnCompletionListener(null)
        }
    }

    private fun displayVideo(resourcePath: String) {
        // Set before setVideoPath below, so the prepared callback is in place when loading starts;
        // it loops the video, and any exception from starting it is ignored.
        binding.videoViewCustomGift.setOnPreparedListener { mediaPlayer ->
            try {
                mediaPlayer.isLooping = true
                mediaPlayer.start()
            } catch (_: Exception) {
            }
        }
        // Asks for a display size bounded by 224dp by 400dp; the video path is set only after the
        // size arrives, so playback begins at the final layout size.
        giftViewModel.getNormalMp4GiftSize(
            resourcePath,
            ScreenUtils.dpToPx(224f),
            ScreenUtils.dpToPx(400f)
        ).observe(this) { size ->
            if (!binding.customVideoTab.isSelected) {
                return@observe
            }
            binding.videoViewCustomGift.updateLayoutParams<ViewGroup.LayoutParams> {
                width = size.width
                height = size.height
            }
            binding.svgaDefaultCustomGift.isVisible = false
            binding.clAddCustomGiftEffect.isVisible = false
            binding.clGiftEffectPreview.isVisible = true
            binding.videoViewCustomGift.isVisible = true
            binding.btnDeleteCustomGiftEffect.isVisible = true
            binding.videoViewCustomGift.setVideoPath(resourcePath)
        }
    }

    private fun hasGiftInfo(): Boolean = giftInfo != null

    private fun submitGift() {
        // A cover is required and may come either from the existing gift or from a new pick.
        if (editGiftInfo.iconUrl.isEmpty() && coverImagePath.isEmpty()) {
            ToastHelper.showToastRes(R.string.gift_please_upload_cover)
            return
        }
        val useDefaultEvent = binding.defaultStyleTab.isSelected
        val animType: Int
        val mp4Path: String
        val svgaUrl: String
        // The default tab sends the SVGA type with a built-in animation URL and no video, while
        // the custom tab sends the MP4 type with the picked video and no animation URL.
        if (useDefaultEvent) {
            svgaUrl = if (giftInfo?.isCPCustomGift == true) {
                customCpGiftDefaultSvga
            } else {
                customGiftDefaultSvga
            }
            animType = EffectAnimType.SVGA.type
            mp4Path = ""
        } else {
            svgaUrl = ""
            animType = EffectAnimType.MP4.type
            mp4Path = effectResourcePath
        }
        // Loading is shown before the upload and dismissed on either result.
        showLoading()
        val liveData = giftViewModel.uploadCustomGift(
            imageUrl = coverImagePath,
            videoUrl = mp4Path,
            effectUrl = svgaUrl,
            duration = animType,
            startTime = if (hasGiftInfo()) editGiftInfo.id else null
        )
        liveData.observe(this) {
            dismissLoading()
            when (it) {
                is Result.Success -> {
                    // The dialog cannot be dismissed by back or by an outside tap, so the screen
                    // closes only through the confirm action.
                    CommonDialog.CommonDialogBuilder().setContent(ResourceUtils.getString(R.string.gift_upload_custom_gift_success_tip))
                        .onConfirm {
                            finish()
                        }.setCancelable(false).setCanceledOnTouchOutside(false)
                        .show(supportFragmentManager)
                }

                is Result.Failure -> {
                    ToastHelper.showFailureResult(it)
                }
            }
        }
    }
}
