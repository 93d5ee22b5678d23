/*
 * Lets a tester choose production or the test gateway from a list. The choice overwrites the
 * stored HTTP and socket URLs, then the dialog closes, clears the network service, clears the
 * login flag and calls AppUtil.exitApp, with a toast asking for a restart. initViews fills the
 * label list before it builds the adapter over that list.
 */
package com.lanlatix.weparty.debug

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import app.binding2.SwitchEnvironmentBinding
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.network.HostConfig
import app.level.log.ToastHelper.showToastText

class SwitchEnvironmentDialog : BaseDialogFragment(R.layout.switch_environment) {
    companion object

    private val binding by viewBinding(SwitchEnvironmentBinding::bind)
    /**
     * Set by initData; since it is lateinit, reading it before then throws.
     */
    private lateinit var elist: ArrayList<String>

    private var  onReturnValue: ReturnValueCallback? = null

    private fun initData() {
        // Label order fixes the mapping: index 0 is production and index 1 is the test gateway.
        elist = arrayListOf<String>().apply {
            add("生产")
            add("测试")
        }
    }

    private fun initView() {
        context?.let { context ->
            binding.environmentList.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                itemAnimator = DefaultItemAnimator()
                EnvironmentAdapter(context, elist).apply {
                    setItemClickListener(object : EnvironmentAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            if (position == 0) {
                                val host = HostConfig.apiHosts[0]
                                DebugPrefs.httpUrl = "https://$host/api/"
                                DebugPrefs.socketUrl = "wss://$host/api/websocket"
                            }
                            if (position == 1) {
                                // This host is the one isTestGateway compares against, so in
                                // non-release builds that check reports true after this choice.
                                DebugPrefs.httpUrl = "http://gateway-test.example/api/"
                                DebugPrefs.socketUrl = "ws://gateway-test.example/api/websocket"
                            }
                            // The optional callback receives this dialog's class name and the
                            // chosen label.
                            onReturnValue?.let {
                                it.onValueReturned(
                                    SwitchEnvironmentDialog::class.java.name,
                                    elist[position]
                                )
                            }
                            dialog?.dismiss()
                            // These steps run only after the new URLs have been written to
                            // DebugPrefs.
                            App.instance.networkService.clear()
                            AccountModule.setLoggedIn(false)
                            AppUtil.exitApp()
                            showToastText("请杀死App重启")
                        }
                    })
                }.also {
                    adapter = it
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // initData must run first, because initView builds the adapter over elist.
        initData()
        initView()
    }
}
