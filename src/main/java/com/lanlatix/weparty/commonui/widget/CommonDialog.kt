/*
 * Takes all its content from one CommonDialogBuilder held in config, building the card in code
 * when the view is made: each optional part is added only when its setting is present, in a fixed
 * top-to-bottom order, and the buttons row comes last. Window size, background and cancel rules
 * are also read from config. Because build hands the builder itself to the dialog, later calls on
 * that builder still change a dialog whose view has not been made yet.
 */
package com.lanlatix.weparty.commonui.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.dialogqueue.DialogCallback
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor

/**
 * The app's confirm dialog: an optional top icon, a title, a message and/or a custom view, and a
 * cancel and a confirm button. Either button closes the dialog after running its listener.
 * Made by [CommonDialogBuilder].
 */
class CommonDialog : BaseDialogFragment() {
    /**
     * Until build replaces it, a fresh builder's defaults apply.
     */
    private var config = CommonDialogBuilder()

    /**
     * Outside taps close the dialog only when outsideCancelable is true.
     */
    override val canceledOnTouchOutside: Boolean get() = config.outsideCancelable

    /**
     * Order from top: icon, image, title, message, custom view, divider, buttons.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts dp values to pixels for the sizes below.
        val dp = { v: Float -> ScreenUtils.dp(v) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(20f), dp(20f), dp(20f), dp(16f))
            // The card draws its own rounded white background; the window behind it is made
            // transparent so the corners show.
            background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = dp(16f).toFloat() }
        }
        config.topIcon?.let { icon ->
            root.addView(ImageView(context).apply { setImageResource(icon) })
        }
        // A network image 120 dp square, under the icon when both are set.
        config.imageUrl?.let { url ->
            root.addView(NetworkImageView(context).apply { setImageUrl(url) }, LinearLayout.LayoutParams(dp(120f), dp(120f)))
        }
        // A null or empty title or message adds no view.
        config.title?.takeIf { it.isNotEmpty() }?.let { title ->
            root.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                // titleColor holds a color resource id, resolved here; without one the title is
                // black.
                setTextColor(config.titleColor?.let { ContextCompat.getColor(context, it) } ?: Color.BLACK)
            })
        }
        config.message?.takeIf { it.isNotEmpty() }?.let { message ->
            root.addView(TextView(context).apply {
                text = message
                // The gravity setting touches only the message text.
                gravity = config.messageGravity
                setPadding(0, dp(8f), 0, dp(8f))
                setTextColor(config.messageColor?.let { ContextCompat.getColor(context, it) } ?: Color.DKGRAY)
            })
        }
        config.customView?.let { custom ->
            (custom.parent as? ViewGroup)?.removeView(custom)
            root.addView(custom)
        }
        if (config.showDivider) {
            // A 1 px light grey line across the card.
            root.addView(View(context).apply { setBackgroundColor(0xFFEEEEEE.toInt()) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        }
        // The buttons row keeps 12 dp above it.
        val buttons = LinearLayout(context).apply { setPadding(0, dp(12f), 0, 0) }
        // Each button runs its listener, then closes the dialog even when its state is already
        // saved.
        fun button(label: CharSequence, fill: Int, textColor: Int, onClick: () -> Unit) = TextView(context).apply {
            text = label
            gravity = Gravity.CENTER
            setTextColor(textColor)
            background = GradientDrawable().apply { setColor(fill); cornerRadius = dp(22f).toFloat() }
            setOnClickListener {
                onClick()
                dismissAllowingStateLoss()
            }
        }
        // A lambda so each button gets its own params; the buttons share the row equally, and with
        // the cancel button hidden the confirm button takes the whole row.
        val lp = { LinearLayout.LayoutParams(0, dp(44f), 1f).apply { marginStart = dp(6f); marginEnd = dp(6f) } }
        if (config.showNegative) {
            // The cancel button, when shown, comes before the confirm button.
            buttons.addView(button(config.negativeText, 0xFFEEEEEE.toInt(), Color.DKGRAY) { config.onNegative?.invoke() }, lp())
        }
        // themeColor is a color value, not a resource id, unlike the title and message colors.
        buttons.addView(button(config.positiveText, config.themeColor, Color.WHITE) { config.onPositive?.invoke() }, lp())
        root.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once the fragment is created, which follows build's setting of config.
        isCancelable = config.cancelable
    }

    override fun resetWindowAttributes(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Four fifths of the screen width, as tall as the content.
        window.setLayout(ScreenUtils.getScreenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** What the dialog shows and does; each setter returns the builder. */
    open class CommonDialogBuilder {
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        /**
         * Default button labels when none is set.
         */
        internal var positiveText: CharSequence = "OK"
        internal var negativeText: CharSequence = "Cancel"
        internal var showNegative = true
        internal var onPositive: (() -> Unit)? = null
        internal var onNegative: (() -> Unit)? = null
        internal var cancelable = true
        internal var outsideCancelable = true
        /**
         * Default fill of the confirm button.
         */
        internal var themeColor: Int = CommonThemeColor.PINK.value
        internal var titleColor: Int? = null
        internal var topIcon: Int? = null
        internal var imageUrl: String? = null
        internal var customView: View? = null
        internal var dialogCallback: DialogCallback? = null
        internal var showDivider = false
        internal var messageColor: Int? = null
        /**
         * Centred message text by default.
         */
        internal var messageGravity: Int = Gravity.CENTER

