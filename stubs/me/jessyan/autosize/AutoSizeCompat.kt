// Stand-in for AndroidAutoSize (me.jessyan:autosize, which no registry here serves): it scales the
// display density to a design width that the app sets in its manifest (`design_width_in_dp`). The
// app sets none, so there is nothing to scale to and the density stays the one the system gives.
package me.jessyan.autosize

import android.content.res.Resources

object AutoSizeCompat {
    @Suppress("UNUSED_PARAMETER")
    fun autoConvertDensityOfGlobal(resources: Resources) {
    }
}
