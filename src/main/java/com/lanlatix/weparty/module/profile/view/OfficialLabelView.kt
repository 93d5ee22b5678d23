/*
 * Inflates the official label layout, attached to this ConstraintLayout, and exposes the binding
 * so callers fill its views directly.
 */
package com.lanlatix.weparty.module.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.OfficialLabelBinding

class OfficialLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

	val binding = OfficialLabelBinding.inflate(LayoutInflater.from(context), this, true)
}
