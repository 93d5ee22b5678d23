/*
 * Binds one family ranking row: a zero-padded rank, a score with a coin icon, the name and the
 * cover image. Tapping the avatar opens the family home page. The activity passed in supplies both
 * the resources and the navigation context. currentHolder is only stored by setHolder, which
 * returns the binder so calls can be chained; the shown code never reads it.
 */
package com.lanlatix.weparty.rank.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.rank.binding.FamilyRankItemBinding
import app.ui.utils.dpToPx
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.family.data.FamilyRankInfo

class FamilyRankBinder(private val activity: FragmentActivity): MultiTypeBinder<FamilyRankInfo, FamilyRankBinder.FamilyRankViewHolder>() {

    @JvmField
    var currentHolder: RankDiamondAware? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FamilyRankViewHolder {
        return FamilyRankViewHolder(FamilyRankItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: FamilyRankViewHolder, item: FamilyRankInfo) {
        holder.bindData(item)
    }

    fun setHolder(holder: RankDiamondAware?): FamilyRankBinder {
        this.currentHolder = holder
        return this
    }

    inner class FamilyRankViewHolder(binding: FamilyRankItemBinding): BaseViewHolder<FamilyRankItemBinding>(binding) {

        /**
         * This is set on every bind, so the click listener created once in init always opens the
         * row now shown, not the first one bound.
         */
        private var rankInfo: FamilyRankInfo? = null

        init {
            binding.ivAvatar.setOnClickListener {
                // If the avatar is tapped before any bind, family_id is passed as null.
                Router.build(activity, "/family/home")
                    .withValue("family_id", rankInfo?.familyId)
                    .navigate()
            }
        }

        fun bindData(item: FamilyRankInfo) {
            rankInfo = item
            // The rank is padded to two characters: 7 becomes "07", while 12 and 123 stay as they
            // are.
            binding.tvRank.text = item.ranking.toString().padStart(2, '0')
            val coinDrawable = ResourcesCompat.getDrawable(
              activity.resources,
              R.drawable.common_coin_24_ic, null
          )?.apply {
              // setCompoundDrawables draws with the bounds it is given, so the icon needs explicit
              // 18dp square bounds. If the drawable lookup returns null, the score shows no icon.
              setBounds(0,0,dpToPx(18), dpToPx(18))
          }
          binding.tvScore.setCompoundDrawables(null, null, coinDrawable, null)

          binding.tvScore.text = item.rankScore.toString()
          binding.tvName.text = item.name
          binding.ivAvatar.setImageUrl(item.coverUrl)
        }
    }
}
