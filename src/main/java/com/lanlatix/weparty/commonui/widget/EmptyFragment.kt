package com.lanlatix.weparty.commonui.widget

import com.lanlatix.weparty.commonui.BaseFragment

/** A page that shows nothing, for a position that has no page of its own. */
class EmptyFragment : BaseFragment()
