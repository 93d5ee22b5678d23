/*
 * A ConstraintLayout that inflates its label layout into itself.
 */
package com.lanlatix.weparty.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.ExclusiveLabelBinding

class ExclusiveLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is attached with attachToParent true and made public, so callers fill the
     * label's views directly.
     */
    val binding = ExclusiveLabelBinding.inflate(LayoutInflater.from(context), this, true)
}
