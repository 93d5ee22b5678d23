package com.lanlatix.weparty.zalvovo.data

import android.os.Parcelable

/** The data of what a web game tells the app (a round's score, a player's extra info, a failed recovery), by its type. */
abstract class GameToNativeInfoData : Parcelable
