/*
 * Seat view for a PK room, built on DefaultSeatView. It adds halo and MVP label decors and takes
 * its layer order from PKSeatDecorIds. Seat, team and MVP changes reach it as calls. It passes
 * each one on to every added decor that implements the matching interface, found through
 * findDecors. MVP state is recomputed from pkListener on each seat change and reset to false on
 * each seat update.
 */
package com.lanlatix.weparty.room.micseat.pk

import android.content.Context
import android.util.AttributeSet
import app.game.match.MvpChecker
import com.lanlatix.weparty.module.pk.data.PKTeam
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.SeatEventListener
import com.lanlatix.weparty.room.micseat.decor.pk.PKHaloDecorView
import com.lanlatix.weparty.room.micseat.decor.pk.PKMVPHaloDecorView
import com.lanlatix.weparty.room.micseat.decor.pk.PKMVPLabelDecor
import com.lanlatix.weparty.room.micseat.decor.pk.PKMvpDecor
import com.lanlatix.weparty.room.micseat.decor.pk.PKMvpStateDecor
import com.lanlatix.weparty.room.micseat.decor.pk.PKTeamDecor
import com.lanlatix.weparty.room.micseat.defaults.DefaultSeatView

/**
 * PK 房的麦位View
 */
open class PKSeatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultSeatView(context, attrs, defStyleAttr), PKTeamDecor, PKMvpDecor, PKMvpStateDecor {

    /**
     * Queried only by onSeatChanged. While it is null, no seat is treated as MVP.
     */
    var pkListener: MvpChecker? = null

    /**
     * PK 光环、MVP 光环和 MVP 标签
     */
    override fun initDecorViews() {
        super.initDecorViews()
        addDecorView(PKHaloDecorView(dynamicLayers))
        addDecorView(PKMVPHaloDecorView(dynamicLayers))
        addDecorView(PKMVPLabelDecor(dynamicLayers))
    }

    /**
     * 更新 MVP 状态
     */
    override fun updateMvpState(isMvp: Boolean) {
        findDecors(PKMvpStateDecor::class.java)?.forEach { decor ->
            decor.updateMvpState(isMvp)
        }
        // Halo decors are updated after the state decors, so one call reaches decors of both
        // interfaces.
        updateHaloMvpState(isMvp)
    }

    override fun updateHaloMvpState(isMvp: Boolean) {
        findDecors(PKMvpDecor::class.java)?.forEach { decor ->
            decor.updateHaloMvpState(isMvp)
        }
    }

    override fun createDecorLayers(): DecorDynamicLayers {
        return DecorDynamicLayers(this, PKSeatDecorIds.getDecorIds())
    }

    override fun isNonPkSeat(seatInfo: MicSeatInfo?): Boolean {
        if (seatInfo == null) return false
        // A null seat counts as a PK seat. Otherwise the seat's mic index decides, through
        // PKSeatsTemplate.
        return !PKSeatsTemplate.isPkSeat(MicIndex.fromIndex(seatInfo.micIndex))
    }

    override fun onTeamChanged(team: PKTeam) {
        findDecors(PKTeamDecor::class.java)?.forEach { decor ->
            decor.onTeamChanged(team)
        }
        // After the team is passed on, every seat-event listener decor receives a null event.
        findDecors(SeatEventListener::class.java)?.forEach { decor ->
            decor.onSeatEvent(null)
        }
    }

    override fun onSeatChanged(oldSeatInfo: MicSeatInfo?, newSeatInfo: MicSeatInfo?) {
        super.onSeatChanged(oldSeatInfo, newSeatInfo)
        // True only when a new seat exists, a listener is set and the listener answers true for
        // that seat's user.
        val isMvp = newSeatInfo != null && pkListener?.isMVP(newSeatInfo.micUid) == true
        updateMvpState(isMvp)
    }

    override fun onSeatUpdated(old: MicSeatInfo?, new: MicSeatInfo?) {
        super.onSeatUpdated(old, new)
        // 座位变化时重置 MVP 状态
        updateMvpState(false)
    }
}
