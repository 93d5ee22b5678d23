/*
 * Wraps the backpack HTTP endpoints behind BackpackService and shows a dialog when a gift good id
 * arrives. Most suspend methods pass straight through to BackpackHttpApi, which is resolved only
 * when a call first needs it. The two use methods first build request objects from a
 * UserPackageInfo. Construction subscribes a listener for pushed gift good id events. Both that
 * push path and checkGiftBackpack's fetch end in showGoodIdReceiveDialog, which routes to the
 * receive dialog on the main dispatcher and shows it on the top activity.
 */
package com.lanlatix.weparty.backpack.manager

import backpackapi.BackpackHttpApi
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.backpack.BatchUseUserPackageRequest
import app.backpack.GiftGoodIdRequest
import app.backpack.UseUserPackageRequest
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.backpack.GiftGoodId
import com.lanlatix.weparty.module.backpack.GiftGoodIdOpType
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult

class BackpackManager : BaseFrame<BaseListener>(), BackpackService {

    /**
     * Wrapped in lazy, so the network service is looked up only when httpApi is first read, not
     * when the manager is built.
     */
    private val backpackHttpService = lazy { App.instance.networkService.getService(BackpackHttpApi::class.java) }
    private val httpApi: BackpackHttpApi
        get() = backpackHttpService.value

    // Listens for pushed gift good ids and shows the receive dialog
    private inner class GiftGoodIdListener : EventListener<GiftGoodId> {

        /**
         * Events are matched to this listener by this key through getEventKey.
         */
        private val eventKey = "GIFT_GOOD_ID_NOTIFY"

        override fun getEventKey(): String = eventKey

        override fun onEvent(data: GiftGoodId) {
            showGoodIdReceiveDialog(data)
        }

        /**
         * Returns false for a null payload, so null ids are rejected before onEvent can receive
         * them.
         */
        override fun accept(id: GiftGoodId?): Boolean = id != null
    }

    private val giftGoodIdListener = GiftGoodIdListener()

    /**
     * Each instance registers its own listener as soon as it is constructed.
     */
    init {
        App.instance.networkService.subscribe(giftGoodIdListener)
    }

    override suspend fun operateGiftGoodId(id: Int, type: GiftGoodIdOpType) = httpApi.operateGiftGoodId(GiftGoodIdRequest(id, type.type))

    override suspend fun getUserBackpackGoods() = httpApi.getUserBackpackGoods()

    override suspend fun getUserPackageList(type: Long?) = httpApi.getUserPackageList(type)

    override suspend fun fetchBackpackGoods() = httpApi.fetchBackpackGoods()

    override fun checkGiftBackpack() {
        // Runs the fetch without blocking the caller; any result other than Success is dropped and
        // no dialog appears.
        launch {
            val result = httpApi.fetchUserBackpackGoods()
            if (result is ApiResult.Success) {
                // Passes the inner payload of the response body, which may be null; the dialog
                // method then returns without showing anything.
                showGoodIdReceiveDialog(result.data.data)
            }
        }
    }

    /**
     * Sends the item's id, linkId and type with the sender uid and an optional single recipient.
     */
    override suspend fun useMyPackage(uid: Long, it: UserPackageInfo, toUid: Long?, selectUid: String?) = httpApi.useMyPackage(
        UseUserPackageRequest(
            it.id,
            toUid,
            it.linkId,
            it.type,
            uid,
            selectUid
        )
    )

    /**
     * Unlike useMyPackage, this sends it.value rather than it.id. A null giftNobleStatus is sent
     * as needPersonalNotify 0, and giftOps is sent as fromScene.
     */
    override suspend fun batchUseMyPackage(
        uid: Long, it: UserPackageInfo, count: Int, users: List<Long>, topicId: Long?, luckGiftListConfId: Long?,
        giftNobleStatus: Int?, giftOps: Int?
    ) = httpApi.batchUseMyPackage(
        BatchUseUserPackageRequest(
            topicId,
            count,
            it.value,
            it.linkId,
            it.type,
            uid,
            users,
            luckGiftListConfId,
            fromScene = giftOps,
            needPersonalNotify = giftNobleStatus ?: 0
        )
    )


    private fun showGoodIdReceiveDialog(data: GiftGoodId?) {
        // A null payload from either caller ends here with no dialog.
        if (data == null) return

        // Fragment work must run on the main thread, so each call starts a new main-dispatcher
        // scope that nothing keeps a reference to.
        CoroutineScope(Dispatcher.main()).launch {
            (Router.navigate("/receive_gift_good_id_dialog") as BaseDialogFragment?)?.let { f ->
                val args = Bundle()
                args.putParcelable("extra_gift_good_id", data)
                f.arguments = args
                // If the top activity is not a FragmentActivity, the dialog is built but never
                // shown.
                val activity = AppUtil.topActivity() as? FragmentActivity
                activity?.supportFragmentManager?.let { manager ->
                    f.show(manager, data.id.toString())
                }
            }
        }
    }
}
