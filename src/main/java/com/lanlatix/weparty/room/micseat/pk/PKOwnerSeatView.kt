/*
 * Owner seat for a PK room. It keeps every PKSeatsView decor and adds one name decor after them.
 */
package com.lanlatix.weparty.room.micseat.pk

import android.content.Context
import android.util.AttributeSet
import app.ui.utils.dpToPx
import com.lanlatix.weparty.room.micseat.decor.NameDecorView

/**
 * PK 房主麦位。
 */
class PKOwnerSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PKSeatsView(context, attrs, defStyleAttr) {

    override fun initDecorViews() {
        super.initDecorViews()
        // Added after super, so the halo and MVP decors are already in place when the name decor
        // joins.
        addDecorView(NameDecorView(dynamicLayers, true, 12.dpToPx))
    }
}
