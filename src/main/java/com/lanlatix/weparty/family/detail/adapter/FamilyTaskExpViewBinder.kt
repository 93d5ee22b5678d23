/*
 * Shows a family task experience value and opens the family task web page when the row is tapped.
 * The binder wraps the inflated layout in a plain BaseViewHolder. Each bind fills the text from a
 * format string and attaches a throttled click handler. That handler routes to the full-screen web
 * screen and passes the task URL as extra_url.
 */
package com.lanlatix.weparty.family.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.throttleClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.R
import family.binding.FamilyTaskExpBinding
import listener.FamilyActionHandler as FamilyViewModel
import app.family.model.FamilyTaskExp
import app.url.UrlConfig

class FamilyTaskExpViewBinder(
    private val l: FamilyViewModel
) : MultiTypeBinder<FamilyTaskExp, BaseViewHolder<FamilyTaskExpBinding>>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<FamilyTaskExpBinding> {
        return BaseViewHolder(FamilyTaskExpBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FamilyTaskExpBinding>, info: FamilyTaskExp) {
        // The value is converted to a string before formatting, so the format string receives it
        // as text.
        holder.binding.expText.text = ResourceUtils.getString(
            R.string.family_detail_task_exp_text,
            info.familyDetailInfo.value.toString()
        )
        holder.binding.root.throttleClick {
            Router.navigate(
                holder.itemView.context,
                "/web/full_screen"
            ).withString("extra_url", UrlConfig.familyTaskUrl).navigate()
        }
    }
}
