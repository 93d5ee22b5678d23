package com.lanlatix.weparty.couple.ringlist

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.module.couple.data.RingInfo
import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.store.data.StoreGoodType
import platform.Result2

/** "/couple_ring_preview": the store's couple rings; a tap on one opens its preview. */
class RingListActivity : BaseActivity() {
    private val storeRepository by lazy { StoreModule.observeStore(this) }

    override fun onPreInit() {
        setContentView(R.layout.activity_couple_ring_list)
    }

    override fun initData() {
        super.initData()
        storeRepository?.observeGoods()?.observe(this) { (_, goodType, result) ->
            if (goodType != StoreGoodType.RING || result !is Result2.Success) return@observe
            val rings = ArrayList(result.value.map { RingInfo.fromGoodsInfo(it) })
            val list = findViewById<LinearLayout>(R.id.ll_rings)
            list.removeAllViews()
            result.value.forEachIndexed { index, goods ->
                list.addView(TextView(this).apply {
                    text = goods.name
                    setOnClickListener { showPreview(rings[index], rings) }
                })
            }
        }
        storeRepository?.reload()
    }

    private fun showPreview(ring: RingInfo, rings: ArrayList<RingInfo>) {
        val dialog = Router.getFragment<BaseDialogFragment>("/couple_ring_view") ?: return
        dialog.arguments = Bundle().apply {
            putParcelable("RingViewRingInfo", ring)
            putParcelableArrayList("RingViewRingList", rings)
        }
        dialog.show(supportFragmentManager)
    }
}
