package com.lanlatix.weparty.couple.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One user of a couple as the couple dialogs and cards show it: name, uid and avatar url. */
@Parcelize
data class CPUserInfo(val name: String?, val uid: Long, val url: String?) : Parcelable
