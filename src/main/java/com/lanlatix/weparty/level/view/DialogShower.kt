package com.lanlatix.weparty.level.view

import androidx.fragment.app.FragmentManager

/** A dialog that a dialog queue can show when its turn comes. */
interface DialogShower {
    fun showDialog(fragmentManager: FragmentManager)
}
