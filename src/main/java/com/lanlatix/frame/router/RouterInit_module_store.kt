/*
 * Maps 13 store paths to StoreActivity, TypeStoreFragment, IdBuyFragment and a set of review,
 * preview, buy and send dialog classes. The table is built once per instance and handed out
 * through getRoutes.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.store.StoreActivity
import com.lanlatix.weparty.store.TypeStoreFragment
import com.lanlatix.weparty.store.car.CarReviewDialog
import com.lanlatix.weparty.store.dialog.BuySuccessDialog
import com.lanlatix.weparty.store.dialog.GoodPreviewDialog
import com.lanlatix.weparty.store.dialog.SendStoreGoodDialog
import com.lanlatix.weparty.store.dialog.SendStoreItemConfirmDialog
import com.lanlatix.weparty.store.frame.FrameReviewDialog
import com.lanlatix.weparty.store.id.IdBuyFragment
import com.lanlatix.weparty.store.informationCard.InformationCardReviewDialog
import com.lanlatix.weparty.store.medal.MedalReviewDialog
import com.lanlatix.weparty.store.ring.RingReviewDialog
import com.lanlatix.weparty.store.theme.ThemeReviewDialog

class RouterInit_module_store : IRouterInit {
    /**
     * Unlike the "/party/" or "/pk/" tables, these keys carry no module prefix, so a path such as
     * "/buy_id" or "/store" does not show on its face which module registered it. Lookup still
     * matches the whole string, so "/store" and "/type_store" are unrelated entries.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/frame_review" to FrameReviewDialog::class.java,

        "/car_review" to CarReviewDialog::class.java,

        "/medal_review" to MedalReviewDialog::class.java,

        "/good_preview" to GoodPreviewDialog::class.java,

        "/card_review" to InformationCardReviewDialog::class.java,

        "/send_store_item_confirm_dialog" to SendStoreItemConfirmDialog::class.java,

        "/buy_id" to IdBuyFragment::class.java,

        "/buy_success" to BuySuccessDialog::class.java,

        "/ring_review" to RingReviewDialog::class.java,

        "/store" to StoreActivity::class.java,

        "/send_store_good" to SendStoreGoodDialog::class.java,

        "/theme_review" to ThemeReviewDialog::class.java,

        "/type_store" to TypeStoreFragment::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
