/*
 * Binds a family activity row. It shows the activity count through a formatted string resource. On
 * a throttled click it opens the family party square route, carrying the item's family id.
 */
package com.lanlatix.weparty.family.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.family.model.FamilyActivity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.clickThrottle
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.R
import family.binding.AdapterBinding
import listener.FamilyActionHandler

class FamilyActivityViewBinder(private val l: FamilyActionHandler) :
    MultiTypeBinder<FamilyActivity, BaseViewHolder<AdapterBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<AdapterBinding> {
        return BaseViewHolder(AdapterBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AdapterBinding>, info: FamilyActivity) {
        // activityNum is converted to a string first, so the resource's placeholder receives text,
        // e.g. 3 becomes "3".
        holder.binding.countText.text = ResourceUtils.getString(R.string.family_family_activity_count,
            info.activityNum.toString()
        )
        holder.binding.root.clickThrottle {
            // A family id of zero or below means there is no family to open, so the click does
            // nothing and no navigation starts.
            if (info.familyId <= 0) return@clickThrottle
            Router.navigate(holder.itemView.context, "/party/family_party_square")
                .withValue("family_id", info.familyId)
                .start()
        }
    }
}
