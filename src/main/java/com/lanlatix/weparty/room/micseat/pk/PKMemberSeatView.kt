package com.lanlatix.weparty.room.micseat.pk

import android.content.Context
import android.util.AttributeSet
import app.ui.utils.dpToPx
import com.lanlatix.weparty.room.micseat.decor.NameDecorView

/**
 * PK 队员麦位。
 */
class PKMemberSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PKSeatsView(context, attrs, defStyleAttr) {

    /**
     * The second argument is false here and true in PKOwnerSeatView; otherwise both seats add the
     * same 12.dpToPx name decor.
     */
    override fun initDecorViews() {
        super.initDecorViews()
        addDecorView(NameDecorView(dynamicLayers, false, 12.dpToPx))
    }
}
