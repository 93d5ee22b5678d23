/*
 * Binds one FamilySeasonScore row in a multi-type list: onCreateViewHolder inflates a
 * FamilySeasonScoreBinding, and onBindViewHolder sets the date text and then calls bindScore once
 * for each of the four score categories. Every bindScore call reads the same item.type2Score map,
 * keyed by the category's int type, and fills its own sub-view independently.
 */
package app.family.score

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.module.family.data.FamilySeasonScoreType
import family.FamilySeasonScore
import family.binding.FamilyScoreItemView
import family.binding.FamilySeasonScoreBinding

class FamilySeasonScoreViewBinder : MultiTypeBinder<FamilySeasonScore, BaseViewHolder<FamilySeasonScoreBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<FamilySeasonScoreBinding>
    = BaseViewHolder(FamilySeasonScoreBinding.inflate(inflater, parent, false))

    @SuppressLint("SetTextI18n")
    fun bindScore(view: FamilyScoreItemView, type: FamilySeasonScoreType, type2Points: Map<Int, Int>) {
        // A category missing from the map counts as 0.
        val score = type2Points[type.type] ?: 0
        // The sub-view shows only for a positive score: a map {SEND_GIFT.type: 5} shows "+5" for
        // send gift and hides the other three.
        view.root.isVisible = score > 0
        // The text is set even when the sub-view is hidden.
        view.scoreText.text = "+${score}"
        view.titleText.text = when(type) {
            FamilySeasonScoreType.SEND_GIFT -> ResourceUtils.getString(R.string.family_my_contribute_send_gift_score)
            FamilySeasonScoreType.RECEIVE_GIFT -> ResourceUtils.getString(R.string.family_my_contribute_received_gift_score)
            FamilySeasonScoreType.ACTIVITY -> ResourceUtils.getString(R.string.family_my_contribute_activity_score)
            FamilySeasonScoreType.OTHER -> ResourceUtils.getString(R.string.family_my_contribute_other_score)
            else -> ""
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FamilySeasonScoreBinding>, item: FamilySeasonScore) {
        holder.binding.dateText.text = item.date
        bindScore(holder.binding.sendGiftScore, FamilySeasonScoreType.SEND_GIFT, item.type2Score)
        bindScore(holder.binding.receiveGiftScore, FamilySeasonScoreType.RECEIVE_GIFT, item.type2Score)
        bindScore(holder.binding.activityScore, FamilySeasonScoreType.ACTIVITY, item.type2Score)
        bindScore(holder.binding.otherScore, FamilySeasonScoreType.OTHER, item.type2Score)
    }
}
