package com.lanlatix.weparty.module.gift.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig
import com.lanlatix.weparty.module.gift.data.CustomGiftType

/**
 * The room gift panel's header on the custom gift page ("/room/customize_gift_header"): the
 * custom gift bar over the config of "extra_custom_gift_info" or [update].
 */
class RoomCustomizeGiftHeaderFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RoomCustomizeGiftHeaderBar(inflater.context)

    override fun initViews() {
        arguments?.getParcelable<CustomGiftConfig>("extra_custom_gift_info")?.let { update(it) }
    }

    fun update(config: CustomGiftConfig) {
        (view as? RoomCustomizeGiftHeaderBar)?.bind(CustomGiftType.Normal, config.gifts.firstOrNull(), config)
    }
}
