/*
 * Shows a horizontal row of rank badges built from a list of MarkItem. setMarks clears the row
 * and, per item, either builds a text badge or starts loading an animated SVGA badge. A text badge
 * sizes its label to fit the mark height, then, after a post, stretches a badge bitmap's middle
 * band to the text width. An animated badge downloads its SVGA file on the IO dispatcher and adds
 * its view back on the main context inside markScope. setMarks and onDetachedFromWindow cancel
 * that shared scope, so pending downloads from an older list never add views; reattaching rebuilds
 * from the remembered list and alt flag.
 */
package com.lanlatix.weparty.module.rank.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding2.RankMarkViewBinding
import app.rank.model.MarkItem
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.download.manager.downloadRepository
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.rank.resource.Top
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.widget.AutoWidthSvgaView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.WenextSvgaView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.ApiResult
import rank.RankResources
import java.io.File

class RankMarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Used as marginStart for every badge after the first; animated badges get half of it.
     */
    private var spacing: Int = 0
    private var markTextSize: Int = 0
    private var markHeight: Int = 0
    private var markWidth: Int = 0
    private var markGravity = Gravity.CENTER
    /**
     * Replaced, not just cancelled, in setMarks, because a cancelled scope cancels anything
     * launched in it right away.
     */
    private var markScope = CoroutineScope(Dispatcher.mainContext())
    /**
     * Kept so onAttachedToWindow can rebuild with the same badge variant.
     */
    private var currentIsAlt = false

    var currentMarkList: List<MarkItem>? = null
        private set

    init {
        orientation = HORIZONTAL
        initAttributes(context, attrs)
        // markGravity is never read from attributes, so the row is always centred.
        this.gravity = markGravity
    }

    /**
     * In edit mode or with no attrs, spacing, markTextSize and markHeight stay 0; with markHeight
     * 0, createStretchedBitmap returns null and text badges get no image.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (isInEditMode) {
            return
        }
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RankMarkView)
        spacing = typedArray.getDimensionPixelSize(R.styleable.RankMarkView_rank_mark_spacing, 0)
        markTextSize = typedArray.getDimensionPixelSize(R.styleable.RankMarkView_rank_mark_text_size, dpToPx(7))
        markHeight = typedArray.getDimensionPixelSize(R.styleable.RankMarkView_rank_mark_height, dpToPx(25))
        typedArray.recycle()
    }

    /**
     * Steps the size down by 1 from maxTextSize until the laid-out text height fits maxHeightDp
     * converted to px. It returns the widest line's width and the size used. For example, with max
     * 21 and min 19, it tries 21, 20 and 19.
     */
    private fun fitTextSize(
        context: Context,
        text: String,
        maxTextSize: Float,
        minTextSize: Float,
        maxHeightDp: Float
    ): Pair<Float, Float> {
        // 创建一个 TextPaint 来计算文字大小
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

        // 获取屏幕的显示配置
        val displayMetrics = context.resources.displayMetrics

        // dp 单位转换为 px
        val maxHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeightDp, displayMetrics).toInt()

        // Treated as px: applyDimension with COMPLEX_UNIT_PX returns the value unchanged.
        var textSize = maxTextSize

        while (textSize >= minTextSize) {
            // 以 px 为单位设置字体大小
            textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, displayMetrics)

            // 创建 StaticLayout 来测量文字高度
            val staticLayout =
                StaticLayout(text, textPaint, Int.MAX_VALUE / 2, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false)

            // 如果文字高度不超过指定的最大高度，返回当前字体大小对应的宽度
            if (staticLayout.height <= maxHeightPx) {
                // The layout width is huge, so text breaks only at explicit newlines; the width is
                // that of the widest line.
                return (0 until staticLayout.lineCount)
                    .maxOf { staticLayout.getLineWidth(it) } to textSize // 返回宽度和字体大小
            }

            // 减小字体大小继续测试
            textSize -= 1f
        }

        // 如果在最小字体大小下仍然无法适应高度，返回最小字体大小的宽度
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, minTextSize, displayMetrics)
        val staticLayout =
            StaticLayout(text, textPaint, Int.MAX_VALUE / 2, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false)
        // If even the minimum size is too tall, its width is still returned rather than failing.
        return (0 until staticLayout.lineCount)
            .maxOf { staticLayout.getLineWidth(it) } to minTextSize // 返回宽度和最小字体大小
    }

    /**
     * Inflated without a parent; the width stays wrap_content until the posted bitmap work sets
     * it.
     */
    private fun createMarkBinding(): RankMarkViewBinding {
        val binding = RankMarkViewBinding.inflate(LayoutInflater.from(context), null, false)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, markHeight)
        binding.root.layoutParams = layoutParams
        return binding
    }

    /**
     * Types 3 to 11 go to the SVGA path; every other type becomes a text badge.
     */
    private fun isDynamicMarkType(type: Int): Boolean {
        return when (type) {
            3, 4, 5, 6, 7, 8, 9, 10, 11 -> true
            else -> false
        }
    }

    /**
     * 根据水平安全拉伸方案处理位图，并确保高度适配 viewHeight。
     *
     * @param viewHeight 目标高度
     * @param originalBitmap 原始位图
     * @param startRatio 可安全拉伸的水平起始比例
     * @param endRatio 可安全拉伸的水平结束比例
     * @param targetWidth 中间拉伸区域的目标宽度
     * @return 拉伸后的图片及文字起始偏移
     */
    private fun createStretchedBitmap(
        viewHeight: Float,
        originalBitmap: Bitmap,
        startRatio: Float,
        endRatio: Float,
        targetWidth: Int
    ): Pair<Bitmap, Int>? {
        // Guards the scale division and Bitmap creation against zero sizes.
        if (originalBitmap.width <= 0 || originalBitmap.height <= 0 || viewHeight <= 0) {
            return null // 无效输入
        }
        // 按 viewHeight 等比缩放原始位图
        val scale = viewHeight / originalBitmap.height
        val scaledWidth = (originalBitmap.width * scale).toInt()
        val scaledHeight = viewHeight.toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, false)

        // 按比例计算水平区域的坐标
        val startX = (scaledWidth * startRatio).toInt()
        val endX = (scaledWidth * endRatio).toInt()
        // The scaled copy is recycled before bailing out on an empty or out-of-range band.
        if (startX >= endX || startX < 0 || endX > scaledWidth) {
            scaledBitmap.recycle()
            return null
        }

        // The band between startX and endX is redrawn at exactly targetWidth, so it can shrink as
        // well as widen; both edges keep their scaled size.
        val stretchEnd = targetWidth + startX
        val rightWidth = scaledWidth - endX
        val newWidth = stretchEnd + rightWidth
        val newBitmap = Bitmap.createBitmap(newWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        // 创建画笔，禁用位图过滤和抖动
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = false // 禁用位图过滤
            isDither = false      // 禁用抖动
        }
        // 绘制左侧区域
        canvas.drawBitmap(
            scaledBitmap, Rect(0, 0, startX, scaledHeight), Rect(0, 0, startX, scaledHeight), paint
        )

        // 绘制拉伸区域，宽度为目标宽度
        canvas.drawBitmap(
            scaledBitmap, Rect(startX, 0, endX, scaledHeight), Rect(startX, 0, stretchEnd, scaledHeight), paint
        )

        // 绘制右侧区域
        canvas.drawBitmap(
            scaledBitmap,
            Rect(endX, 0, scaledWidth, scaledHeight),
            Rect(stretchEnd, 0, newWidth, scaledHeight),
            paint
        )

        scaledBitmap.recycle()
        // On success both bitmaps are recycled, so callers must not reuse originalBitmap.
        originalBitmap.recycle()
        // The offset is the width of the unstretched leading edge, startX in LTR or rightWidth in
        // RTL, so the text can start where the stretched band begins.
        return newBitmap to if (ScreenUtils.isRtl()) rightWidth else startX
    }

    private fun addTextMark(markItem: MarkItem, isAlt: Boolean, index: Int) {
        // Ranks that Top.fromRank cannot map add no badge at all.
        val topType = Top.fromRank(markItem.rank) ?: return
        val binding = createMarkBinding()
        val text = "${ResourceUtils.toString(RankResources.getShortPeriodTitle(markItem.timeType))} " +
                "${ResourceUtils.toString(RankResources.getRankTitle(topType))} "
        binding.tvMark.text = text
        // 测量字体设置
        val (textWidth, textSizeSp) = fitTextSize(
            context,
            binding.tvMark.text.toString(),
            markTextSize.toFloat(),
            markTextSize.toFloat() - 2,
            ScreenUtils.pxToDp(markHeight).toFloat() - 4
        )
        binding.tvMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSp)
        // 布局后处理背景图片
        binding.tvMark.post {
            // 加载原始图片
            val originalBitmap =
                BitmapFactory.decodeResource(resources,
                    RankResources.getRankBadge(markItem.type, topType, isAlt))

            // 可拉伸区域比例
            val (widenStart, widenEnd) = if (ScreenUtils.isRtl()) 0.15f to 0.65f else 0.35f to 0.85f
            val targetBitmap = createStretchedBitmap(markHeight.toFloat(), originalBitmap!!, widenStart, widenEnd, textWidth.toInt())
                ?: return@post
            binding.ivMark.setImageBitmap(targetBitmap.first)
            binding.ivMark.layoutParams.width = targetBitmap.first.width
            binding.ivMark.layoutParams.height = markHeight
            // Reassigning layoutParams makes the view request a new layout with the changed size.
            binding.ivMark.layoutParams = binding.ivMark.layoutParams

            binding.root.layoutParams.width = targetBitmap.first.width // 设置宽度
            binding.root.layoutParams.height = markHeight
            binding.root.layoutParams = binding.root.layoutParams

            // 微调文字位置
            (binding.tvMark.layoutParams as MarginLayoutParams).marginStart = targetBitmap.second
            binding.tvMark.layoutParams = binding.tvMark.layoutParams
        }
        // The index is clamped because SVGA badges before this one may not have been added yet,
        // leaving childCount below index.
        addView(binding.root, if (index > childCount) childCount else index)
        if (index > 0) {
            // 设置间距
            (binding.root.layoutParams as LayoutParams).marginStart = spacing
            binding.root.layoutParams = binding.root.layoutParams
        }
    }

    private fun createSvgaView(): WenextSvgaView {
        val svgaView = AutoWidthSvgaView(context, null, 0)
        return svgaView
    }

    /**
     * Adds nothing when the type has no SVGA path or the download result is not a Success.
     */
    private fun addDynamicMarkView(markItem: MarkItem, index: Int, isAlt: Boolean) {
        // 加载图片
        val scope = markScope
        scope.launch {
            val svgaView = createSvgaView()
            val downloadRlt = withContext(Dispatcher.ioDispatcher()) {
                val remoteSvgaUrl = RankResources.getAnniversarySvgaPath(markItem.type) ?: return@withContext null
                // Uses the fallback directory when primaryDir() gives null.
                downloadRepository().downloadResource(FilePath.primaryDir() ?: FilePath.fallbackDir(), remoteSvgaUrl)
            }
            (downloadRlt as? ApiResult.Success<String>)?.let {
                val svgaFile = File(it.value)
                svgaView.setFile(svgaFile, {
                    SVGADynamicEntity().apply {
                        RankResources.getAnniversaryImageUrl(markItem.type)?.let { imgUrl ->
                            // 在这里设置SVGA的属性
                            setDynamicImage(imgUrl, "text")
                        }
                    }
                }, null)
                // 应用图片
                addView(svgaView, if (index > childCount) childCount else index, LayoutParams(markWidth, markHeight))
                if (index > 0) {
                    // 设置间距
                    (svgaView.layoutParams as LayoutParams).marginStart = spacing / 2
                    svgaView.layoutParams = svgaView.layoutParams
                }
            }
        }
    }

    fun setMarks(data: List<MarkItem>?, isAlt: Boolean = false) {
        this.currentMarkList = data
        currentIsAlt = isAlt
        // Cancelling first means downloads still pending for the previous list cannot add views to
        // the new one.
        markScope.cancel()
        markScope = CoroutineScope(Dispatcher.mainContext())
        removeAllViews()
        // A null or empty list just leaves the row empty.
        data?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, item ->
            if (isDynamicMarkType(item.type)) {
                addDynamicMarkView(item, index, isAlt)
            } else {
                addTextMark(item, isAlt, index)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The scope is only inactive after a detach or cancel, so reattaching rebuilds, while a
        // live scope means the views are still current.
        if (!markScope.isActive) {
            setMarks(currentMarkList, currentIsAlt)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops pending SVGA loads from adding views while detached.
        markScope.cancel()
        super.onDetachedFromWindow()
    }

}
