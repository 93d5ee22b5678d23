/*
 * Defines the home screen's tab descriptors as top-level values. Each one pairs a HomeTab type
 * with a drawable, an SVGA asset name for the selected state, and a builder that asks Router for
 * the page fragment by path. The tabs list gathers the ones shown, in order.
 */
@file:JvmName("HomeTabKt")

package com.lanlatix.weparty.ui.tab

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.EmptyFragment

// 大厅tab
val ROOM_LIST_TAB = Tab(
    type = HomeTab.ROOM_LIST,
    icon =
    ResourceUtils.getDrawable(
        R.drawable.app_roomlist_sel
    ),
    defaultSelectAsset = "home_tab_room_list.svga",
    fragmentBuilder = {
        Router.getFragment("/room_list") as BaseFragment?
            ?: EmptyFragment()
    }
)

// 个人中心tab
val ME_TAB = Tab(
    type = HomeTab.ME,
    icon =
    ResourceUtils.getDrawable(
        R.drawable.app_me_sel
    ),
    defaultSelectAsset = "home_tab_me.svga",
    fragmentBuilder = {
        Router.getFragment("/me") as BaseFragment?
            ?: EmptyFragment()
    }
)

// 探索tab
val EXPLORE_TAB = Tab(
    type = HomeTab.EXPLORE,
    icon =
    ResourceUtils.getDrawable(
        R.drawable.app_explore_sel
    ),
    defaultSelectAsset = "home_tab_explore.svga",
    fragmentBuilder = {
        Router.getFragment("/explore") as BaseFragment?
            ?: EmptyFragment()
    }
)

/**
 * Icon drawables are fetched once, when this file's top-level values are initialized; the builder
 * runs Router each time it is called.
 */
val MESSAGE_TAB = Tab(
    type = HomeTab.MESSAGE,
    icon =
    ResourceUtils.getDrawable(
        R.drawable.app_message_sel
    ),
    defaultSelectAsset = "home_tab_message.svga",
    fragmentBuilder = {
        Router.getFragment("/message/home") as BaseFragment?
            ?: EmptyFragment()
    }
)

/**
 * A null from Router gives an EmptyFragment, so fragmentBuilder never returns null.
 */
val MOMENT_TAB= Tab(
    type = HomeTab.MOMENT,
    icon =
    ResourceUtils.getDrawable(
        R.drawable.app_moment_sel
    ),
    defaultSelectAsset = "home_tab_moment.svga",
    fragmentBuilder = {
        Router.getFragment("/moment/home") as BaseFragment?
            ?: EmptyFragment()
    }
)

/**
 * The list order becomes each tab's index once it is passed to TabStore.setTabs, which copies it
 * as given.
 */
val tabs = listOf(
    ROOM_LIST_TAB,
    MOMENT_TAB,
    MESSAGE_TAB,
    ME_TAB,
)
