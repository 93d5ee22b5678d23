package com.lanlatix.weparty.commonui.recycleview.adapter.multitype

import com.drakeet.multitype.ItemViewDelegate

/** The base of every multi-type binder, under the name the class linkers give it. */
typealias ItemViewBinderBase<T, VH> = ItemViewDelegate<T, VH>
