package com.lanlatix.weparty.commonui.recycleview.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A [BaseFragmentAdapter] whose pages keep their state while off screen. */
abstract class BaseFragmentStateAdapter : BaseFragmentAdapter {
    constructor(fragment: Fragment) : super(fragment)
    constructor(activity: FragmentActivity) : super(activity)
}
