/*
 * Declares one host type that merges seventeen seat-decor callback and listener interfaces into a
 * single contract. It adds no members of its own. Any object passed around as this host can
 * receive every avatar, name, speaking, ripple, emotion, role, wedding, decorate, seat-state,
 * gender and couple update for a seat.
 */
package com.lanlatix.weparty.room.micseat

import com.lanlatix.weparty.room.micseat.decor.AvatarDecorCallback
import com.lanlatix.weparty.room.micseat.decor.CoupleDecorCallback
import com.lanlatix.weparty.room.micseat.decor.DecorateCallback
import com.lanlatix.weparty.room.micseat.decor.DiamondsDecorCallback
import com.lanlatix.weparty.room.micseat.decor.EmotionPlayer
import com.lanlatix.weparty.room.micseat.decor.GenderChangeCallback
import com.lanlatix.weparty.room.micseat.decor.BriroNixCallback
import com.lanlatix.weparty.room.micseat.decor.NameDisplayCallback
import com.lanlatix.weparty.room.micseat.decor.RippleViewCallback
import com.lanlatix.weparty.room.micseat.decor.RoomDecorateCallback
import com.lanlatix.weparty.room.micseat.decor.RoomRoleListener
import com.lanlatix.weparty.room.micseat.decor.SeatEventListener
import com.lanlatix.weparty.room.micseat.decor.SeatNumberListener
import com.lanlatix.weparty.room.micseat.decor.SeatStateCallback
import com.lanlatix.weparty.room.micseat.decor.SpeakingStateCallback
import com.lanlatix.weparty.room.micseat.decor.VisibilityCallback
import com.lanlatix.weparty.room.migrab.micseat.wedding.WeddingSeatDecor

/**
 * Implementers must provide every abstract member inherited from all the listed interfaces, so a
 * new interface added here must be implemented by each host.
 */
interface MicSeatDecorHost :
    AvatarDecorCallback, NameDisplayCallback, VisibilityCallback,
    SpeakingStateCallback, SeatNumberListener, RippleViewCallback, EmotionPlayer,
    SeatEventListener, DiamondsDecorCallback, BriroNixCallback,
    RoomRoleListener, WeddingSeatDecor, DecorateCallback, RoomDecorateCallback,
    SeatStateCallback, GenderChangeCallback, CoupleDecorCallback
