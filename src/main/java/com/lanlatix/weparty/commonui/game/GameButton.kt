/*
 * A custom button view that stacks an optional left icon, a centred label and an optional right
 * icon over a pressed/disabled-aware background. XML attributes are read once at construction, and
 * each public property setter pushes its value straight into the inflated child views. Type and
 * size changes re-run refreshStyle, which rebuilds the background and text colour and reapplies
 * stroke and label margins. Background drawables are chosen from the button type, then the size,
 * then the visual state.
 */
package com.lanlatix.weparty.commonui.game

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.GameButtonBinding
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.drawabletoolbox.StateListDrawableBuilder

class GameButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Inflates the layout with this view as parent, so tvName, ivLeft and ivRight belong to this
     * ConstraintLayout.
     */
    private val binding = GameButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Changing the type rebuilds the background and text colour, so setting it at runtime restyles
     * the button at once.
     */
    var buttonType = GameButtonType.Normal
        set(value) {
            field = value
            refreshStyle()
        }

    @DrawableRes
    var leftDrawableRes: Int? = 0
        set(value) {
            field = value
            setLeftDrawable(field)
        }

    @Px
    private var leftDrawableMargin = 0

    @DrawableRes
    var rightDrawableRes: Int? = 0
        set(value) {
            field = value
            setRightDrawable(field)
        }

    @Px
    private var rightDrawableMargin = 0

    var text: CharSequence? = null
        set(value) {
            field = value
            setButtonText(field)
        }

    var textSize: Float = 0f
        set(value) {
            field = value
            setButtonTextSize(field)
        }

    var textStyle = GameButtonTextStyle.Normal
        set(value) {
            field = value
            setButtonTextStyle(field)
        }

    /**
     * Holds a GameButtonSize ordinal (Small 0, Medium 1, Large 2), not the enum itself. Any other
     * integer selects the medium drawables.
     */
    var bgSize = GameButtonSize.SizeSmall.ordinal
        set(value) {
            field = value
            refreshStyle()
        }

    @Px
    private var strokeWidth = 0f

    init {
        initFromAttributes(context, attrs)
    }

    private fun getButtonStrokeColor(): Int {
        // Type 0 maps to Confirm and type 1 to Normal.
        return when(buttonType) {
            GameButtonType.Normal -> ResourceUtils.getColor(R.color.game_normal_button_stroke_color_sel)
            GameButtonType.Confirm -> ResourceUtils.getColor(R.color.game_confirm_button_stroke_color_sel)
        }
    }

    private fun setButtonText(text: CharSequence?) {
        binding.tvName.text = text
    }

    private fun setButtonTextSize(textSize: Float) {
        binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun setButtonTextStyle(textStyle: GameButtonTextStyle) {
        val style = when (textStyle) {
            GameButtonTextStyle.Normal -> Typeface.NORMAL
            GameButtonTextStyle.Bold -> Typeface.BOLD
            GameButtonTextStyle.Italic -> Typeface.ITALIC
        }
        // Passing a null typeface with a style keeps the default font family and applies only the
        // style.
        binding.tvName.setTypeface(null, style)
    }

    private fun setRightDrawable(@DrawableRes drawableId: Int?) {
        // A missing resource collapses the icon with GONE, so the label can take its space.
        if (drawableId == null || drawableId == 0) {
            binding.ivRight.setGone()
        } else {
            binding.ivRight.setVisible()
            binding.ivRight.setImageResource(drawableId)
        }
    }

    private fun setLeftDrawable(@DrawableRes drawableId: Int?) {
        if (drawableId == null || drawableId == 0) {
            binding.ivLeft.setGone()
        } else {
            binding.ivLeft.setVisible()
            binding.ivLeft.setImageResource(drawableId)
        }
    }

    private fun refreshStyle() {
        // Builds one state-list background from three drawables, each resolved for the current
        // buttonType and bgSize.
        setBackground(StateListDrawableBuilder().setNormalDrawable(ResourceUtils.getDrawable(getBackgroundRes(ButtonStatus.Normal)))
            .setPressedDrawable(ResourceUtils.getDrawable(getBackgroundRes(ButtonStatus.Pressed)))
            .setDisableDrawable(ResourceUtils.getDrawable(getBackgroundRes(ButtonStatus.Disable))).build()
        )
        when (buttonType) {
            GameButtonType.Normal -> {
                binding.tvName.setTextColor(ResourceUtils.getColorStateList(R.color.game_strong_button_text_sel))
            }
            GameButtonType.Confirm -> {
                binding.tvName.setTextColor(ResourceUtils.getColorStateList(R.color.game_weak_button_text_sel))
            }
        }
        // With the default width of 0 this is skipped, so the label has no stroke.
        if (strokeWidth > 0) {
            binding.tvName.setStroke(getButtonStrokeColor(), strokeWidth)
        }
        binding.tvName.gravity = Gravity.CENTER
        val textView = binding.tvName
        // The cast only works while tvName's layout params are ConstraintLayout.LayoutParams.
        // Assigning the params back below makes the view lay itself out again.
        val l = (textView.layoutParams as LayoutParams).apply {
            marginStart = leftDrawableMargin
            marginEnd = rightDrawableMargin
        }
        textView.layoutParams = l
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout editor nothing is read, refreshStyle never runs and the padding is not
        // set, so the inflated layout shows unstyled.
        if (isInEditMode) return
        context.theme.obtainStyledAttributes(
            attrs,
            com.lanlatix.weparty.R.styleable.GameButton,
            0,
            0
        ).apply {
            // Assigning buttonType runs refreshStyle before stroke width and margins are read, so
            // that first pass uses their zero defaults. An unknown type value falls back to
            // Normal.
            buttonType = GameButtonType.fromType(
                getInt(
                    com.lanlatix.weparty.R.styleable.GameButton_button_type,
                    GameButtonType.Normal.type
                )
            ) ?: GameButtonType.Normal

            // The 0 default leaves the stroke off unless the XML gives a width.
            strokeWidth = getDimension(R.styleable.GameButton_stroke_width, 0.spToPx())

            leftDrawableRes = getResourceId(R.styleable.GameButton_left_drawable, 0)
            // Each icon margin defaults to 2dp, in pixels.
            leftDrawableMargin = getDimensionPixelSize(R.styleable.GameButton_left_drawable_margin, 2.dpToPx())

            rightDrawableRes = getResourceId(R.styleable.GameButton_right_drawable, 0)
            rightDrawableMargin = getDimensionPixelSize(R.styleable.GameButton_right_drawable_margin, 2.dpToPx())

            // getString returns null when the attribute is absent, which leaves the label empty.
            text = getString(com.lanlatix.weparty.R.styleable.GameButton_text)
            textSize = getDimensionPixelSize(R.styleable.GameButton_text_size, 20.dpToPx()).toFloat()

            // This assignment also triggers refreshStyle; by then the stroke width and margins
            // have been read.
            bgSize = getInt(R.styleable.GameButton_bg_size, GameButtonSize.SizeSmall.ordinal)

            textStyle = GameButtonTextStyle.fromStyle(
                getInt(
                    com.lanlatix.weparty.R.styleable.GameButton_text_style,
                    GameButtonTextStyle.Normal.style
                )
            ) ?: GameButtonTextStyle.Normal

            // A final pass after every attribute is read, so background, colours, stroke and
            // margins match the full XML state.
            refreshStyle()
            // Adds 8dp of horizontal padding to the container and none vertically.
            setPadding(8.dpToPx(),0,8.dpToPx(),0)
        }
    }

    fun getNormalDrawableRes(status: ButtonStatus): Int {
        // Example: bgSize 2 picks the large set, 0 the small set, and 1 or any value out of range
        // the medium set.
        val drawable = if (bgSize == GameButtonSize.SizeLarge.ordinal) {
            when (status) {
                ButtonStatus.Normal -> R.drawable.game_normal_btn_large
                ButtonStatus.Pressed -> R.drawable.game_normal_btn_large_pressed
                ButtonStatus.Disable -> R.drawable.game_confirm_btn_large_disable
            }
        } else if (bgSize == GameButtonSize.SizeSmall.ordinal) {
            when (status) {
                ButtonStatus.Normal -> R.drawable.game_normal_btn_small
                ButtonStatus.Pressed -> R.drawable.game_normal_btn_small_pressed
                ButtonStatus.Disable -> R.drawable.game_confirm_btn_small_disable
            }
        } else {
            when (status) {
                ButtonStatus.Normal -> R.drawable.game_normal_btn_medium
                ButtonStatus.Pressed -> R.drawable.game_normal_btn_medium_pressed
                ButtonStatus.Disable -> R.drawable.game_confirm_btn_medium_disable
            }
        }
        return drawable
    }

    fun getConfirmDrawableRes(status: ButtonStatus): Int {
        // Uses the same size branching as getNormalDrawableRes, here with confirm-style drawables.
        val drawable = if (bgSize == GameButtonSize.SizeLarge.ordinal) {
            when (status) {
                ButtonStatus.Normal -> R.drawable.game_confirm_btn_large
                ButtonStatus.Pressed -> R.drawable.game_confirm_btn_large_pressed
                ButtonStatus.Disable -> R.drawable.game_confirm_btn_large_disable
            }
        } else if (bgSize == GameButtonSize.SizeSmall.ordinal) {
            when (status) {
                ButtonStatus.Normal -> R.drawable.game_confirm_btn_small
                ButtonStatus.Pressed -> R.drawable.game_confirm_btn_small_pressed
                ButtonStatus.Disable -> R.drawable.game_confirm_btn_small_disable
            }
        } else {
            when (status) {
                ButtonStatus.Normal -> R.drawable.game_confirm_btn_medium
                ButtonStatus.Pressed -> R.drawable.game_confirm_btn_medium_pressed
                ButtonStatus.Disable -> R.drawable.game_confirm_btn_medium_disable
            }
        }
        return drawable
    }

    @DrawableRes
    fun getBackgroundRes(status: ButtonStatus): Int {
        return when(buttonType) {
            GameButtonType.Normal -> getNormalDrawableRes(status)
            GameButtonType.Confirm -> getConfirmDrawableRes(status)
        }
    }

    enum class GameButtonType(val type: Int) {
        Confirm(0),
        Normal(1);

        companion object {
            /**
             * Returns null for an unmatched value, and callers substitute Normal.
             */
            fun fromType(type: Int): GameButtonType? =
                values().firstOrNull { it.type == type }

        }
    }

    /**
     * Only the ordinals of these entries are stored and compared in bgSize, so reordering them
     * changes what each XML integer selects.
     */
    enum class GameButtonSize {
        SizeSmall,
        SizeMedium,
        SizeLarge
    }

    enum class ButtonStatus {
        Normal,
        Pressed,
        Disable
    }

    enum class GameButtonTextStyle(val style: Int) {
        Normal(0),
        Bold(1),
        Italic(2);

        companion object {
            /**
             * 0 is Normal, 1 Bold, 2 Italic. Any other value returns null, which
             * initFromAttributes turns into Normal.
             */
            fun fromStyle(style: Int): GameButtonTextStyle? =
                GameButtonTextStyle.entries.firstOrNull { it.style == style }
        }
    }
}
