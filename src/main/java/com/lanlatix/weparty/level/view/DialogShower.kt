package com.lanlatix.weparty.level.view

import androidx.fragment.app.FragmentManager

/**
 * Fun interface, so callers can pass a lambda that shows a dialog.
 */
fun interface DialogShower {
    fun showDialog(manager: FragmentManager)
}
