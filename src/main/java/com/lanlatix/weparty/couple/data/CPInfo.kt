package com.lanlatix.weparty.couple.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A couple: its two users and its id, as the invitation card opens with it. */
@Parcelize
data class CPInfo(val uid1: Long, val uid2: Long, val cpId: Long) : Parcelable
