package com.lanlatix.weparty.module.backpack

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A backpack item picked in the package selector, with how many of it are picked. */
@Parcelize
data class SelectUserPackageInfo(
    val id: Long,
    val count: Int
) : Parcelable
