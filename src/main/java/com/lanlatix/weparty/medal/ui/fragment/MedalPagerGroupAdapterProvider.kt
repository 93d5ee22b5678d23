/*
 * Creates a new, empty MultiTypeListAdapter of MedalInfoData on each call, so callers never share
 * one adapter instance.
 */
package com.lanlatix.weparty.medal.ui.fragment

import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.medal.data.MedalInfoData

internal object MedalPagerGroupAdapterProvider : Function0<MultiTypeListAdapter<MedalInfoData>> {

    override fun invoke(): MultiTypeListAdapter<MedalInfoData> {
        return MultiTypeListAdapter<MedalInfoData>()
    }


}
