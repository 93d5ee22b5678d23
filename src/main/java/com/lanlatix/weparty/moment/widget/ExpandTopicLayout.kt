/*
 * A ConstraintLayout that shows a piece of text cut to a set number of lines, with a toggle to
 * expand and collapse it and an optional control to switch back to an original text. setContent
 * and setTransparentText store the text in fullText, then setInternalContent waits until a width
 * is known, either from a global layout pass or from onMeasure. measureAndEllipsize lays the text
 * out with a StaticLayout. If the text fits, it is shown whole and the toggle is hidden; otherwise
 * the collapsed displayText is computed, and the expanded or collapsed state is applied. fullText,
 * displayText, expanded and layoutWidth are shared by all these steps, and onClick switches
 * between the two states.
 */
package com.lanlatix.weparty.moment.widget

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.util.throttleClick
import com.lanlatix.weparty.R
import com.lanlatix.weparty.moment.util.setLinkifiedText
import com.lanlatix.weparty.util.openUrl
import moment.binding.MomentExpandTopicContentBinding
import kotlin.text.endsWith
import app.ui.utils.setGone
import app.ui.utils.setVisible

/**
 * Implements View.OnClickListener so that measureAndEllipsize can register this view itself as the
 * click handler of tvExpand.
 */
class ExpandTopicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        private val TAG = ExpandTopicLayout::class.java.simpleName
    }

    /**
     * onCollapse and onShowOrigin have empty defaults, so an implementer only has to handle
     * expansion and content clicks.
     */
    interface ExpandListener {
        fun onExpand()
        fun onCollapse() {}
        fun onShowOrigin() {}
        fun onContentClick()
        fun onContentLongClick()
    }

    /**
     * Passing this as the root attaches the inflated children directly to this layout.
     */
    private val binding = MomentExpandTopicContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Returns whatever tvContent currently shows. When collapsed this is the truncated
     * displayText, not fullText, and it is empty when the text is null.
     */
    val textContent: CharSequence
        get() = binding.tvContent.text ?: ""

    /**
     * Number of lines kept when collapsed. readAttributes clamps it to at least 1, which the
     * getLineStart(maxLines - 1) call in computeEllipsizedText relies on.
     */
    private var maxLines: Int = 2

    private var expandIconResId: Int = 0
    private var collapseIconResId: Int = 0
    private var expandText: String? = null
    private var collapseText: String? = null

    private var contentTextSize: Int = 0
    private var contentTextColor: Int = 0

    private var expandTextSize: Int = 0
    private var expandTextColor: Int = 0

    /**
     * Style 0 reserves the icon width plus the toggle text width, 1 reserves only the icon and 2
     * only the text. Any other value reserves nothing (see expandLayoutReservedWidth).
     */
    private var expandStyle = 0

    private var expandIconWidth = 15

    private var spaceMargin = 20

    private var lineSpacingExtra: Float = 0f
    private var lineSpacingMultiplier: Float = 1.0f

    /**
     * May gain a trailing '\n' from appendLineBreakIfNeeded, so it can differ from originText.
     */
    private var fullText: String = ""
    private var originText: String? = null
    private var displayText: CharSequence? = null
    private var expanded: Boolean = false

    private var listener: ExpandListener? = null

    /**
     * Stays 0 until the first positive measurement. After that it is reused, so later setContent
     * calls lay the text out at once.
     */
    private var layoutWidth: Int = 0

    /**
     * Example: with style 0, an icon width of 45 px and toggle text measuring 60 px, 105 px is
     * reserved after the last line.
     */
    private val expandLayoutReservedWidth: Float
        get() = (if (expandStyle == 0 || expandStyle == 1) expandIconWidth else 0) +
                (if (expandStyle == 0 || expandStyle == 2)
                    binding.tvExpand.paint.measureText(expandText) else 0f)


    /**
     * readAttributes must run first, because setupViews applies the sizes, colours and spacing it
     * reads.
     */
    init {
        readAttributes(attrs)
        setupViews()
    }

    /**
     * Lifts the line limit and shows the whole fullText, including any newline appended for the
     * toggle.
     */
    private fun showExpanded() {
        expanded = true
        binding.tvContent.maxLines = Int.MAX_VALUE
        binding.tvContent.text = fullText
        binding.tvContent.setLinkifiedText(fullText, 15) { url ->
            openUrl(context, url)
        }
        binding.tvExpand.text = collapseText
    }

    /**
     * A colour of 0 counts as unset, so the TextView keeps its own colour when the attribute is
     * absent.
     */
    private fun setContentTextColor(color: Int) {
        if (color != 0) {
            contentTextColor = color
            binding.tvContent.setTextColor(color)
        }
    }

    private fun setInternalContent(l: ExpandListener?) {
        listener = l

        // Shows the raw text capped at maxLines until the measured result replaces it.
        binding.tvContent.maxLines = maxLines
        binding.tvContent.text = fullText

        // The global layout listener removes itself, so it fires once. If onMeasure sees a width
        // first, both paths may lay the text out.
        if (layoutWidth <= 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    layoutWidth = measuredWidth
                    ellipsizeContent(layoutWidth)
                }
            })
        } else {
            ellipsizeContent(layoutWidth)
        }
    }

    private fun setupViews() {
        binding.tvExpand.setTextSize(TypedValue.COMPLEX_UNIT_PX,expandTextSize.toFloat())
        binding.tvContent.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        binding.tvExpand.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        setContentTextColor(contentTextColor)
        setExpandTextColor(expandTextColor)
        binding.tvContent.throttleClick {
            listener?.onContentClick()
        }
        binding.tvContent.setOnLongClickListener {
            listener?.onContentLongClick()
            return@setOnLongClickListener true
        }

        // Replaces the shown text with originText and lays it out again with the same listener. A
        // null originText gives an empty fullText, which ellipsizeContent skips.
        binding.tvShowOrigin.throttleClick {
            fullText = originText.orEmpty()
            binding.tvContent.text = fullText
            setInternalContent(listener)
            binding.tvShowOrigin.setGone()
            listener?.onShowOrigin()
        }
    }

    /**
     * If displayText was never computed, the content is set to empty text.
     */
    fun collapse() {
        expanded = false
        binding.tvContent.maxLines = maxLines
        binding.tvContent.text = displayText
        binding.tvContent.setLinkifiedText(displayText?.toString().orEmpty(), 15) { url ->
            openUrl(context, url)
        }
        binding.tvExpand.text = expandText
    }

    fun readAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandLayout, 0, 0)

        maxLines = a.getInt(R.styleable.ExpandLayout_maxLines, 2)

        expandIconResId =
            a.getResourceId(R.styleable.ExpandLayout_expandIconResId, 0)
        collapseIconResId =
            a.getResourceId(R.styleable.ExpandLayout_collapseIconResId, 0)
        expandText = a.getString(R.styleable.ExpandLayout_expandMoreText)
        collapseText = a.getString(R.styleable.ExpandLayout_collapseLessText)

        // The fallback 14 is in pixels, but the size is applied only when the attribute is
        // present.
        contentTextSize = a.getDimensionPixelSize(R.styleable.ExpandLayout_contentTextSize, 14)
        if (a.hasValue(R.styleable.ExpandLayout_contentTextSize)) {
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize.toFloat())
        }
        contentTextColor = a.getColor(R.styleable.ExpandLayout_contentTextColor, 0)

        expandTextSize =
            a.getDimensionPixelSize(R.styleable.ExpandLayout_expandTextSize, spToPx(context,14f))

        expandTextColor = a.getColor(R.styleable.ExpandLayout_expandTextColor, 0)


        expandStyle = a.getInt(R.styleable.ExpandLayout_expandStyle, 0)

        expandIconWidth = a.getDimensionPixelSize(
            R.styleable.ExpandLayout_expandIconWidth, dpToPx(
                context,15f
            )
        )

        spaceMargin =
            a.getDimensionPixelSize(R.styleable.ExpandLayout_spaceMargin, dpToPx(context,20f))


        // 读取行距属性
        lineSpacingExtra =
            a.getDimensionPixelSize(R.styleable.ExpandLayout_lineSpacingExtra, 0).toFloat()
        lineSpacingMultiplier =
            a.getFloat(R.styleable.ExpandLayout_lineSpacingMultiplier, 1.0f)

        a.recycle()

        // Clamped after reading, so an attribute value of 0 or a negative value still leaves one
        // visible line.
        if (maxLines < 1) maxLines = 1
    }

    /**
     * The view is updated before the listener is told, so the listener sees the new state.
     */
    override fun onClick(v: View) {
        if (!expanded) {
            showExpanded()
            listener?.onExpand()
        } else {
            collapse()
            listener?.onCollapse()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The first measurement with a positive width is cached and triggers the ellipsis pass.
        if (layoutWidth <= 0 && measuredWidth > 0) {
            layoutWidth = measuredWidth
            ellipsizeContent(layoutWidth)
        }
    }

    fun ellipsizeContent(availableWidth: Int) {
        // An empty text skips the layout, and the toggle keeps its previous visibility.
        if (TextUtils.isEmpty(fullText)) return
        measureAndEllipsize(availableWidth)
    }

    /**
     * Uses tvContent's paint and line spacing so the line count matches the TextView. The width
     * comes from this whole layout's measured width.
     */
    fun measureAndEllipsize(availableWidth: Int) {
        val paint = binding.tvContent.paint
        val layout = StaticLayout(
            fullText, paint, availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,  // 使用行间距乘数
            lineSpacingExtra,      // 使用行间距增量
            false
        )

        // The text fits, so displayText becomes the full text and no toggle is needed.
        if (layout.lineCount <= maxLines) {
            displayText = fullText
            binding.tvExpand.visibility = GONE
            binding.tvContent.maxLines = Int.MAX_VALUE
            binding.tvContent.text = fullText
            binding.tvContent.setLinkifiedText(fullText, 15) { url ->
                openUrl(context, url)
            }
        } else {
            binding.tvExpand.setOnClickListener(this)
            binding.tvExpand.visibility = VISIBLE
            // computeEllipsizedText runs on the layout of fullText before appendLineBreakIfNeeded
            // may add a newline, so displayText never contains that newline.
            computeEllipsizedText(layout, availableWidth)
            appendLineBreakIfNeeded(layout, availableWidth)
            if (expanded) {
                showExpanded()
            } else {
                collapse()
            }
        }
    }

    fun appendLineBreakIfNeeded(layout: StaticLayout?, availableWidth: Int) {
        if (layout == null) return
        val lines = layout.lineCount
        if (lines < 1) return

        val lastLine = lines - 1
        val lineStart = layout.getLineStart(lastLine).coerceAtLeast(0)
        val lineEnd = layout.getLineEnd(lastLine).coerceAtMost(fullText.length)

        if (lineStart >= lineEnd) return
        val lastLineText = fullText.substring(lineStart, lineEnd)

        val paint = binding.tvContent.paint ?: return
        val lastWidth = paint.measureText(lastLineText)

        if (lastWidth + expandLayoutReservedWidth> availableWidth) {
            fullText += '\n'
        }
    }


    /**
     * Removes only one trailing newline, and passes null through.
     */
    fun trimTrailingNewline(seq: CharSequence?): String? {
        if (seq == null) return null
        var str = seq.toString()
        if (str.endsWith("\n")) {
            str = str.substring(0, str.length - 1)
        }
        return str
    }

    /**
     * Only called when lineCount > maxLines, so the line at index maxLines - 1 exists.
     */
    fun computeEllipsizedText(layout: StaticLayout?, availableWidth: Int) {
        if (layout == null) return
        val paint = binding.tvContent.paint

        var lineStart = layout.getLineStart(maxLines - 1)
        var lineEnd = layout.getLineEnd(maxLines - 1)

        if (lineStart < 0) lineStart = 0
        if (lineEnd > fullText.length) lineEnd = fullText.length
        if (lineStart > lineEnd) lineStart = lineEnd
        if (lineEnd < 0) return

        val lastLineText = fullText.substring(lineStart, lineEnd)
        val width = paint.measureText(lastLineText)
        val ellipsis = ""
        val widthLast = width + paint.measureText(ellipsis)

        // This trims characters in proportion to the overflow. Example: the line measures 1100 px
        // over 50 characters, the total measured width is also 1100 px, and the available width is
        // 1000 px. The excess is 100, so cutRatio = 100 / 1100 × 50 ≈ 4.5, and lineEnd drops by 4.
        if (widthLast > availableWidth) {
            val excessWidth = widthLast - availableWidth
            if (width != 0f) {
                val cutRatio = ((excessWidth.toFloat() / width) * 1.0f * (lineEnd - lineStart))
                lineEnd -= cutRatio.toInt()
            }
        }

        if (lineEnd < 0) return
        val cutText = fullText.substring(0, lineEnd)
        val temp = trimTrailingNewline(cutText)

        // The collapsed text is the prefix of fullText through the last kept line, minus one
        // trailing newline.
        displayText = "$temp$ellipsis"
    }

    fun setContent(topic: String?, listener: ExpandListener?) {
        // The origin control is hidden even when topic is empty, and in that case the previous
        // text stays.
        binding.tvShowOrigin.setGone()
        if (TextUtils.isEmpty(topic)) return
        originText = topic
        fullText = topic!!
        setInternalContent(listener)
    }

    /**
     * Only sets the flag. It takes effect at the next measureAndEllipsize or click.
     */
    fun setExpand(expand: Boolean) {
        expanded = expand
    }

    fun setExpandTextColor(color: Int) {
        if (color != 0) {
            expandTextColor = color
            binding.tvExpand.setTextColor(color)
        }
    }

    /**
     * topic is displayed, and origin is kept for the show-origin control, which becomes visible
     * after layout starts.
     */
    fun setTransparentText(topic: String?,origin: String?, listener: ExpandListener? = null) {
        if (TextUtils.isEmpty(topic)) return
        originText = origin
        fullText = topic!!
        setInternalContent(listener)
        binding.tvShowOrigin.setVisible()
    }


    /**
     * 将dp值转换为px
     * @param context 上下文
     * @param dpValue dp值
     * @return 对应的px值
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adds 0.5 before truncating to round. Example: 15dp at density 3 gives 45.5, which
        // becomes 45.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 将sp值转换为px
     * @param context 上下文
     * @param spValue sp值
     * @return 对应的px值
     */
    fun spToPx(context: Context, spValue: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        // Example: 14sp at scaledDensity 2.625 gives 36.75 + 0.5 = 37.25, which becomes 37.
        return (spValue * scaledDensity + 0.5f).toInt()
    }
}
