package com.lanlatix.weparty.commonui.widget

import androidx.fragment.app.Fragment

/** A page that shows nothing, for a position that has no page of its own. */
class EmptyFragment : Fragment()
