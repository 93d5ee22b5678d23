package com.lanlatix.weparty.commonui.drawabletoolbox

/** Builds a [FluidDrawable]: its stroke, the stroke's gap to the bounds, the colours with their positions and a turn's time. */
class FluidDrawableBuilder {
    private var strokeWidth = 0f
    private var strokeGap = 0f
    private var colors = IntArray(0)
    private var positions = FloatArray(0)
    private var duration = 0L

    fun setStrokeWidth(width: Float) = apply { strokeWidth = width }
    fun setStrokeGap(gap: Float) = apply { strokeGap = gap }
    fun setColors(colors: IntArray) = apply { this.colors = colors }
    fun setPositions(positions: FloatArray) = apply { this.positions = positions }
    fun setDuration(duration: Long) = apply { this.duration = duration }

    fun build() = FluidDrawable(strokeWidth, strokeGap, colors, positions, duration)
}
