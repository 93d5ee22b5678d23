/*
 * Base for each gift tab page; it adds only selectGift, the page's chosen gift, which is null by
 * default.
 */
package com.lanlatix.weparty.gift.panel

import androidx.annotation.LayoutRes

import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.gift.data.GiftInfo

/**
 * 礼物的每一个子Tab面板
 */

abstract class BaseGiftPageFragment(@LayoutRes layoutRes: Int) : BaseFragment(layoutRes) {

    var selectGift: GiftInfo? = null

}
