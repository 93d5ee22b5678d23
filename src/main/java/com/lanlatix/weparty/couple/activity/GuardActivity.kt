/*
 * Loads the guardian list for uid when the page is built and again after each successful guard
 * request. Each guardian is shown through GuardListAdapter inside a MultiTypeListAdapter. Both
 * network calls run in lifecycleScope, so they stop with the activity.
 */
package com.lanlatix.weparty.couple.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api2.CpProtectApi
import app.level.log.ToastHelper
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.adapter.GuardListAdapter
import com.lanlatix.weparty.couple.data.CpProtectRequest
import com.lanlatix.weparty.couple.data.GuardListItem
import com.lanlatix.weparty.couple.data.GuardianListReq
import com.lanlatix.weparty.couple.manager.coupleManager
import com.lanlatix.weparty.couple.util.showUser
import couple.listener.CouplePreviewListener
import databinding.CoupleUserInfoLayoutBinding
import kotlinx.coroutines.launch
import neterror.wrapError
import platform.ApiResult

/**
 * "/guard": the guard page of the user in "extra_cp_uid": the user, the button that guards them
 * (user/cpProtect), and their guardians, the one who guarded most first ([GuardListAdapter]).
 */
class GuardActivity : BaseActivity(), CouplePreviewListener {
    /**
     * Falls back to 0 when the extra is missing. It is read lazily, after the intent is available.
     */
    private val uid by lazy { intent.getLongExtra("extra_cp_uid", 0L) }

    private val listAdapter = MultiTypeListAdapter<GuardListItem>()

    private val cpProtectApi by lazy { App.instance.networkService.getService(CpProtectApi::class.java) }

    override fun onPreInit() {
        setContentView(R.layout.activity_couple_guard)
        CoupleUserInfoLayoutBinding.bind(findViewById(R.id.guarded_user)).showUser(this, uid)
        // The item type is registered before the list can receive any items.
        listAdapter.register(GuardListItem::class.java, GuardListAdapter(this))
        findViewById<RecyclerView>(R.id.rv_guardians).apply {
            layoutManager = LinearLayoutManager(this@GuardActivity)
            adapter = listAdapter
        }
        findViewById<View>(R.id.tv_guard).setOnClickListener { guard() }
        loadGuardians()
    }

    private fun guard() {
        lifecycleScope.launch {
            // On success the list is fetched again so the new guard shows up; on failure only an
            // error toast appears.
            when (val result = cpProtectApi.cpProtect(CpProtectRequest(uid))) {
                is ApiResult.Success -> loadGuardians()
                is ApiResult.Failure -> ToastHelper.showErrorMessage(wrapError(result.error))
            }
        }
    }

    private fun loadGuardians() {
        lifecycleScope.launch {
            val result = coupleManager.getGuardianList(GuardianListReq(uid))
            // Any failure or missing field ends as an empty list, so a failed load clears the rows
            // already shown.
            val guardians = (result as? ApiResult.Success)?.value?.data?.guardianList.orEmpty()
            listAdapter.submitList(guardians.map { GuardListItem(it) })
        }
    }

    /**
     * Taps on a couple preview or on "more" do nothing on this page.
     */
    override fun onClickCouplePreview(uid: Long, isMale: Boolean) {}

    override fun onClickSupportersAvatar(uid: Long) {
        // A tapped guardian avatar opens that user's profile.
        Router.build(this, "/userProfile").withLong("extra_uid", uid).start()
    }

    override fun onClickMore() {}
}
