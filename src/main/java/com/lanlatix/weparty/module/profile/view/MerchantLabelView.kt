/*
 * Shows a merchant tag whose background is stretched sideways to fit its text. Construction reads
 * the size attributes and picks a font size that fits the label height. A callback posted to the
 * text view then builds a bitmap whose left and right caps keep their width while the middle grows
 * to the measured text width. That bitmap sets the width of the icon and of the root, and the text
 * is shifted by one cap width so it sits over the stretched middle. The view starts hidden.
 */
package com.lanlatix.weparty.module.profile.view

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
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.MerchantLabelBinding
import app.ui.utils.dpToPx
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R

class MerchantLabelView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

	private var textSize = 0

	private var labelHeight = 0

	/**
	 * Declared before init, and properties run in order, so the binding is inflated and attached
	 * before fitLabelText reads the text.
	 */
	private val binding = MerchantLabelBinding.inflate(LayoutInflater.from(context), this)

	init {
		visibility = GONE
		initAttributes(context, attrs)
		fitLabelText()
	}

	/**
	 * When attrs is null, textSize and labelHeight stay 0, as they do in the layout editor; the
	 * 6dp and 18dp defaults apply only to attributes left unset.
	 */
	private fun initAttributes(context: Context, attrs: AttributeSet?) {
		// 如果界面工具展示直接返回
		if (isInEditMode) return
		attrs?.let {
			val a = context.obtainStyledAttributes(it, R.styleable.MerchantLabelView)
			textSize = a.getDimensionPixelSize(R.styleable.MerchantLabelView_label_text_size, dpToPx(6))
			labelHeight = a.getDimensionPixelSize(R.styleable.MerchantLabelView_label_height, dpToPx(18))
			a.recycle()
		}
	}

	/**
	 * 根据约束高度计算最大适应字号
	 * 1.保证字体完整显示
	 * 2.保证字不能对换行操作
	 */
	fun measureTextSize(
		context: Context,
		text: String,
		maxSize: Float,
		minSize: Float,
		maxHeight: Float
	): Pair<Float, Float> {
		val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
		val dm = context.resources.displayMetrics
		val maxHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeight, dm).toInt()
		var currentSize = maxSize
		// Sizes are tried from maxSize down in 1px steps; fitLabelText passes textSize and
		// textSize minus 2, so a textSize of 18 tries 18, 17 and 16.
		while (currentSize >= minSize) {
			// COMPLEX_UNIT_PX returns the value unchanged, so the size stays in pixels.
			val spValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, currentSize, dm)
			textPaint.textSize = spValue
			// The huge width stops wrapping, so only explicit newlines add lines and the height
			// check tests the font height.
			val staticLayout = StaticLayout(text, textPaint, Int.MAX_VALUE / 2, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
			if (staticLayout.height <= maxHeightPx) {
				// The widest line becomes the width that buildMarkBitmap stretches the middle of
				// the background to.
				val textRealMeasureWidth = (0..<staticLayout.lineCount).maxOf {
					staticLayout.getLineWidth(it)
				}
				return textRealMeasureWidth to currentSize
			}
			currentSize -= 1f
		}
		// 最小字号也无法适配时，返回最小字号的测量宽度
		textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, minSize, dm)
		val staticLayout = StaticLayout(text, textPaint, Int.MAX_VALUE / 2, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
		val textRealMeasureWidth = (0..<staticLayout.lineCount).maxOf {
			staticLayout.getLineWidth(it)
		}
		return textRealMeasureWidth to minSize
	}

	/**
	 * maxHeight is labelHeight in dp less 4, which measureTextSize turns back into px; the fitted
	 * size applies at once, but the bitmap is built later in a posted callback.
	 */
	fun fitLabelText() {
		val (maxWidth, fittedTextSize) = measureTextSize(
			context,
			binding.merchantText.text.toString(),
			textSize.toFloat(),
			textSize - 2f,
			ScreenUtils.pxToDp(labelHeight).toFloat() - 4
		)
		binding.merchantText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedTextSize)
		binding.merchantText.post {
			updateLabelBitmap(maxWidth)
		}
	}

	private fun updateLabelBitmap(maxWidth: Float) {
		// A fresh decode is needed on each call, since buildMarkBitmap recycles its source on
		// success.
		val sourceBitmap = BitmapFactory.decodeResource(resources, R.drawable.merchant_tag_bg)
		val splitRattioLeft = if (ScreenUtils.isPad()) 0.3f else 0.2f
		val splitRattioRight = if (ScreenUtils.isPad()) 0.8f else 0.9f
		// A null result leaves the icon, the sizes and the margin unchanged; otherwise the icon
		// and root take the bitmap width and labelHeight, and the text margin becomes the returned
		// cap width.
		buildMarkBitmap(labelHeight.toFloat(), sourceBitmap, splitRattioLeft, splitRattioRight, maxWidth.toInt())?.let { (bitmap, startMargin) ->
			binding.markIcon.setImageBitmap(bitmap)
			val markParams = binding.markIcon.layoutParams
			markParams.width = bitmap.width
			markParams.height = labelHeight
			binding.markIcon.layoutParams = markParams
			val layoutParams = binding.root.layoutParams
			layoutParams.width = bitmap.width
			layoutParams.height = labelHeight
			binding.root.layoutParams = layoutParams
			val param = binding.merchantText.layoutParams as ViewGroup.MarginLayoutParams
			param.marginStart = startMargin
			binding.merchantText.layoutParams = param
		}
	}

	/**
	 * Example: a 100x40 source at targetHeight 20 scales to 50x20; with ratios 0.2 and 0.9 the
	 * caps are 10 and 5px. With maxWidth 60 the result is 75px wide, and the middle 35px is
	 * stretched to 60px.
	 */
	fun buildMarkBitmap(
		targetHeight: Float,
		source: Bitmap,
		splitRattioLeft: Float,
		splitRattioRight: Float,
		maxWidth: Int
	): Pair<Bitmap, Int>? {
		// 检查输入有效性
		if (source.width <= 0 || source.height <= 0 || targetHeight <= 0) return null

		// 按比例缩放高度
		val scale = targetHeight / source.height
		val newWidth = (source.width * scale).toInt()
		val newHeight = targetHeight.toInt()

		// 创建缩放后的临时位图
		val scaledBitmap = Bitmap.createScaledBitmap(source, newWidth, newHeight, false)
		val focusLeft = (newWidth * splitRattioLeft).toInt()
		val targetLeftSpace = focusLeft - 0
		val focusRight = (newWidth * splitRattioRight).toInt()
		val targetRightSpace = newWidth - focusRight
		val targetMiddle = maxWidth + targetLeftSpace
		val finalWidth = maxWidth + targetLeftSpace + targetRightSpace
		// 校验分割位置是否合法
		if (focusLeft >= focusRight || focusLeft < 0 || focusRight > newWidth) {
			scaledBitmap.recycle()
			return null
		}
		// 创建结果位图
		val resultBitmap = Bitmap.createBitmap(finalWidth, newHeight, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(resultBitmap)
		val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			// With filtering off, stretched pixels are repeated rather than blended.
			isFilterBitmap = false
			isDither = false
		}

		// 绘制左侧区域(0到focusLeft)
		val leftSrc = Rect(0, 0, focusLeft, newHeight)
		val leftDst = Rect(0, 0, focusLeft, newHeight)
		canvas.drawBitmap(scaledBitmap, leftSrc, leftDst, paint)

		// 绘制中间区域(focusLeft到focusRight)，拉伸
		val midSrc = Rect(focusLeft, 0, focusRight, newHeight)
		val midDst = Rect(focusLeft, 0, targetMiddle, newHeight)
		canvas.drawBitmap(scaledBitmap, midSrc, midDst, paint)

		// 绘制右侧区域(focusRight到新宽度)
		val rightSrc = Rect(focusRight, 0, newWidth, newHeight)
		val rightDst = Rect(targetMiddle, 0, finalWidth, newHeight)
		canvas.drawBitmap(scaledBitmap, rightSrc, rightDst, paint)

		// 释放临时位图资源
		scaledBitmap.recycle()
		source.recycle()
		// Phones get the left cap width as the text start margin, and pads get the right cap
		// width.
		return resultBitmap to if (ScreenUtils.isPad()) targetRightSpace else targetLeftSpace
	}
}
