/*
 * The Builder stores the message in the fragment's arguments, and onCreateView reads it back from
 * there. Because arguments are restored, the text survives the dialog being re-created. The dialog
 * cannot be closed by the back key or by an outside tap, so the caller must dismiss it.
 */
package com.lanlatix.weparty.commonui.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment

/** A dialog that shows a spinner and [message] while work goes on; it is closed by dismiss(). */
class ProgressDialog : BaseDialogFragment() {

    override val canceledOnTouchOutside: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Together with canceledOnTouchOutside = false, this leaves dismiss() as the only way to
        // close the dialog.
        isCancelable = false
        val context = inflater.context
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // This is 16 dp in pixels. It is used for the padding around the row and for the gap
            // between the spinner and the text.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                // If the key is missing, for example when the dialog was made without the Builder,
                // the text is empty.
                text = arguments?.getString(KEY_MESSAGE).orEmpty()
                setPadding(padding, 0, 0, 0)
            })
        }
    }

    class Builder {
        private var message: String = ""

        fun message(message: String) = apply { this.message = message }

        /**
         * The message defaults to "", so a build() without message() shows only the spinner.
         */
        fun build() = ProgressDialog().apply { arguments = bundleOf(KEY_MESSAGE to message) }
    }

    private companion object {
        const val KEY_MESSAGE = "message"
    }
}
