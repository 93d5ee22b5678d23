/*
 * Shows a reply in a TextView cut to a maximum number of lines, with an expand row (icon, text,
 * both or neither) when the text overflows, and with the names before the first colon coloured and
 * made clickable. setContent and setTransparentText store the text, then setInternalContent waits
 * for a known width (a one-shot global layout listener, or onMeasure) before calling layoutText,
 * which goes on to layoutFullText. That step measures the text with a StaticLayout; text that fits
 * is shown whole, and longer text gets a shortened copy that collapse shows. The fields fullText,
 * originText, ellipsizedText and the cached layoutWidth are shared by all these steps. Clicks are
 * passed to a ReplyClickListener, and the show-original view swaps originText in and runs the
 * layout again.
 */
package com.lanlatix.weparty.moment.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.util.setSingleClickListener
import com.lanlatix.weparty.R
import com.lanlatix.frame.style.R as StyleR
import com.lanlatix.weparty.moment.R as MomentR

/**
 * Three constructors chain into the last one, which reads the XML attributes before inflating,
 * because initView applies sizes, colours and the expand style read by initAttributes.
 */
class ExpandTopicReplyLayout : RelativeLayout {

    /**
     * Used in applyReplyStyle as the separator that splits the name part before the colon into a
     * first name and a second name.
     */
    private val replyLabel = replaceSpaces(ResourceUtils.getString(MomentR.string.moment_topic_comment_reply_label))

    //缩略显示的最大行数
    private var maxLines = 2

    //展开功能的样式
    private var expandStyle: Int = 0

    //展开图标的资源id
    private var expandIconResId: Int = 0

    //收起图标的资源id
    private var collapseIconResId: Int = 0

    //展开时的文字
    private var expandMoreText: String? = null

    //收起时的文字
    private var collapseLessText: String? = null

    //展开图标宽
    private var expandIconWidth: Int = 15

    //间距
    private var spaceMargin: Int = 20

    //内容文字大小
    private var contentTextSize: Int = 0

    //内容文字颜色
    private var contentTextColor: Int = 0

    //展开文字大小
    private var expandTextSize: Int = 0

    //展开文字颜色
    private var expandTextColor: Int = 0

    // 行间距
    private var lineSpacingExtra = 0f
    /**
     * Passed unchanged to the TextViews and to the StaticLayout in layoutFullText, so the measured
     * line count matches what the TextView draws.
     */
    private var lineSpacingMultiplier = 1f

    //内容展开状态
    private var expanded = false

    //容器内容
    private var content: ExpandContent? = null
    /**
     * The text being laid out; layoutFullText measures it, and appendNewlineIfNeeded may add a
     * trailing newline to it.
     */
    private var fullText: String? = null
    /**
     * The shortened text ending in "... " built by ellipsizeText; it equals fullText when the text
     * fits within maxLines.
     */
    private var ellipsizedText: CharSequence? = null
    /**
     * The text that the show-original click copies into fullText.
     */
    private var originText : String? = null

    //布局宽度
    private var layoutWidth: Int = 0

    /**
     * Kept from the constructor and used to inflate the layout in initView.
     */
    private val context: Context

    private var rootView: View? = null
    private var expandLayout: LinearLayoutCompat? = null
    private var contentTv: AppCompatTextView? = null
    private var expandIcon: AppCompatImageView? = null
    private var expandTv: AppCompatTextView? = null
    private var expandHelperTv: TextView? = null

    /**
     * Reported by the click span over the first name; stays 0 until setUserData gives a non-null
     * value.
     */
    private var userId : Long = 0
    /**
     * Reported by the click span over the second name; stays 0 until set.
     */
    private var replyId : Long = 0

