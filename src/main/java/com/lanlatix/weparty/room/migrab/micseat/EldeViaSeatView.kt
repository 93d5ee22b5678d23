/*
 * Assembles a mic-grab seat out of decor views added in a fixed order, from the speaking ripple to
 * the emotion. The seat's layers are built from a list of view ids that has one id per decor, in
 * the same order. setSeatStatus reaches every added decor that implements GrabSeatStatusListener.
 * So a decor that shows the game status only needs to implement that interface and be added here.
 */
package com.lanlatix.weparty.room.migrab.micseat

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.AvatarDecorView
import com.lanlatix.weparty.room.micseat.decor.EmotionDecorView
import com.lanlatix.weparty.room.micseat.decor.MuteDecorView
import com.lanlatix.weparty.room.micseat.defaults.BaseDefaultSeatView
import com.lanlatix.weparty.room.migrab.micseat.decor.EldeViaPrepareDecorView
import com.lanlatix.weparty.room.migrab.micseat.decor.EldeViaSeatStatus
import com.lanlatix.weparty.room.migrab.micseat.decor.GrabSeatStatusListener
import com.lanlatix.weparty.room.migrab.micseat.decor.MicIndexDecorView
import com.lanlatix.weparty.room.migrab.micseat.decor.NameDecorView
import com.lanlatix.weparty.room.migrab.micseat.decor.SpeakingRippleDecorView

/** A seat of the mic-grab game: avatar, name, the seat's number and its grab status. */
class EldeViaSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseDefaultSeatView(context, attrs, defStyleAttr) {

    /**
     * Seven decors are added, matching the seven ids in DECOR_IDS position by position; when
     * changing either list, keep the two in step.
     */
    override fun addDecorViews() {
        addDecorView(SpeakingRippleDecorView(dynamicLayers))
        addDecorView(AvatarDecorView(dynamicLayers))
        addDecorView(NameDecorView(dynamicLayers))
        addDecorView(MicIndexDecorView(dynamicLayers))
        addDecorView(EldeViaPrepareDecorView(dynamicLayers))
        addDecorView(MuteDecorView(dynamicLayers))
        addDecorView(EmotionDecorView(dynamicLayers))
    }

    /**
     * Builds the seat's layers over this view from DECOR_IDS; the decors above receive them
     * through dynamicLayers.
     */
    override fun createDecorLayers(): DecorDynamicLayers = DecorDynamicLayers(this, DECOR_IDS)

    /** The seat's status in the game (prepared, grabbing, ...), for the decors that show it. */
    fun setSeatStatus(status: EldeViaSeatStatus) =
        findDecors(GrabSeatStatusListener::class.java)?.forEach { it.onSeatStatusChanged(status) }

    /**
     * Holds one view id per decor, in the order that addDecorViews adds them; it is private and
     * shared by every seat of this class.
     */
    private companion object {
        val DECOR_IDS = intArrayOf(
            R.id.id_mic_seat_speaking_ripple_decor,
            R.id.id_mic_seat_avatar_decor,
            R.id.id_mic_seat_name_decor,
            R.id.id_mic_seat_mic_grab_index,
            R.id.id_mic_seat_mic_grab_prepare,
            R.id.id_mic_seat_mute_decor,
            R.id.id_mic_seat_emotion
        )
    }
}
