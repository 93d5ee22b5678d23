/*
 * Abstract base for moment list screens. It fixes the layout and its view binding, and each
 * subclass supplies a data key. The companion holds string tags for the square, personal and
 * follow list types.
 */
package com.lanlatix.weparty.moment.usermoment.square

import moment.binding.MomentListBinding
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.moment.R

abstract class BaseMomentListFragment : BaseFragment(R.layout.fragment_moment_square) {
    private val binding : MomentListBinding by ViewBindingHelper.viewBinding(this, MomentListBinding::bind)

    abstract fun getMomentDataKey() : String

    companion object {
        const val MOMENT_FRAGMENT_SQUARE_TYPE = "square"
        const val MOMENT_FRAGMENT_PERSONAL_TYPE = "personal"
        const val MOMENT_FRAGMENT_FOLLOW_TYPE = "follow"
    }
}
