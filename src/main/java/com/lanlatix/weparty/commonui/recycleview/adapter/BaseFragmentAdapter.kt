package com.lanlatix.weparty.commonui.recycleview.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a ViewPager2, each a fragment, with a title for its tab. */
abstract class BaseFragmentAdapter : FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment)
    constructor(activity: FragmentActivity) : super(activity)

    open fun getPageTitle(position: Int): CharSequence? = null

    /** A key naming a page's fragment. */
    open fun getItemKey(position: Int): String = position.toString()

    /** The title of a page's tab, as the tab layouts ask for it. */
    open fun getTitle(position: Int): String? = getPageTitle(position)?.toString()
}
