/*
 * Inflates the gift panel header layout into this ConstraintLayout and exposes the generated
 * binding to callers.
 */
package com.lanlatix.weparty.module.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.GiftPanelHeaderBinding

class GiftPanelHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Attaches the inflated children directly to this view.
     */
    val binding = GiftPanelHeaderBinding.inflate(LayoutInflater.from(context), this, true)
}
