/*
 * Starts a preview using the fragment manager passed in.
 */
package app.preview

import androidx.fragment.app.FragmentManager

interface PreviewStarter {
    fun startPreview(fragmentManager: FragmentManager)
}
