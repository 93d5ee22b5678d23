/*
 * Picks a preview dialog for a store good by its goods type, fetches it through the Router, fills
 * its arguments Bundle and returns it as a PreviewStarter. The singleton keeps level, subLevel and
 * uid between calls. createReviewFragment stores them and then calls buildReviewFragment.
 * buildReviewFragment copies them into the Bundle of every non-ring good. If buildReviewFragment
 * is called directly, it reuses whatever the last createReviewFragment stored, or 0 before any
 * call.
 */
package com.lanlatix.weparty.store.util

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.preview.PreviewStarter
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.couple.data.RingInfo
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.store.car.CarReviewDialog
import com.lanlatix.weparty.store.frame.FrameReviewDialog
import com.lanlatix.weparty.store.medal.MedalReviewDialog
import com.lanlatix.weparty.store.theme.ThemeReviewDialog

object StoreReviewHelper {
    /**
     * Shared by all callers because this is an object, so each createReviewFragment call
     * overwrites the values left by the previous one.
     */
    private var level: Int = 0
    private var subLevel: Int = 0
    private var uid: Long = 0L
    fun createReviewFragment(goodsInfo: StoreGoodsInfo, level: Int, subLevel: Int, uid: Long?): PreviewStarter? {
        this.level = level
        this.subLevel = subLevel
        // A null uid is stored as 0L, so the Bundle always gets a Long.
        this.uid = uid ?: 0L
        return buildReviewFragment(goodsInfo)
    }

    fun buildReviewFragment(goodsInfo: StoreGoodsInfo): PreviewStarter? {
        val reportFragment: DialogFragment? = when (goodsInfo.goodsType) {
            StoreGoodType.FRAME.type ->
                Router.getFragment("/frame_review") as? FrameReviewDialog

            StoreGoodType.THEME.type ->
                Router.getFragment("/theme_review") as? ThemeReviewDialog

            StoreGoodType.ENTRY_EFFECTS.type ->
                Router.getFragment("/car_review") as? CarReviewDialog

            // Unlike the other branches, this is a plain cast, so a non-null fragment that is not
            // a DialogFragment throws ClassCastException instead of giving null.
            StoreGoodType.RING.type ->
                Router.getFragment("/couple_ring_view") as DialogFragment?

            // 勋章
            99 ->
                Router.getFragment("/medal_review") as? MedalReviewDialog

            else -> null
        }
        reportFragment?.apply {
            arguments = Bundle().apply {
                // Ring goods get a RingInfo built from the goods info, under two keys: on its own
                // and as a one-item list.
                if (goodsInfo.goodsType == StoreGoodType.RING.type) {
                    /**
                     * 由商品信息创造临时RingInfo
                     */
                    RingInfo.fromGoodsInfo(goodsInfo).let {
                        putParcelable(("RingViewRingInfo"), it)
                        putParcelableArrayList("RingViewRingList", arrayListOf(it))
                    }
                } else {
                    // Every non-ring type, not only medals, receives the three medal keys
                    // alongside the goods info.
                    putParcelable("extra_good_info", goodsInfo)
                    putInt("/medal_review_level", level)
                    putInt("/medal_review_sublevel", subLevel)
                    putLong("/medal_review_uid", uid)
                }
            }
        }
        // Gives null when the routed fragment does not implement PreviewStarter, even though its
        // arguments were already set above.
        return reportFragment as? PreviewStarter
    }
}
