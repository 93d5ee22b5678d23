/*
 * Inflates the mic-on members selector layout into this ConstraintLayout; the view adds no
 * behaviour of its own, so callers drive it through the exposed binding.
 */
package com.lanlatix.weparty.module.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.MicOnMembersSelectorBinding

class MicOnMembersSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding = MicOnMembersSelectorBinding.inflate(LayoutInflater.from(context), this, true)
}