    /**
     * Click span over the first name in applyReplyStyle; updateDrawState removes the underline and
     * uses the grey name colour instead of the link colour.
     */
    private val replyClickSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            replyClickListener?.onReplyClick(userId)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ResourceUtils.getColor(StyleR.color.color_font_grey_h1)
        }

    }

    /**
     * Click span over the second name, the part after replyLabel and before the colon; it is drawn
     * the same way as replyClickSpan.
     */
    private val userClickSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            replyClickListener?.onReplyClick(replyId)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ResourceUtils.getColor(StyleR.color.color_font_grey_h1)
        }

    }

    private var replyClickListener: ReplyClickListener? = null
    private var showOriginTv: TextView? = null //显示原文TextView

    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.context = mContext
        initAttributes(mContext, attrs)
        initView()
    }

    /**
     * Width kept free on a line for the expand row: styles 0 and 1 add expandIconWidth, styles 0
     * and 2 add the measured width of expandMoreText, and style 3 gives 0. For example, with a
     * 45px icon and "More" measuring 30px, style 0 gives 75.
     */
    private fun getExpandLayoutReservedWidth(): Float {
        val iconWidth = if (expandStyle == 0 || expandStyle == 1) expandIconWidth else 0
        val textWidth =
            if (expandStyle == 0 || expandStyle == 2) expandTv!!.paint.measureText(expandMoreText.orEmpty()) else 0f
        return iconWidth + textWidth
    }

    /**
     * A colour of 0 means no colour was set in XML, so the TextView keeps its default colour.
     */
    private fun setContentTextColor(contentTextColor: Int) {
        if (contentTextColor != 0) {
            this.contentTextColor = contentTextColor
            contentTv!!.setTextColor(contentTextColor)
        }
    }

    private fun setExpandTextColor(expandTextColor: Int) {
        if (expandTextColor != 0) {
            this.expandTextColor = expandTextColor
            expandTv!!.setTextColor(expandTextColor)
        }
    }

    /**
     * Shows the raw text at once, capped at maxLines, so something is drawn before a width is
     * known. Without a cached width it waits for the first global layout, removes the listener so
     * it runs once, and then lays out at the measured width.
     */
    private fun setInternalContent(content: ExpandContent?) {
        this.content = content
        contentTv!!.maxLines = maxLines
        contentTv!!.text = fullText

        val currentWidth = layoutWidth
        if (currentWidth <= 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    layoutWidth = measuredWidth
                    layoutText(layoutWidth)
                }
            })
        } else {
            layoutText(currentWidth)
        }
    }

    /**
     * The visibility of the show-original view and the expand row is reset before the early
     * return, so a call with empty text still clears any earlier translation state. The expand row
     * is shown only when the style is not 3 and expandTv is not GONE.
     */
    fun setContent(originText: String?, content: ExpandContent? = null) {
        showOriginTv?.setGone()
        if (expandStyle == 3) {
            expandLayout?.setGone()
        } else {
            expandLayout?.setVisibleIf(!(expandTv != null && expandTv!!.visibility == GONE))
        }
        if (TextUtils.isEmpty(originText) || rootView == null) return
        this.originText = originText
        this.fullText = originText
        setInternalContent(content)
    }

    /**
     * A null argument leaves the stored id as it was, so ids can be updated one at a time.
     */
    fun setUserData(
        userId: Long?,
        replyId: Long?
    ) {
        if (userId != null) {
            this.userId = userId
        }
        if (replyId != null) {
            this.replyId = replyId
        }
    }

    fun setOnReplyClickListener(replyClickListener: ReplyClickListener) {
        this.replyClickListener = replyClickListener
    }

    /**
     * Shows the translation as fullText and keeps transparentText to show when the show-original
     * view is tapped. The expand row is made visible after setInternalContent, so when a width is
     * already cached it stays visible even if layoutFullText hid it.
     */
    fun setTransparentText(translate: String?, transparentText: String?, content: ExpandContent? = null) {
        if (TextUtils.isEmpty(translate) || rootView == null) return
        // 设置原文显示TextView内容
        this.originText = transparentText
        this.fullText = translate
        setInternalContent(content)
        // 显示原文布局
        showOriginTv?.setVisible()
        expandLayout?.setVisible()
    }

    /**
     * Inflates into this view, picks the text direction from the current app language, applies the
     * XML sizes, spacing and colours, and shows the expand icon and text according to expandStyle.
     */
    private fun initView() {
        rootView = inflate(context, MomentR.layout.layout_expand_moment, this)
        contentTv = findViewById(MomentR.id.expand_content_tv)
        expandLayout = findViewById(MomentR.id.expand_ll)
        expandIcon = findViewById(MomentR.id.expand_iv)
        expandTv = findViewById(MomentR.id.expand_tv)
        expandHelperTv = findViewById(MomentR.id.expand_helper_tv)
        showOriginTv = findViewById(MomentR.id.show_origin_tv)

        // Arabic and Urdu force right-to-left layout and text direction, and every other language
        // forces left-to-right, whatever the system locale is.
        if (LanguageManagerHolder.getInstance()?.getCurrentLanguage() == Language.AR || LanguageManagerHolder.getInstance()?.getCurrentLanguage() == Language.UR) {
            rootView?.layoutDirection = LAYOUT_DIRECTION_RTL
            contentTv?.textDirection = View.TEXT_DIRECTION_RTL
            contentTv?.layoutDirection = LAYOUT_DIRECTION_RTL
        } else {
            rootView?.layoutDirection = LAYOUT_DIRECTION_LTR
            contentTv?.textDirection = View.TEXT_DIRECTION_LTR
            contentTv?.layoutDirection = LAYOUT_DIRECTION_LTR
        }


        expandTv?.text = expandMoreText
        contentTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize.toFloat())
        expandHelperTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize.toFloat())
        expandTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, expandTextSize.toFloat())
        contentTv?.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        expandHelperTv?.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        expandTv?.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        setContentTextColor(contentTextColor)
        setExpandTextColor(expandTextColor)

        // Style 1 shows only the icon, style 2 only the text, style 3 neither, and any other value
        // shows both.
        when (expandStyle) {
            1 -> {
                expandIcon?.setVisible()
                expandTv?.setGone()
            }

            2 -> {
                expandIcon?.setGone()
                expandTv?.setVisible()
            }

            3 -> {
                expandIcon?.setGone()
                expandTv?.setGone()
            }
            //default: # and 0
            else -> {
                expandIcon?.setVisible()
                expandTv?.setVisible()
            }
        }

        contentTv?.setOnClickListener {
            replyClickListener?.onContentClick()
        }

        contentTv?.setOnLongClickListener {
            replyClickListener?.onContentLongClick()
            true
        }

        // Only tells the listener; this view does not expand itself here.
        expandLayout?.setOnClickListener { v ->
            replyClickListener?.onExpandClick()
        }
        // Needed so the ClickableSpans set by applyReplyStyle get taps.
        contentTv?.movementMethod = LinkMovementMethod.getInstance()
        // 设置原文TextView点击事件
        showOriginTv?.setSingleClickListener {
            fullText = originText
            contentTv?.text = fullText
            showOriginTv?.setGone()
            if (expandStyle == 3) {
                expandLayout?.setGone()
            } else {
                expandLayout?.setVisibleIf(!(expandTv != null && expandTv!!.visibility == GONE))
            }
            setInternalContent(content)
            replyClickListener?.onContentApplied()
        }

    }

    /**
     * Empty text is skipped, so no StaticLayout is built for it.
     */
    private fun layoutText(currentWidth: Int) {
        if (TextUtils.isEmpty(fullText) ) return
        layoutFullText(currentWidth)
    }

    /**
     * Adds a newline to fullText when the last line plus the expand row's reserved width is wider
     * than the view. For example, with a 300px last line, 75px reserved and a 350px width, 375 >
     * 350 adds the newline. It runs after ellipsizeText, so the shortened text does not include
     * it.
     */
    private fun appendNewlineIfNeeded(layout: StaticLayout?, currentWidth: Int) {
        if (layout == null || fullText.isNullOrEmpty()) return
        val lineCount = layout.lineCount
        if (lineCount < 1) return
        val lastLineIndex = lineCount - 1
        val lastLineStart = layout.getLineStart(lastLineIndex).coerceAtLeast(0)
        val lastLineEnd = layout.getLineEnd(lastLineIndex).coerceAtMost(fullText!!.length)
        if (lastLineStart >= lastLineEnd) return

        val lastLineText = fullText!!.substring(lastLineStart, lastLineEnd)
        val paint = contentTv?.paint ?: return
        val lastLineWidth = paint.measureText(lastLineText)
        if (lastLineWidth + getExpandLayoutReservedWidth() <= currentWidth) return

        fullText = "$fullText\n"
    }

    private fun ellipsizeText(layout: StaticLayout?, currentWidth: Int) {
        if (layout == null) return
        val paint = contentTv!!.paint
        var start = layout.getLineStart(maxLines - 1)
        var end = layout.getLineEnd(maxLines - 1)
        // Keeps start and end within the text before substring, since the line offsets come from a
        // layout that may be out of step with fullText.
        if (start < 0) {
            start = 0
        }
        if (end > fullText!!.length) {
            end = fullText!!.length
        }
        if (start > end) {
            start = end
        }
        if (end < 0) return
        val lastLine = fullText!!.substring(start, end)
        val w = paint.measureText(lastLine)
        val expectWidth = spaceMargin + paint.measureText(" ") + getExpandLayoutReservedWidth() + w
        if (expectWidth > currentWidth) {
            val offsetWidth: Float = expectWidth - currentWidth
            if (w != 0f) {
                end -= (offsetWidth / w * 1.0f * (end - start)).toInt()
            }
        }
        if (end < 1) return
        // Drops one more character before "..." is added, then removes all newlines so the
        // shortened text reads as one run.
        var ellipsize: String? = fullText!!.substring(0, end - 1)
        ellipsize = trimNewline("$ellipsize...")
        ellipsizedText = "$ellipsize "
    }

    /**
     * Returns null only for null input; otherwise the text has every "\n" removed.
     */
    private fun trimNewline(text: CharSequence?): String? {
        if (text == null) return null
        var trimmed = text.toString()
        if (trimmed.contains("\n")) {
            trimmed = trimmed.replace("\n", "")
        }
        return trimmed
    }

    /**
     * Takes the first positive measured width and lays out once; later width changes do not lay
     * out again, because layoutWidth is then non-zero.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (layoutWidth <= 0 && measuredWidth > 0) {
            layoutWidth = measuredWidth
            layoutText(layoutWidth)
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandLayout)
        maxLines = typedArray.getInt(R.styleable.ExpandLayout_maxLines, 2)
        expandIconResId = typedArray.getResourceId(R.styleable.ExpandLayout_expandIconResId, 0)
        collapseIconResId = typedArray.getResourceId(R.styleable.ExpandLayout_collapseIconResId, 0)
        expandMoreText = typedArray.getString(R.styleable.ExpandLayout_expandMoreText)
        collapseLessText = typedArray.getString(R.styleable.ExpandLayout_collapseLessText)
        contentTextSize =
            typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_contentTextSize, spToPx(context, 14f))
        contentTextColor = typedArray.getColor(R.styleable.ExpandLayout_contentTextColor, 0)
        expandTextSize =
            typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_expandTextSize, spToPx(context, 14f))
        expandTextColor = typedArray.getColor(R.styleable.ExpandLayout_expandTextColor, 0)
        expandStyle = typedArray.getInt(R.styleable.ExpandLayout_expandStyle, 0)
        expandIconWidth =
            typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_expandIconWidth, dpToPx(context, 15f))
        spaceMargin = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_spaceMargin, dpToPx(context, 20f))
        // 获取间距属性
        lineSpacingExtra = typedArray.getDimensionPixelSize(R.styleable.ExpandLayout_lineSpacingExtra, 0).toFloat()
        lineSpacingMultiplier = typedArray.getFloat(R.styleable.ExpandLayout_lineSpacingMultiplier, 1f)

        typedArray.recycle()

        // At least one line is kept, because ellipsizeText reads line maxLines - 1 of the layout.
        if (maxLines < 1) {
            maxLines = 1
        }
    }

    /**
     * Rounds to the nearest pixel: 15dp at density 3 is 45.5, which becomes 45.
     */
    private fun dpToPx(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * Same rounding with the font scale: 14sp at scaledDensity 3 is 42.5, which becomes 42.
     */
    private fun spToPx(context: Context, spValue: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }


    /**
     * Measures with contentTv's paint and spacing and no font padding, so the line count matches
     * the TextView. Text that fits is shown in full with no line cap and the expand row hidden.
     * Otherwise the row is shown unless the style is 3, the shortened text is built, and collapse
     * runs if the view is not expanded.
     */
    private fun layoutFullText(currentWidth: Int) {
        val textPaint = contentTv!!.paint
        // 使用支持间距的 StaticLayout 构造函数
        val layout = StaticLayout(
            fullText, textPaint, currentWidth,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,  // spacingmult
            lineSpacingExtra,       // spacingadd
            false                   // includepad
        )
        if (layout.lineCount <= maxLines) {
            ellipsizedText = fullText
            expandLayout!!.setGone()
            contentTv!!.maxLines = Int.MAX_VALUE
            contentTv!!.text = fullText
            applyReplyStyle(fullText)
            return
        }
        expandLayout!!.setVisibleIf(expandStyle != 3)
        ellipsizeText(layout, currentWidth)
        appendNewlineIfNeeded(layout, currentWidth)
        if (!expanded) {
            collapse()
        }
    }

    /**
     * Colours the text before the first colon: a name without replyLabel is grey and reports
     * userId. A name starting with replyLabel splits into an empty first piece, so the first spans
     * cover nothing and the grey replyId span runs from replyLabel.length to the colon. From the
     * colon to the end of the text is drawn in the lighter grey. Text without a colon is left as
     * it is.
     */
    private fun applyReplyStyle(text: String?) {
        val fullText = text.orEmpty()
        val index = fullText.indexOf(":")
        if (index < 0)  return
        val replyName = fullText.subSequence(0, index).toString()
        val sList = mutableListOf<String>()
        val fc = ForegroundColorSpan(ResourceUtils.getColor(StyleR.color.color_font_grey_h1))
        val rc = ForegroundColorSpan(ResourceUtils.getColor(StyleR.color.color_font_grey_h1))
        val cc = ForegroundColorSpan(ResourceUtils.getColor(R.color.color_FF777777))
        if (replyName.startsWith(replyLabel)) {
            sList.addAll( replyName.split(replyLabel))
        } else {
            sList.add(replyName)
        }
        val namespan = SpannableString(fullText)
        if (sList.size > 0) {
            namespan.safeSetSpan(fc, 0, sList[0].length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            namespan.safeSetSpan(replyClickSpan, 0, sList[0].length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            if (sList.size > 1) {
                namespan.safeSetSpan(rc, sList[0].length + replyLabel.length, replyName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                namespan.safeSetSpan(
                    userClickSpan,
                    sList[0].length + replyLabel.length,
                    replyName.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        namespan.safeSetSpan(cc, replyName.length, fullText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        contentTv?.text = namespan
    }

    /**
     * Caps the lines, resets the expand text and icon, and shows the shortened text with the name
     * styling.
     */
    private fun collapse() {
        expanded = false
        contentTv!!.maxLines = maxLines
        expandTv!!.text = expandMoreText
        applyReplyStyle(ellipsizedText.toString())
        if (expandIconResId != 0) {
            expandIcon!!.setImageResource(expandIconResId)
        }
    }

    /**
     * Has no members; the stored value is only kept and passed back into setInternalContent.
     */
    interface ExpandContent

    /**
     * onReplyClick receives userId or replyId, depending on which name span was tapped;
     * onContentApplied fires after the original text replaces the translation.
     */
    interface ReplyClickListener  {

        /** 点击回复中的用户名 */
        fun onReplyClick(userId : Long)

        /** 点击ExpandLayout */
        fun onExpandClick()

        fun onContentLongClick()
        fun onContentClick()
        fun onContentApplied()
    }

    companion object {
        private val TAG = ExpandTopicReplyLayout::class.java.simpleName

    }
}
