/*
 * Carries an effect's path and its notify payload as an effect source; its createView builds the
 * TopFamilyRoomEffectView that the play method later casts back to read both.
 */
package com.lanlatix.weparty.room.family

import android.content.Context
import android.util.AttributeSet
import app.room.notify.TopFamilyRoomNotify
import effect.EffectSource

class TopFamilyRoomEffectInfo(
    override val path: String,
    val notify: TopFamilyRoomNotify
) : EffectSource<TopFamilyRoomEffectView>() {
    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): TopFamilyRoomEffectView {
        return TopFamilyRoomEffectView(ctx, attrs, defStyleAttr)
    }
}