        fun setTitle(text: CharSequence?) = apply { title = text }
        fun title(text: CharSequence?) = setTitle(text)
        fun setMessage(text: CharSequence?) = apply { message = text }
        fun message(text: CharSequence?) = setMessage(text)
        fun setContent(text: CharSequence?) = setMessage(text)
        fun setConfirmText(text: CharSequence) = apply { positiveText = text }
        fun confirmText(text: CharSequence) = setConfirmText(text)
        fun setPositiveText(text: CharSequence) = setConfirmText(text)
        fun setNegativeText(text: CharSequence) = apply { negativeText = text }
        fun setCancelText(text: CharSequence) = setNegativeText(text)
        fun setShowCancel(show: Boolean) = apply { showNegative = show }
        /**
         * Every confirm alias below ends here, in onPositive.
         */
        fun setOnConfirmListener(listener: () -> Unit) = apply { onPositive = listener }
        fun setConfirmListener(listener: () -> Unit) = setOnConfirmListener(listener)
        fun setOnConfirm(listener: () -> Unit) = setOnConfirmListener(listener)
        fun onConfirm(listener: () -> Unit) = setOnConfirmListener(listener)
        fun setPositiveListener(listener: () -> Unit) = setOnConfirmListener(listener)
        fun setOnPositive(listener: () -> Unit) = setOnConfirmListener(listener)
        fun setPositiveClickListener(listener: () -> Unit) = setOnConfirmListener(listener)
        /**
         * Every cancel alias ends here, in onNegative.
         */
        fun setOnCancelListener(listener: () -> Unit) = apply { onNegative = listener }
        fun setCancelListener(listener: () -> Unit) = setOnCancelListener(listener)
        fun onCancel(listener: () -> Unit) = setOnCancelListener(listener)
        fun setNegativeListener(listener: () -> Unit) = setOnCancelListener(listener)
        fun setOnNegative(listener: () -> Unit) = setOnCancelListener(listener)
        fun setOnPositiveClick(listener: () -> Unit) = setOnConfirmListener(listener)
        fun setOnConfirmClick(listener: () -> Unit) = setOnConfirmListener(listener)
        fun setOnNegativeClick(listener: () -> Unit) = setOnCancelListener(listener)
        /** Whether back closes the dialog. */
        fun singleButton(single: Boolean) = apply { showNegative = !single }
        fun showDivider(show: Boolean) = apply { showDivider = show }
        /**
         * cancelable becomes the fragment's isCancelable in onCreate; outsideCancelable is read
         * separately through canceledOnTouchOutside.
         */
        fun setCancelable(value: Boolean) = apply { cancelable = value }
        fun cancelable(value: Boolean) = setCancelable(value)
        fun setCanceledOnTouchOutside(value: Boolean) = apply { outsideCancelable = value }
        fun setThemeColor(color: Int) = apply { themeColor = color }
        fun setButtonColor(color: Int) = setThemeColor(color)
        fun setHeaderColor(color: Int) = setThemeColor(color)
        /**
         * Sets the title's color resource, as setTitleColor does; setContentColor sets the
         * message's.
         */
        fun setTextColor(colorRes: Int) = setTitleColor(colorRes)
        fun setPositiveButton(text: CharSequence) = setConfirmText(text)
        fun setButtonListener(listener: () -> Unit) = setOnConfirmListener(listener)
        fun setListener(listener: () -> Unit) = setOnConfirmListener(listener)
        fun setDismissOnOutside(value: Boolean) = setCanceledOnTouchOutside(value)
        fun canceledOnTouchOutside(value: Boolean) = setCanceledOnTouchOutside(value)
        fun setTitleColor(colorRes: Int) = apply { titleColor = colorRes }
        fun titleColor(colorRes: Int) = setTitleColor(colorRes)
        fun setTopIcon(drawableRes: Int) = apply { topIcon = drawableRes }
        fun setIcon(drawableRes: Int) = setTopIcon(drawableRes)
        /**
         * A null url leaves out the image view.
         */
        fun setImageUrl(url: String?) = apply { imageUrl = url }
        fun setHeadIcon(url: String?) = setImageUrl(url)
        fun setButtonText(text: CharSequence) = setConfirmText(text)
        fun setCustomView(view: View) = apply { customView = view }
        fun setContentView(view: View) = setCustomView(view)
        /**
         * Like headerImage and setHeadIcon, this sets the 120 dp image under the icon.
         */
        fun setTitleBackground(url: String?) = setImageUrl(url)
        fun headerImage(url: String?) = setImageUrl(url)
        fun setContentColor(colorRes: Int) = apply { messageColor = colorRes }
        fun setGravity(gravity: Int) = apply { messageGravity = gravity }

        /**
         * Handed to the dialog in build.
         */
        fun setDialogCallback(callback: DialogCallback) = apply { dialogCallback = callback }

        /**
         * The dialog keeps this builder, not a copy. Example: calling setTitle on the builder
         * after build but before the view is made changes the title shown.
         */
        fun build(): CommonDialog = CommonDialog().also { dialog ->
            dialog.config = this
            dialogCallback?.let { dialog.setDialogCallback(it) }
        }

        /**
         * Each show call builds a new dialog from the same builder.
         */
        fun show(fragmentManager: FragmentManager): CommonDialog = build().also { it.show(fragmentManager) }
        fun show(fragmentManager: FragmentManager, tag: String?): CommonDialog = build().also { it.show(fragmentManager, tag) }
    }

    /**
     * The same builder under a shorter name.
     */
    class Builder : CommonDialogBuilder()
}
