/*
 * Shows a per-game loading screen over a web game: a styled background, a game image or SVGA
 * animation, and a progress bar with a light marker that follows the fill edge. onCreate picks the
 * styling and layout sizes once from gameType. After that, callers either push real values through
 * bindProgress or start a timed fake animation with startLoadingAnimation. Both paths write the
 * shared progress field and apply the same bar geometry. hideLoading and onDestroy cancel any
 * running animator, so frames stop updating views once the loading view is gone or the component
 * is destroyed.
 */
package com.lanlatix.weparty.webview.component

import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.LoadingViewBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.webview.BaseWebView
import com.lanlatix.weparty.webview.R
import com.opensource.svgaplayer.SVGADynamicEntity
import app.game.data.FamilyJoinApplyItem
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible

/**
 * 游戏加载进度组件，控制 loading 进度条的显示与隐藏
 * 只负责 UI 逻辑：动画、进度条等，不包含数据处理逻辑
 */
class GameLoadingComp(
    lifecycleOwner: LifecycleOwner,
    private val webView: BaseWebView,
    private val binding: LoadingViewBinding,
    private val gameType: Int? = null,
    private val gameUrl: String? = null,
    private val cornerRadius: Int = 0 // 顶部两个角的圆角半径
) : ViewComponent(lifecycleOwner) {

    /**
     * Bar dimensions are resolved lazily, on the first bindProgress call or the first animation
     * frame, and are then reused for every later frame.
     */
    private val progressMarginHorizontal by lazy { ResourceUtils.getDimension(R.dimen.web_loading_progress_margin_horizontal) }
    private val webLoadingLightWidth by lazy { ResourceUtils.getDimension(R.dimen.web_loading_light_width) }
    private val webLoadingLightOffset by lazy { ResourceUtils.getDimension(R.dimen.web_loading_light_offset) }
    private val progressMinWidth by lazy { ResourceUtils.getDimension(R.dimen.web_loading_progress_min_width) }

    // 当前进度值，用于动画起点
    private var progress: Int = 0
    /**
     * Holds at most one running animator; startLoadingAnimation cancels the previous one before
     * replacing it, so two animators never write the same layout params.
     */
    private var animator: ValueAnimator? = null

    /**
     * Builds the dynamic entity for the mini-slot local SVGA asset. If the drawable fails to
     * decode, the entity is returned without the "image" replacement and the asset plays with its
     * own content.
     */
    private fun createTitleImage(): SVGADynamicEntity {
        val drawable = SVGADynamicEntity()
        val bitmap = BitmapFactory.decodeResource(binding.svgaLoading.context.resources, R.drawable.game_mini_slot_loading_title_text)
        bitmap?.let { drawable.setDynamicImage(it, "image") }
        return drawable
    }

    /**
     * 绑定并设置具体进度（不启动动画）
     */
    fun bindProgress(progressValue: Int?, current: Long, total: Long) {
        // Every public entry point returns early when the host is not attached, so no view is
        // touched in that state.
        if (!isHostAttached()) return
        binding.root.setVisible()
        binding.root.setTopLeftRadius(cornerRadius)
        binding.root.setTopRightRadius(cornerRadius)
        binding.gameImage.setImageUrl(gameUrl)
        // The text comes from FamilyJoinApplyItem.formatProgress with the raw arguments, while the
        // bar below uses the clamped value, so text and bar can differ for out-of-range input.
        val progressText = FamilyJoinApplyItem.formatProgress(progressValue, current, total)
        binding.progressText.text = progressText
        // A null value counts as 0. The field is updated so that a later
        // startLoadingAnimation(fromCurrent = true) resumes from this value.
        progress = progressValue?.coerceIn(0, 100) ?: 0
        // This local shadows the field for the rest of the method; both hold the same clamped
        // number.
        val progress = getClampedProgress()
        // If the background has not been laid out yet, its width is 0, the inner width goes
        // negative, and the minimum width below takes over.
        val progressWidth: Float = progress / 100f * binding.progressBackground.width
        var innerProgressWidth = progressWidth - 2 * getProgressMarginHorizontal()
        if (innerProgressWidth < getProgressMinWidthValue()) {
            innerProgressWidth = getProgressMinWidthValue()
        }
        // The light is centred on the fill edge and then shifted by the offset. For example, with
        // progress 50, a 400px background, a 10px margin, a 40px light and a 5px offset: fill is
        // 200, inner width is 180, and marginStart is 180 - 20 + 5 = 165.
        val marginStart: Float = innerProgressWidth - getWebLoadingLightWidth() / 2 + getWebLoadingLightOffset()
        val lightParams = binding.lightSvga.layoutParams as ConstraintLayout.LayoutParams
        lightParams.marginStart = marginStart.toInt()
        binding.lightSvga.layoutParams = lightParams
        val lightOuterParams = binding.lightOuterSvga.layoutParams as ConstraintLayout.LayoutParams
        // For TEXAS_COWBOY the outer light has its own size, so its start margin is shifted by
        // 35.dpToPx() from the inner light's margin.
        lightOuterParams.marginStart = if (gameType == DecorType.TEXAS_COWBOY.value) {
            marginStart.toInt() - 35.dpToPx()
        } else {
            marginStart.toInt()
        }
        binding.lightOuterSvga.layoutParams = lightOuterParams
        val progressParams = binding.progressContent.layoutParams as ConstraintLayout.LayoutParams
        // Fill width is truncated to whole pixels, the same way as the light margins above.
        progressParams.width = innerProgressWidth.toInt()
        binding.progressContent.layoutParams = progressParams
    }

    @JvmName("progressMarginHorizontalValue") private fun getProgressMarginHorizontal(): Float = progressMarginHorizontal

    @JvmName("webLoadingLightWidthValue") private fun getWebLoadingLightWidth(): Float = webLoadingLightWidth

    @JvmName("webLoadingLightOffsetValue") private fun getWebLoadingLightOffset(): Float = webLoadingLightOffset

    private fun getProgressMinWidthValue(): Float = progressMinWidth

    /**
     * 确保进度在 0-100 范围内，避免外部传入负值/溢出
     */
    private fun getClampedProgress(): Int = progress.coerceIn(0, 100)

    /**
     * Per-frame listener that repeats bindProgress's geometry, except the text is a plain "N%". It
     * writes the animated value back into progress so that a restart with fromCurrent continues
     * from the last shown frame. It is stored as a field, so the same listener instance is added
     * to each new animator.
     */
    private val onProgressUpdate = { animation: ValueAnimator ->
        progress = animation.animatedValue as Int
        binding.progressText.text = "$progress%"
        val progressWidth: Float = progress / 100f * binding.progressBackground.width
        var innerProgressWidth = progressWidth - 2 * getProgressMarginHorizontal()
        if (innerProgressWidth < getProgressMinWidthValue()) {
            innerProgressWidth = getProgressMinWidthValue()
        }
        val marginStart: Float = innerProgressWidth - getWebLoadingLightWidth() / 2 + getWebLoadingLightOffset()
        val lightParams = binding.lightSvga.layoutParams as ConstraintLayout.LayoutParams
        lightParams.marginStart = marginStart.toInt()
        binding.lightSvga.layoutParams = lightParams
        val lightOuterParams = binding.lightOuterSvga.layoutParams as ConstraintLayout.LayoutParams
        lightOuterParams.marginStart = if (gameType == DecorType.TEXAS_COWBOY.value) {
            // Same TEXAS_COWBOY shift of the outer light as in bindProgress; keep the two in sync.
            marginStart.toInt() - 35.dpToPx()
        } else {
            marginStart.toInt()
        }
        binding.lightOuterSvga.layoutParams = lightOuterParams
        val progressParams = binding.progressContent.layoutParams as ConstraintLayout.LayoutParams
        progressParams.width = innerProgressWidth.toInt()
        binding.progressContent.layoutParams = progressParams
    }

    /**
     * Fake progress for when no real values arrive: the bar eases from the start value toward 99
     * over 4 seconds.
     */
    fun startLoadingAnimation(fromCurrent: Boolean = false) {
        if (!isHostAttached()) return
        binding.root.setVisible()
        binding.root.setTopLeftRadius(cornerRadius)
        binding.root.setTopRightRadius(cornerRadius)
        binding.gameImage.setImageUrl(gameUrl)
        // With fromCurrent false the bar jumps back to 0 even after earlier real progress.
        val startValue = if (fromCurrent) getClampedProgress() else 0
        animator?.cancel()
        // The animation ends at 99, so the bar reaches 100 only through bindProgress. If the
        // stored progress is 100 and fromCurrent is true, the range runs from 100 down to 99.
        animator = ValueAnimator.ofInt(startValue, 99).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener(onProgressUpdate)
            duration = 4000
            start()
        }
    }

    /**
     * 设置进度条布局尺寸
     * 支持通过参数配置不同的尺寸值
     */
    private fun applyLayoutSizes(
        progressBgWidth: Int = 239.dpToPx(), // 默认 239dp
        progressBgHeight: Int = 25.dpToPx(), // 默认 25dp
        progressContentHeight: Int = 14.dpToPx(), // 默认 14dp
        progressContentTopMargin: Int = 5.dpToPx(), // 默认 5dp
        progressLayoutTopMargin: Int = 15.dpToPx() // 默认 15dp
    ) {
        // The width set here is what bindProgress and onProgressUpdate later read from
        // progressBackground.width once layout has run, so it sets the full-scale width of the
        // fill.
        binding.progressBackground.setImageResource(R.drawable.web_game_loading_progress_bg)
        binding.progressBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = progressBgWidth
            height = progressBgHeight
        }
        binding.progressContent.setImageResource(R.drawable.game_loading_progress_fg)
        // Only height and top margin are set here; the fill width is left to the progress updates.
        binding.progressContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = progressContentHeight
            topMargin = progressContentTopMargin
        }
        binding.progressLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = progressLayoutTopMargin
        }
    }

    /** Shows the loading view as it stands, without starting its animation. */
    fun setLoadingVisible() {
        if (!isHostAttached()) return
        binding.root.setVisible()
    }

    fun hideLoading() {
        if (!isHostAttached()) return
        // Cancel before hiding, so a running animator stops changing the gone view's layout
        // params.
        animator?.cancel()
        binding.root.setGone()
    }

    /**
     * 应用迷你老虎机专用的进度条样式
     */
    private fun applyMiniSlotStyle() {
        // Mini-slot bar is narrower than the default 239dp, so the same progress fills fewer
        // pixels.
        binding.progressBackground.setImageResource(R.drawable.web_loading_game_mini_slot_progress_bg)
        binding.progressBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = 135.dpToPx() // 宽度
            height = 12.dpToPx() // 高度
        }
        binding.progressContent.setImageResource(R.drawable.web_loading_game_mini_slot_inner_progress_bg)
        binding.progressContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = 10.dpToPx()
            topMargin = 1.dpToPx()
            // The 1dp inset on each side places the 10dp fill inside the 12dp background.
            marginStart = 1.dpToPx()
            marginEnd = 1.dpToPx()
        }
        binding.progressLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = 15.dpToPx()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Styling runs once, at creation. A null gameType or one matching no branch keeps the
        // inflated layout with no size, colour or image changes.
        when (gameType) {
            // Jackpot slot keeps the static game image (loaded in
            // bindProgress/startLoadingAnimation) and leaves the SVGA view as inflated.
            DecorType.JACKPOT_SLOT.value -> {
                binding.backgroundImage.setImageResource(R.drawable.web_loading_game_bg_slot_pro)
                binding.gameImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = 80.dpToPx() // 主图位置
                    width = 148.dpToPx() // 主图宽度
                    height = 148.dpToPx() // 主图高度
                }
                applyLayoutSizes()
                binding.progressText.setTextColor(ResourceUtils.getColor(R.color.color_D30101))
            }

            DecorType.GREEDY_BOX.value -> {
                binding.backgroundImage.setImageResource(R.drawable.web_loading_game_bg_greedy_box)
                // This branch and the later ones switch the main visual from gameImage to the SVGA
                // view. Here the SVGA is always loaded from gameUrl.
                binding.gameImage.setGone()
                binding.svgaLoading.setVisible()
                binding.svgaLoading.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = 40.dpToPx() // SVGA 位置
                    width = 256.dpToPx() // SVGA 宽度
                    height = 115.dpToPx() // SVGA 高度
                }
                applyLayoutSizes()
                binding.svgaLoading.setUrl(gameUrl)
                binding.loadingText.setGone()
                binding.progressText.setTextColor(ResourceUtils.getColor(R.color.color_FFED27))
            }

            DecorType.DRAGON_TIGER.value -> {
                binding.backgroundImage.setImageResource(R.drawable.web_loading_game_bg_dragon_tiger)
                binding.gameImage.setVisible()
                binding.gameImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = 61.dpToPx() // 主图位置
                    width = 237.dpToPx() // 主图宽度
                    height = 105.dpToPx() // 主图高度
                }
                binding.loadingText.setVisible()
                binding.progressText.setTextColor(ResourceUtils.getColor(R.color.color_FFED27))
                applyLayoutSizes()
            }

            DecorType.RUSSIA_ROULETTE.value -> {
                binding.backgroundImage.setImageResource(R.drawable.web_loading_game_bg_russia_roulette)
                binding.gameImage.setGone()
                binding.loadingText.setGone()
                binding.svgaLoading.setVisible()
                binding.svgaLoading.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 140.dpToPx() // 图片宽度
                    height = 140.dpToPx() // 图片高度
                }
                // The SVGA view gets a drawable first and is then loaded from gameUrl, with no
                // null or empty check on gameUrl in this branch.
                binding.svgaLoading.setImageResource(R.drawable.web_loading_game_img_russia_roulette)
                binding.svgaLoading.setUrl(gameUrl)
                binding.progressText.setTextColor(ResourceUtils.getColor(R.color.color_FFED27))
                applyLayoutSizes()
            }

            DecorType.TEXAS_COWBOY.value -> {
                binding.backgroundImage.setImageResource(R.drawable.web_loading_game_bg_texas_cowboy)
                binding.gameImage.setGone()
                binding.loadingText.setGone()
                binding.svgaLoading.setVisible()
                // Only the outer light is shown for this game. Progress updates still position
                // both lights, with the outer one shifted left by 35dp.
                binding.lightSvga.setGone()
                binding.lightOuterSvga.setVisible()
                binding.lightOuterSvga.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 110.dpToPx() // WebLoadingLightOuter 宽度
                    height = 70.dpToPx() // WebLoadingLightOuter 高度
                }
                binding.lightOuterSvga.setAsset("loading_texas_top.svga")
                binding.svgaLoading.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 285.dpToPx() // SVGA 宽度
                    height = 285.dpToPx() // SVGA 高度
                }
                binding.svgaLoading.setImageResource(R.drawable.web_loading_game_img_texas_cowboy)
                // A null or empty gameUrl falls back to the bundled asset; otherwise the animation
                // is loaded from the URL.
                if (gameUrl.isNullOrEmpty()) {
                    binding.svgaLoading.setAsset("loading_texas.svga")
                } else {
                    binding.svgaLoading.setUrl(gameUrl)
                }
                binding.progressText.setTextColor(ResourceUtils.getColor(R.color.color_FFED27))
                applyLayoutSizes()
            }

            DecorType.MINI_SLOT.value -> {
                binding.backgroundImage.setImageResource(R.drawable.web_loading_game_bg_mini_slot)
                binding.gameImage.setGone()
                binding.loadingText.setGone()
                binding.svgaLoading.setVisible()
                binding.lightSvga.setGone()
                // Both lights are hidden here, but progress updates still set their margins. The
                // outer light's size is set even though it is not shown.
                binding.lightOuterSvga.setGone()
                binding.lightOuterSvga.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 110.dpToPx() // WebLoadingLightOuter 宽度
                    height = 70.dpToPx() // WebLoadingLightOuter 高度
                }
                binding.svgaLoading.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 315.dpToPx() // SVGA 宽度
                    height = 94.dpToPx() // SVGA 高度
                }
                binding.svgaLoading.setImageResource(R.drawable.web_loading_game_img_mini_slot)
                if (gameUrl.isNullOrEmpty()) {
                    // Only the bundled asset gets the title image from createTitleImage; a
                    // URL-loaded animation is played without it.
                    binding.svgaLoading.setAsset("loading_mini_slot.svga", {
                        createTitleImage()
                    })
                } else {
                    binding.svgaLoading.setUrl(gameUrl)
                }
                binding.progressText.setTextColor(ResourceUtils.getColor(R.color.color_FFED27))
                // This is the only branch that uses applyMiniSlotStyle instead of
                // applyLayoutSizes.
                applyMiniSlotStyle()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running animator when the component is destroyed, so its listener no longer
        // writes to the binding.
        animator?.cancel()
    }
}
