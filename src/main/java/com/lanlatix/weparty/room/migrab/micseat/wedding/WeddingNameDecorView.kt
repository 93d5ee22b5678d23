/*
 * Places the wedding seat's nickname centered below the identity badge and clears the seat-number
 * text that the base name decor would otherwise show.
 */
package com.lanlatix.weparty.room.migrab.micseat.wedding

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.NameDecorView

class WeddingNameDecorView(dynamicLayers: DecorDynamicLayers, nameEnabled: Boolean):
    NameDecorView(dynamicLayers, nameEnabled) {

    /**
     * A constant, so isSpeaking always returns true.
     */
    val showName: Boolean = true

    override fun isSpeaking(): Boolean {
        return showName
    }

    /**
     * The index is ignored, and every seat-number update blanks the text.
     */
    override fun onSeatNumber(index: Int?) {
        withView {
            it.text = ""
        }
    }

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        // Start and end are tied to the parent to center the name. constrainedWidth keeps the
        // wrapped text from growing wider than the parent.
        val endTargetId = ConstraintLayout.LayoutParams.PARENT_ID
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).also {
            it.startToStart = endTargetId
            it.endToEnd = endTargetId
            it.constrainedWidth = true
            // The name is anchored to the bottom of the identity badge.
            it.topToBottom = R.id.id_mic_seat_wedding_identity_decor
        }
    }
}
