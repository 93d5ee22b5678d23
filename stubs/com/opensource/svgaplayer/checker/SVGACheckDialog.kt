// Stand-in for the SVGA player's check-result dialog (not served): shows the checker's message.
package com.opensource.svgaplayer.checker

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.opensource.svgaplayer.SVGACheckResult

class SVGACheckDialog : DialogFragment() {
    private var result: SVGACheckResult? = null

    fun setResult(result: SVGACheckResult?) {
        this.result = result
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(result?.message ?: "").create()
}
