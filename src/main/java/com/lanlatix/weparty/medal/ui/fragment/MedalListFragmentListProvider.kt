/*
 * Returns a new, empty mutable list of MedalListFragment on every call.
 */
package com.lanlatix.weparty.medal.ui.fragment

internal object MedalListFragmentListProvider : Function0<List<MedalListFragment>> {

    override fun invoke(): List<MedalListFragment> {
        return mutableListOf<MedalListFragment>()
    }


}
