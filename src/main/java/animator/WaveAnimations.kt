package animator

import android.view.View
import anim.create

/** A wave animator over these views, [amplitude] px high, with the default wave length. */
fun List<View>.createWithDefaults(amplitude: Float) = create(amplitude)
