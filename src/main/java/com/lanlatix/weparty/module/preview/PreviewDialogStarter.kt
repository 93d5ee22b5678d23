/*
 * Lets callers show any preview dialog through a FragmentManager.
 */
package com.lanlatix.weparty.module.preview

import androidx.fragment.app.FragmentManager

interface PreviewDialogStarter {
    fun startPreview(fm: FragmentManager)
}
