/*
 * Wraps one DominoGamingInfo as a roll entry whose view is a DominoGamingInfoItemView; as a data
 * class, two entries are equal when their data is equal.
 */
package app.domino.roll

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.room.chatroom.page.domino.DominoGamingInfo
import com.lanlatix.weparty.room.chatroom.page.domino.roll.DominoGamingInfoItemView
import roll.RollEntity

data class DominoRollEntity(val data: DominoGamingInfo) :RollEntity<DominoGamingInfoItemView>(){

    /**
     * Builds a new view from the given constructor arguments only, without passing data to it.
     */
    override fun createView(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): DominoGamingInfoItemView {
        return DominoGamingInfoItemView(ctx,attrs,defStyleAttr)
    }
}
