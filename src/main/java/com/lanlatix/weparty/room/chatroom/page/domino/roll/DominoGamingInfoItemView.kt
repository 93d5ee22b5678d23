package com.lanlatix.weparty.room.chatroom.page.domino.roll

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.domino.roll.DominoRollEntity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import roll.RollEntity
import roll.RollEntityView

/** The domino round's line in the game's roll view: the round and the score it brought. */
class DominoGamingInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), RollEntityView {

    override fun bindEntity(entity: RollEntity<*>) {
        val info = (entity as? DominoRollEntity)?.data ?: return
        text = ResourceUtils.getString(R.string.domino_round_score, info.round, info.score)
    }
}
