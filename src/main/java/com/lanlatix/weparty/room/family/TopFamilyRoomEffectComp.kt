/*
 * Adds a top-family effect to the shared gift effect view each time the family rank rewards
 * change. Each effect pairs the reward data with a background animation URL resolved by the object
 * storage service.
 */
package com.lanlatix.weparty.room.family

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.oss.ossService
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.frame.base.LazyUtils

class TopFamilyRoomEffectComp(lifecycleOwner: LifecycleOwner, private val giftEffectView: EffectView) : ViewComponent(lifecycleOwner) {

    /**
     * The view model is created lazily from viewModelStoreOwner and may be null, in which case
     * onCreate observes nothing.
     */
    val familyRankViewModel by LazyUtils.createLazy {
        FamilyModule.observeFamilyUpdates(viewModelStoreOwner)
    }

    override fun onCreate() {
        super.onCreate()
        familyRankViewModel?.getRankRewards()?.observe(viewLifecycleOwner) { bodyNewSShowRank ->
            val bgUrl = ossService().getUrl("/big_img/family/top_family_effect_bg_new.svga")
            // The !! operator throws if a null reward value is emitted.
            val data = TopFamilyRoomEffectInfo(bgUrl, bodyNewSShowRank!!)
            giftEffectView.addEffect(data)
        }
    }
}
