package com.lanlatix.weparty.commonui.recycleview.adapter.multitype

import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter

/**
 * A multi-type adapter over a plain list of items.
 */
open class MultiTypeAdapter(items: List<Any> = emptyList()) : RecyclerAdapter(items)
