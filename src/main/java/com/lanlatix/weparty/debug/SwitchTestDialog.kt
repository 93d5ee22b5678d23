/*
 * Debug dialog that lists the numbers 1 to 200 in a vertical RecyclerView with dividers. Tapping a
 * row stores that number as the test account through AccountLocalService and then calls
 * AccountModule.logout. initViews fills the list first and then builds the view around it.
 */
package com.lanlatix.weparty.debug

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.account.AccountLocalService
import com.lanlatix.weparty.module.account.AccountModule
import app.binding2.SwitchTestAccountBinding

class SwitchTestDialog : BaseDialogFragment(R.layout.switch_test_account) {
    private val binding by viewBinding(SwitchTestAccountBinding::bind)

    private lateinit var list: ArrayList<String>

    private fun initData() {
        list = arrayListOf()
        for (i in 1..200) {
            list.add(i.toString())
        }
    }

    private fun initView() {
        val context = context ?: return

        binding.rvList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.rvList.itemAnimator = DefaultItemAnimator()

        val adapter = DebugTextAdapter(context, list)
        binding.rvList.adapter = adapter
        adapter.setItemClickListener(object : DebugTextAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // If the fragment is no longer attached to an activity, the tap does nothing.
                // Otherwise tapping position 0 stores "1", which matches that row's label.
                activity ?: return
                // Test accounts are numbered from 1
                AccountLocalService.setTestAccount((position + 1).toString())
                AccountModule.logout()
            }
        })
    }

    override fun initViews() {
        super.initViews()

        // initData must run first, because list is lateinit and initView reads it; reading it
        // before assignment would throw.
        initData()
        initView()

    }
}
