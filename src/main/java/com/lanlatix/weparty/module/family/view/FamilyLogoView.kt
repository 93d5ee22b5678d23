/*
 * A family logo view that never appears: it is GONE from construction onward, and every setInfo
 * call hides it again.
 */
package com.lanlatix.weparty.module.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.module.profile.data.UserFamilyInfo

@Suppress("UNUSED_PARAMETER")
class FamilyLogoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // It starts GONE, so it takes no layout space even before setInfo is called.
        visibility = View.GONE
    }

    // Always hidden; the arguments are ignored.
    fun setInfo(info: UserFamilyInfo? = null, visible: Boolean = true) {
        visibility = View.GONE
    }
}
