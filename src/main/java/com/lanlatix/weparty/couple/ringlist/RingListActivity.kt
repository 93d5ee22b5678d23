/*
 * Fetches the store's ring goods once in initData and builds one plain text row for each good.
 * Tapping a row routes to the ring preview dialog, with that ring and the full ring list in its
 * arguments.
 */
package com.lanlatix.weparty.couple.ringlist

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.module.couple.data.RingInfo
import app.store.api.StoreApi
import androidx.lifecycle.lifecycleScope
import com.lanlatix.weparty.App
import kotlinx.coroutines.launch
import platform.ApiResult

/** "/couple_ring_preview": the store's couple rings; a tap on one opens its preview. */
class RingListActivity : BaseActivity() {
    override fun onPreInit() {
        setContentView(R.layout.activity_couple_ring_list)
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            val result = App.instance.networkService.getService(StoreApi::class.java).getRingGoodsList()
            // A failed request or missing data leaves the list untouched.
            val goods = (result as? ApiResult.Success)?.value?.data ?: return@launch
            // Converted once, so each row's index points at the RingInfo of the same good.
            val rings = ArrayList(goods.map { RingInfo.fromGoodsInfo(it) })
            val list = findViewById<LinearLayout>(R.id.ll_rings)
            // Cleared first so a repeated load does not stack rows.
            list.removeAllViews()
            goods.forEachIndexed { index, item ->
                list.addView(TextView(this@RingListActivity).apply {
                    text = item.name
                    textSize = 16f
                    gravity = Gravity.CENTER_VERTICAL
                    // 56 dp converted to pixels, the minimum row height.
                    minHeight = ScreenUtils.dp2px(56f)
                    setOnClickListener { showPreview(rings[index], rings) }
                })
            }
        }
    }

    private fun showPreview(ring: RingInfo, rings: ArrayList<RingInfo>) {
        // When the route yields no dialog, the tap does nothing.
        val dialog = Router.getFragment<BaseDialogFragment>("/couple_ring_view") ?: return
        dialog.arguments = Bundle().apply {
            putParcelable("RingViewRingInfo", ring)
            putParcelableArrayList("RingViewRingList", rings)
        }
        dialog.show(supportFragmentManager)
    }
}
