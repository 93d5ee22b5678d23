package com.lanlatix.frame.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.Calendar

/** The clipboard, the soft keyboard, and a user's age from the birthday. */
object ClipboardUtil {
    /** Puts [text] on the clipboard under [label]; false when it can't. */
    fun copy(label: CharSequence?, text: CharSequence?): Boolean {
        val manager = AppUtil.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        return try {
            manager.setPrimaryClip(ClipData.newPlainText(label, text))
            true
        } catch (e: RuntimeException) {
            false
        }
    }

    fun copyText(label: CharSequence?, text: CharSequence?): Boolean = copy(label, text)

    fun copyToClipboard(label: CharSequence?, text: CharSequence?): Boolean = copy(label, text)

    /** [text] without control characters (line breaks, tabs), so that it stays on one line. */
    fun sanitize(text: CharSequence): String = text.filterNot { Character.isISOControl(it) }.toString()

    private fun inputManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    fun hideKeyboard(view: View) {
        inputManager(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput(view: View) = hideKeyboard(view)

    fun showKeyboard(view: View) {
        view.requestFocus()
        inputManager(view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Restarts input on [view], so the keyboard picks up a changed input type or text. */
    fun refreshInput(view: View) {
        inputManager(view)?.restartInput(view)
    }

    /** Whole years from the [birthday] (epoch milliseconds) to today; 0 for no birthday. */
    fun getAge(birthday: Long): Int {
        if (birthday <= 0) return 0
        val born = Calendar.getInstance().apply { timeInMillis = birthday }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == born.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--
        return age.coerceAtLeast(0)
    }

    fun formatBirthday(birthday: Long): Int = getAge(birthday)
}
