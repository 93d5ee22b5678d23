package com.lanlatix.weparty.commonui.drawabletoolbox

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A view that shows a [FluidDrawable] frame and sets it flowing or stops it. */
class FluidFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var fluid: FluidDrawable? = null

    fun setFluidFrameDrawable(drawable: FluidDrawable) {
        fluid = drawable
        background = drawable
    }

    fun startFluid() {
        fluid?.start()
    }

    fun stopFluid() {
        fluid?.stop()
    }
}
