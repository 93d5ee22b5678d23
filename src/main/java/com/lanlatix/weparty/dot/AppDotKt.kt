/*
 * Builds the "MeDot" Dot from the follow dot on the first getMeDot call, then returns that same
 * instance.
 */
package com.lanlatix.weparty.dot

import com.lanlatix.frame.dot.Dot
import com.lanlatix.weparty.module.follow.dot.getFollowDot

private val meDotDelegate: Lazy<Dot> = lazy {
    Dot(
        arrayListOf( // 关注
            getFollowDot(),
        ),
        "MeDot"
    )
}

fun getMeDot(): Dot {
    return meDotDelegate.value
}
