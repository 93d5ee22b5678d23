/*
 * Binds a FamilyInfoBean row that shows its wrapped FamilyInfo: cover, name, member count, trimmed
 * declaration, family tag and medals. No tap is acted on here. Taps on the declaration, the member
 * count and each medal go to the FamilyActionHandler given at construction, carrying the
 * declaration text, the family id or the tapped medal.
 */
package com.lanlatix.weparty.family.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.view.FamilyMedalListView
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.family.data.FamilyMedal
import databinding.ItemFamilyInfoBinding
import listener.FamilyActionHandler
import app.family.model.FamilyInfoBean

class FamilyInfoViewBinder(
    private val listener: FamilyActionHandler
) : MultiTypeBinder<FamilyInfoBean, BaseViewHolder<ItemFamilyInfoBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemFamilyInfoBinding> {
        return BaseViewHolder(
            ItemFamilyInfoBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemFamilyInfoBinding>, item: FamilyInfoBean) {
        val info = item.familyInfo
        val binding = holder.binding
        binding.coverIv.setImageURI(info.coverUrl)
        binding.nameTv.text = info.name
        // The count is shown over the limit, so memberNum 12 and memberNumLimit 50 display
        // "12/50".
        binding.memberNumTv.text = "${info.memberNum}/${info.memberNumLimit}"
        // Only the displayed text is trimmed; the announcement click still passes on the untrimmed
        // declaration.
        binding.declarationTv.text = info.declaration.trim()
        // Listeners are set again on every bind, so a recycled holder reports the info it now
        // shows rather than an earlier row's.
        binding.declarationTv.setOnClickListener { onAnnouncementClick(info, it) }
        binding.familyTagView.setFamilyTag(info.id, info.familyLevel, info.tag)
        binding.medalListView.setMedals(info.medals)
        binding.medalListView.setOnItemClickListener(object : FamilyMedalListView.OnMedalClickListener {
            override fun onMedalClick(item: FamilyMedal) {
                listener.onFamilyMedalClick(item)
            }
        })
        binding.memberNumTv.setOnClickListener { onMemberListClick(info, it) }
    }

    private fun onAnnouncementClick(item: FamilyInfo, v: View) = listener.onFamilyAnnouncementClick(item.declaration)

    private fun onMemberListClick(item: FamilyInfo, v: View) = listener.onFamilyMemberListClick(item.id)

}
