/*
 * Hosts the ID store screen: once the base views are set up, it wraps this fragment and its view
 * binding in an IdCustomizeComp and attaches it, so that component drives the screen.
 */
package com.lanlatix.weparty.store.id

import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.store.R
import app.binding3.CustomIdBinding as FragmentIdStoreBinding
import com.lanlatix.weparty.store.id.comp.IdCustomizeComp

class IdStoreFragment : BaseFragment(R.layout.fragment_id_store) {

    private val binding: FragmentIdStoreBinding by viewBinding(FragmentIdStoreBinding::bind)

    override fun initViews() {
        super.initViews()
        IdCustomizeComp(this, binding).attach()
    }

}
