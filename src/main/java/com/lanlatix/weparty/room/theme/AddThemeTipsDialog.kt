package com.lanlatix.weparty.room.theme

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lanlatix.weparty.room.R

/**
 * Shown before picking a custom theme's image or video: the positive button opens the picker.
 */
class AddThemeTipsDialog : DialogFragment() {

    private var onPositive: (() -> Unit)? = null

    fun setOnPositive(action: () -> Unit) {
        onPositive = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.theme_add_tips)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
