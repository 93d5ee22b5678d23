/*
 * Binds the single "family news" entry of the session list onto the shared chat row layout. Each
 * ViewHolder, once created, routes every tap to the family join-apply page. It also observes skin
 * changes while a lifecycle owner is available. Bind shows a fixed title and icon plus the unread
 * dot, and hides the customer-service badge and the time. Skin colours are applied only by the
 * observer and only when the main activity hosts the binder.
 */
package com.lanlatix.weparty.message.sessionlist

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.im.session.SessionListFamilyNew
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.dot.DotData
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.skin.data.SkinColorStyle
import com.lanlatix.weparty.widget.skin.skinStyleObserveData
import com.facebook.common.util.UriUtil
import message.ui.binding.ChatItemBinding

class FamilyNewItemViewBinder(
    val activity: Activity?,
    val lifecycleOwner: LifecycleOwner?
) : MultiTypeBinder<SessionListFamilyNew, FamilyNewItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ChatItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SessionListFamilyNew) {
        holder.bind(item)
    }

    inner class ViewHolder(binding: ChatItemBinding) : BaseViewHolder<ChatItemBinding>(binding) {

        init {
            // The target does not depend on the bound item, so a tap navigates even before bind.
            binding.chatItemLayout.setOnClickListener {
                val activity = it.getBaseActivity() ?: return@setOnClickListener
                Router.navigate(activity, "/family/join_apply").start()
            }
            // One observer per ViewHolder, living as long as the owner's lifecycle; without an
            // owner the row keeps the layout's default colours.
            lifecycleOwner?.let {
                skinStyleObserveData.entity.observe(it) { event ->
                    // Skin changes are only applied while hosted by the main activity
                    if (this@FamilyNewItemViewBinder.activity?.javaClass?.name == Router.findClass(
                            "/main"
                        )?.name
                    ) {
                        applySkinStyle(event.style)
                    }
                }
            }
        }

        private var item: SessionListFamilyNew? = null

        fun bind(item: SessionListFamilyNew) {
            this.item = item
            val count = item.count
            // Only the count varies per item; for count 0 the badge shows nothing and for 5 it
            // shows 5.
            binding.messageNumDot.dotData = DotData(count)

            binding.nameText.text = ResourceUtils.getString(R.string.family_news)
            binding.avatar.setImageUrl(UriUtil.getUriForResourceId(R.drawable.family_news_ic).toString())

            // The shared layout includes a customer-service badge, so it is hidden explicitly to
            // keep it off this row.
            binding.customerService.root.setGone()

            // No timestamp is shown for this entry, and blanking it every time clears text left
            // from earlier binds.
            binding.timeText.text = ""
            // Swiping is turned off so the row offers no swipe action.
            binding.root.setSwipeEnable(false)
        }

        private fun applySkinStyle(style: SkinColorStyle?) {
            when (style) {
                // A null style falls back to the light palette; note these light colours differ
                // from the common-message row's.
                SkinColorStyle.LIGHT, null -> {
                    binding.nameText.setTextColor(ResourceUtils.getColor(R.color.color_222222))
                    binding.messageText.setTextColor(ResourceUtils.getColor(R.color.color_AAAAAA))
                    binding.timeText.setTextColor(ResourceUtils.getColor(R.color.color_AAAAAA))
                    binding.chatItemLayout.setBackgroundResource(R.drawable.common_new_item_click_selector)
                }

                SkinColorStyle.DARK -> {
                    binding.nameText.setTextColor(ResourceUtils.getColor(R.color.white))
                    binding.messageText.setTextColor(ResourceUtils.getColor(R.color.color_FFD1D1D1))
                    binding.timeText.setTextColor(ResourceUtils.getColor(R.color.color_FFD1D1D1))
                    binding.chatItemLayout.setBackgroundResource(R.drawable.common_new_item_click_skin_dark_selector)
                }
            }
        }
    }
}
