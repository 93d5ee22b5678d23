/*
 * Draws a text button whose background and text colours come from a theme value and a few style
 * flags read from XML. Construction reads the attributes into the public fields, then applyTheme
 * builds a StateListDrawable from those fields. It picks one branch per theme and fills it with
 * layers made by createSolidDrawable or createGradientDrawable. The private colour getters resolve
 * their resources on every read and choose by isStrong, so the fields must hold their final values
 * before applyTheme runs. Changing a field later has no visible effect until applyTheme is called
 * again.
 */
package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import com.lanlatix.frame.style.R
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.game.BaseTextView
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor

class CommonButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

    /**
     * Every theme branch and every colour getter read this to pick the strong or weak look, and
     * only a weak button can ever get a border.
     */
    var isStrong = true
    /**
     * Takes effect only on weak buttons, through normalStrokeWidth.
     */
    var showStroke = true
    /**
     * Read only by the fallback theme branch, where a strong button gets the three-colour gradient
     * when this is true and solid colours when it is false.
     */
    var isNormalGradient = true
    /**
     * Holds the theme read from XML; applyTheme never writes to it, so after a later applyTheme
     * call with another value it can differ from the theme on screen.
     */
    var themeColor : Int = CommonThemeColor.WHITE.value
    /**
     * Replaced in init by the XML radius, which is 24dp by default, so 0 only remains in edit
     * mode; every layer built by applyTheme reads it.
     */
    var cornerRadius = 0f

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout editor no attributes are read and no background is set, so the preview
        // shows a plain BaseTextView.
        if (isInEditMode) return
        val attributes = context.theme.obtainStyledAttributes(
            attrs, com.lanlatix.weparty.R.styleable.CommonButton, 0, 0
        )
        // Each default matches the field's initial value, except the radius, whose default is 24dp
        // converted to pixels.
        isStrong = attributes.getBoolean(com.lanlatix.weparty.R.styleable.CommonButton_is_strong, true)
        showStroke = attributes.getBoolean(com.lanlatix.weparty.R.styleable.CommonButton_show_stroke, true)
        isNormalGradient = attributes.getBoolean(com.lanlatix.weparty.R.styleable.CommonButton_is_normal_gradient, true)
        themeColor = attributes.getInt(com.lanlatix.weparty.R.styleable.CommonButton_theme_color, CommonThemeColor.WHITE.value)
        cornerRadius = attributes.getDimension(com.lanlatix.weparty.R.styleable.CommonButton_button_radius, ScreenUtils.dp2px(24f).toFloat())
        // The TypedArray is recycled before applyTheme, which only reads the fields that were just
        // set.
        attributes.recycle()
        applyTheme(themeColor)
    }

    /**
     * Rebuilds the whole background and text colour from the current fields for the given theme
     * value; any value other than PINK, GREEN, RED or GRAY falls to the last branch.
     * StateListDrawable uses the first added state whose spec matches, and the empty spec matches
     * every state, so it has to be added last.
     */
    fun applyTheme(theme : Int){
        val stateListDrawable = StateListDrawable()
        // Pink has pressed, disabled and default layers. The first two pass a stroke width of 0,
        // so their stroke colour argument is never applied, and only the default layer can get the
        // weak border.
        if(theme == CommonThemeColor.PINK.value){
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                createSolidDrawable(pinkThemePressColor, cornerRadius, 0f, com.lanlatix.weparty.R.color.transparent)
            )
            stateListDrawable.addState(
                intArrayOf(-android.R.attr.state_enabled),
                createSolidDrawable(pinkDisableColor, cornerRadius, 0f, com.lanlatix.weparty.R.color.transparent)
            )
            stateListDrawable.addState(
                intArrayOf(),
                createSolidDrawable(pinkNormalColor, cornerRadius, normalStrokeWidth, normalStrokeColor)
            )
            // A ColorStateList, so the text colour follows the view state here, unlike the single
            // colours set in the green, red and gray branches.
            setTextColor(if(isStrong) ResourceUtils.getColorStateList(com.lanlatix.weparty.R.color.commonui_strong_button_text_sel) else ResourceUtils.getColorStateList(com.lanlatix.weparty.R.color.commonui_weak_button_text_sel))
        }else if(theme == CommonThemeColor.GREEN.value){
            // Green and red add only the catch-all layer and a single text colour, so pressing or
            // disabling these buttons changes neither the background nor the text.
            if(isStrong){
                // With RIGHT_LEFT the first colour in the list sits at the right edge and the last
                // colour at the left.
                stateListDrawable.addState(
                    intArrayOf(),
                    createGradientDrawable(
                        listOf(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_green_theme_strong_btn_start), ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_green_theme_strong_btn_center), ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_green_theme_strong_btn_end)),
                        GradientDrawable.LINEAR_GRADIENT,
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        cornerRadius, 0f, 0
                    )
                )
            }else{
                stateListDrawable.addState(
                    intArrayOf(),
                    createSolidDrawable(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_green_theme_weak_btn), cornerRadius, 0f, 0)
                )
            }

            setTextColor(if(isStrong) ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_green_theme_strong_btn_text_normal) else ResourceUtils.getColor(
                com.lanlatix.weparty.R.color.color_green_theme_weak_btn_text_normal
            ))
        }else if(theme == CommonThemeColor.RED.value){
            if(isStrong){
                // TOP_BOTTOM runs the first colour at the top to the second colour at the bottom.
                stateListDrawable.addState(
                    intArrayOf(),
                    createGradientDrawable(
                        listOf(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_red_theme_strong_button_start), ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_red_theme_strong_button_end)),
                        GradientDrawable.LINEAR_GRADIENT,
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        cornerRadius, 0f, 0
                    )
                )
            }else{
                stateListDrawable.addState(
                    intArrayOf(),
                    createSolidDrawable(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_red_theme_weak_btn), cornerRadius, 0f, 0)
                )
            }
            setTextColor(if(isStrong) ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_red_theme_strong_btn_text_normal) else ResourceUtils.getColor(
                com.lanlatix.weparty.R.color.color_red_theme_weak_btn_text_normal
            ))
        }else if(theme == CommonThemeColor.GRAY.value){
            // Gray follows the same layout as pink with its own strong colours. The weak getters
            // use the same resources as pink's, so weak pink and weak gray buttons differ only in
            // text colour.
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                createSolidDrawable(grayThemePressColor, cornerRadius, 0f, com.lanlatix.weparty.R.color.transparent)
            )
            stateListDrawable.addState(
                intArrayOf(-android.R.attr.state_enabled),
                createSolidDrawable(grayDisableColor, cornerRadius, 0f, com.lanlatix.weparty.R.color.transparent)
            )
            stateListDrawable.addState(
                intArrayOf(),
                createSolidDrawable(grayNormalColor, cornerRadius, normalStrokeWidth, normalStrokeColor)
            )
            setTextColor(if(isStrong) ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_gray_theme_strong_btn_text_normal) else ResourceUtils.getColor(
                com.lanlatix.weparty.R.color.color_gray_theme_weak_btn_text_normal
            ))
        }else{
            // This is the fallback for WHITE and for any unknown value. Only a strong button with
            // isNormalGradient gets gradients; a weak button, or a strong one with the flag off,
            // gets solid colours.
            if (isStrong && isNormalGradient) {
                // This branch only runs for strong buttons, whose normalStrokeWidth is 0, so the
                // stroke arguments passed here never draw a border.
                stateListDrawable.addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    createGradientDrawable(
                        disableGradientColor,
                        GradientDrawable.LINEAR_GRADIENT,
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        cornerRadius, normalStrokeWidth, normalStrokeColor
                    )
                )
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_pressed),
                    createGradientDrawable(
                        pressGradientColor,
                        GradientDrawable.LINEAR_GRADIENT,
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        cornerRadius, normalStrokeWidth, normalStrokeColor
                    )
                )
                stateListDrawable.addState(
                    intArrayOf(),
                    createGradientDrawable(
                        normalGradientColor,
                        GradientDrawable.LINEAR_GRADIENT,
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        cornerRadius, normalStrokeWidth, normalStrokeColor
                    )
                )
            } else {
                // Disabled is added before pressed, so a disabled view shows the disabled colour
                // even when it also reports pressed.
                stateListDrawable.addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    createSolidDrawable(disableColor, cornerRadius, 0f, com.lanlatix.weparty.R.color.transparent)
                )
                // The pressed state must come before the catch-all state, or it is never matched
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_pressed),
                    createSolidDrawable(pressColor, cornerRadius, 0f, com.lanlatix.weparty.R.color.transparent)
                )
                stateListDrawable.addState(
                    intArrayOf(),
                    createSolidDrawable(normalColor, cornerRadius, normalStrokeWidth, normalStrokeColor)
                )
            }
            setTextColor(if(isStrong) ResourceUtils.getColorStateList(com.lanlatix.weparty.R.color.commonui_strong_button_text_sel) else ResourceUtils.getColorStateList(com.lanlatix.weparty.R.color.commonui_weak_button_text_sel))
        }
        // Replaces any background set earlier, whether from XML or from a previous applyTheme
        // call.
        setBackground(stateListDrawable)
    }

    /**
     * Builds a flat fill with the given corner radius. strokeWidth is truncated to whole pixels,
     * so 0.9 draws no border while 1.7 draws a 1px one.
     */
    fun createSolidDrawable(color: Int, cornerRadius: Float, strokeWidth: Float, strokeColor: Int): Drawable {
        val shapeDrawable = GradientDrawable()
        shapeDrawable.setColor(color)
        shapeDrawable.cornerRadius = cornerRadius
        val strokeWidthInt = strokeWidth.toInt()
        if (strokeWidthInt > 0) {
            shapeDrawable.setStroke(strokeWidthInt, strokeColor)
        }
        return shapeDrawable
    }

    /**
     * Works like createSolidDrawable but fills with gradientColor in list order along orientation,
     * and gradientType is passed straight to GradientDrawable. The stroke width is truncated in
     * the same way.
     */
    fun createGradientDrawable(
        gradientColor: List<Int>,
        gradientType: Int,
        orientation: GradientDrawable.Orientation,
        cornerRadius: Float,
        strokeWidth: Float,
        strokeColor: Int
    ): Drawable {
        val shapeDrawable = GradientDrawable()
        // No positions are given, so the colours are spaced evenly; a three-entry list puts the
        // middle colour at the centre.
        shapeDrawable.colors = gradientColor.toIntArray()
        shapeDrawable.gradientType = gradientType
        shapeDrawable.cornerRadius = cornerRadius
        shapeDrawable.orientation = orientation
        val strokeWidthInt = strokeWidth.toInt()
        if (strokeWidthInt > 0) {
            shapeDrawable.setStroke(strokeWidthInt, strokeColor)
        }
        return shapeDrawable
    }

    /**
     * Transparent for strong buttons, so only the weak border colour can ever show, because
     * normalStrokeWidth is 0 whenever isStrong is true.
     */
    private val normalStrokeColor: Int
        get() {
            return if (isStrong) {
                ResourceUtils.getColor(com.lanlatix.weparty.R.color.transparent)
            } else {
                ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_border)
            }
        }

    private val normalStrokeWidth: Float
        get() {
            // The create functions pass this value through toInt, so if half a dp comes out as 0
            // pixels the weak button is left with no border.
            return if (!isStrong && showStroke) ScreenUtils.dp2px(0.5f).toFloat()
            else 0f
        }

    /**
     * This getter and the next two feed only the solid layers of the fallback branch. Each reads
     * its resource again on every access, so a change of isStrong shows at the next applyTheme.
     */
    private val disableColor: Int
        get() {
            return if (isStrong) {
                ResourceUtils.getColor(R.color.color_btn_bg_secondary_disabled)
            } else {
                ResourceUtils.getColor(R.color.color_btn_bg_follow_grey_disabled)
            }
        }

    private val normalColor: Int
        get() {
            return if (isStrong) {
                ResourceUtils.getColor(R.color.color_btn_bg_secondary_normal)
            } else {
                ResourceUtils.getColor(R.color.color_btn_bg_follow_grey_normal)
            }
        }

    private val pressColor: Int
        get() {
            return if (isStrong) {
                ResourceUtils.getColor(R.color.color_btn_bg_secondary_pressed)
            } else {
                ResourceUtils.getColor(R.color.color_btn_bg_follow_grey_pressed)
            }
        }

    /**
     * Supplies the default layer of the fallback gradient, while pressGradientColor and
     * disableGradientColor supply the pressed and disabled layers, all with three stops in the
     * same order.
     */
    private val normalGradientColor: List<Int>
        get() {
            return listOf(
                ResourceUtils.getColor(R.color.color_btn_bg_primary_gradient1_normal),
                ResourceUtils.getColor(R.color.color_btn_bg_primary_gradient2_normal),
                ResourceUtils.getColor(R.color.color_btn_bg_primary_gradient3_normal)
            )
        }

    private val pressGradientColor : List<Int>
        get() {
            return listOf(
                ResourceUtils.getColor(R.color.color_btn_bg_primary_gradient1_pressed),
                ResourceUtils.getColor(R.color.color_btn_bg_primary_gradient2_pressed),
                ResourceUtils.getColor(R.color.color_btn_bg_primary_gradient3_pressed)
            )
        }

    private val disableGradientColor : List<Int>
        get() {
            return listOf(
                ResourceUtils.getColor(R.color.color_btn_bg_primary_gradient1_disabled),
                ResourceUtils.getColor(R.color.color_btn_bg_primary_gradient2_disabled),
                ResourceUtils.getColor(R.color.color_btn_bg_primary_gradient3_disabled)
            )
        }


    /**
     * The pink and gray getters use their own theme colour only when isStrong is true, and fall
     * back to the shared weak button resources otherwise.
     */
    private val pinkNormalColor : Int
        get() {
            return if (isStrong) ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_pink_theme_strong_button_normal)
            else ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_weak_button_normal)
        }

    private val pinkDisableColor : Int
        get() {
            return if (isStrong) ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_pink_theme_strong_button_disable)
            else ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_weak_button_disable)
        }

    private val pinkThemePressColor : Int
        get() {
            return if (isStrong) ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_pink_theme_strong_button_press)
            else ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_weak_button_press)
        }

    private val grayNormalColor : Int
        get() {
            return if (isStrong) ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_gray_theme_strong_button_normal)
            else ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_weak_button_normal)
        }

    private val grayDisableColor : Int
        get() {
            return if (isStrong) ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_gray_theme_strong_button_disable)
            else ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_weak_button_disable)
        }

    private val grayThemePressColor : Int
        get() {
            return if (isStrong) ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_gray_theme_strong_button_press)
            else ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_weak_button_press)
        }
}
