/*
 * Each invocation of this no-argument function object returns a new, empty MultiTypeListAdapter
 * for LikeUserInfo items.
 */
package com.lanlatix.weparty.moment.adapter

import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.moment.data.LikeUserInfo

internal object LikeUserAdapterFactory : () -> MultiTypeListAdapter<LikeUserInfo> {
    override fun invoke(): MultiTypeListAdapter<LikeUserInfo> {
       return MultiTypeListAdapter<LikeUserInfo>()
    }
}
