package com.lanlatix.weparty.zalvovo.data

import android.os.Parcelable

/** The data of what a web game asks the app to do (play or stop a sound), by its type. */
abstract class GameToNativeOpData : Parcelable
