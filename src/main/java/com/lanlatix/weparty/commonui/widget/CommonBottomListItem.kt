package com.lanlatix.weparty.commonui.widget

/** A row of [CommonBottomListDialog]: its [title], whether it is [checked], and the [data] it stands for. */
class CommonBottomListItem<T>(val title: String, var checked: Boolean, val data: T)
