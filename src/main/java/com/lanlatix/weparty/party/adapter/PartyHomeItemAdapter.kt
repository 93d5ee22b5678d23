/*
 * Binds one party activity row. onCreateViewHolder inflates the row binding. onBindViewHolder
 * wires the subscribe button and row clicks, then fills the views through bindStatusInfo.
 * Subscribe taps go to the injected PartyActivityListener with the requested new state, and row
 * taps open the party detail page for that activity's id.
 */
package com.lanlatix.weparty.party.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.data.PartyActivityItem
import app.party.ui.PartyHomeItemBinding
import listener.PartyActivityListener
import app.ui.formatRemaining
import app.ui.utils.setInvisibleOrVisible

/**
 * 派对首页活动条目适配器
 *
 */
internal class PartyHomeItemAdapter(
    private val listener: PartyActivityListener
) :
    MultiTypeBinder<PartyActivityItem, BaseViewHolder<PartyHomeItemBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolder<PartyHomeItemBinding> {
        return BaseViewHolder(PartyHomeItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<PartyHomeItemBinding>,
        item: PartyActivityItem
    ) {
        val statusInfo = item.statusInfo
        val context = holder.binding.root.context
        // The listener gets the negation of the current flag, so a subscribed row asks to
        // unsubscribe. The label set in bindStatusInfo only changes when a new statusInfo is
        // bound.
        holder.binding.btnSubscribe.setOnClickListener {
            listener.onSubscribedClick(statusInfo, !statusInfo.subscribed)
        }
        // The context is captured at bind time from the row's root view, and openPartyDetail uses
        // it as the routing origin.
        holder.binding.root.setOnClickListener {
            openPartyDetail(context, statusInfo)
        }
        holder.binding.bindStatusInfo(statusInfo)
        // Compares the creator uid with the current user's uid, so the subscribe button's
        // visibility depends on whether the viewer created the activity.
        val owner = statusInfo.creatorUid == ProfileModule.getCurrentUid()
        holder.binding.btnSubscribe.setInvisibleOrVisible(owner)
    }

    fun PartyHomeItemBinding.bindStatusInfo(statusInfo: PartyActivityStatusInfo) {
        avatar.setImageUrl(statusInfo.creatorImgUrl)
        tvTitle.text = statusInfo.configInfo.topic
        tvDesc.text = statusInfo.configInfo.description
        // The startup time is multiplied by 1000 before formatting, for example 1700 becomes
        // 1700000.
        tvTime.text = formatRemaining(statusInfo.configInfo.activityStartupTime * 1000)
        tvUserCount.text = statusInfo.numSubscribed.toString()
        // The button label follows the same subscribed flag that the click handler negates.
        if (statusInfo.subscribed) {
            btnSubscribe.text = ResourceUtils.getString(R.string.party_has_sub)
        } else {
            btnSubscribe.text = ResourceUtils.getString(R.string.party_subscribe)
        }
    }

    private fun openPartyDetail(context: Context, statusInfo: PartyActivityStatusInfo) {
       // The detail page receives only the activity id, under the extra key "extra_activity_id".
       Router.route(context, "/party/party_detail")
           .withString("extra_activity_id", statusInfo.activityId)
           .go()
    }
}
