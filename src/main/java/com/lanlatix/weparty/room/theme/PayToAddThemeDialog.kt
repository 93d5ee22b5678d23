package com.lanlatix.weparty.room.theme

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lanlatix.weparty.room.R

/**
 * Asked when the server refuses another custom theme change: the positive button retries the add paid with diamonds.
 */
class PayToAddThemeDialog : DialogFragment() {

    private var onPositive: (() -> Unit)? = null

    fun setOnPositive(action: () -> Unit) {
        onPositive = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.theme_pay_to_add)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
