/*
 * Binds one activity entry into a banner row showing its image, localized name, start and end
 * dates and a row of tag chips, and dims the row when the entry's isActive flag is set. The tag
 * chips are rebuilt in code into labelLl on every bind, and in tab 0 an extra "new" chip is placed
 * first for entries that are checked and not active. A tap on the row passes the holder's current
 * adapter position and the item to the clickItem callback.
 */
package activity.list.items

import activities.item.ActivitiesListItemData as ActivitiesListItem
import activity.list.data.ActivitiesCenterLabelData
import android.annotation.SuppressLint
import androidx.appcompat.widget.LinearLayoutCompat
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.party.ui.ActivitiesCenterBinding
import com.lanlatix.frame.util.dpToPx
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.MultiLanguageString
import com.lanlatix.weparty.commonui.game.GameTextView
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.party.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * tabIndex only matters when it equals 0, which is the one case where the "new" chip can appear;
 * clickItem receives the adapter position and the bound item.
 */
class ActivityBannerBinder(private  val tabIndex: Int,private val clickItem: (Int,ActivitiesListItem) -> Unit) :
    MultiTypeBinder<ActivitiesListItem, BaseViewHolder<ActivitiesCenterBinding>>() {
    override fun onBindViewHolder(
        holder: BaseViewHolder<ActivitiesCenterBinding>,
        item: ActivitiesListItem
    ) {
        val data = item.data
        holder.binding.apply {
            bannerIv.setImageUrl(data.imgUrl)
            // When LanguageManagerHolder has no instance, an empty language code is passed to
            // getString instead of a real one.
            contentTv.text = data.activityName.getString(LanguageManagerHolder.getInstance()?.languageCode ?: "")
            // Alpha is set in both branches because holders are recycled, so a row reused from an
            // active entry must be restored to full opacity.
            if (data.isActive){
                root.alpha = 0.6f
            }else{
                root.alpha = 1f
            }
            // Both timestamps are treated as epoch milliseconds; for example, formatDate(0) gives
            // 1970/01/01 when the default time zone is UTC.
            timeTv.text = ResourceUtils.getString(R.string.activities_active_time, formatDate(data.activityStartTime), formatDate(data.activityEndTime))
            // The placeholder added below only turns into a chip through its selected flag, which
            // renderLabels checks.
            if (tabIndex==0&&data.checked&&!data.isActive){ // NEW标签
                // The tag list is copied so that data.tagInfos itself is left unchanged, and the
                // placeholder is inserted at index 0 so the "new" chip comes before all real tags.
                val newTagInfos = data.tagInfos.toMutableList().apply {
                    add(0, ActivitiesCenterLabelData("", "", MultiLanguageString(), "", 0).apply {
                        selected = true
                    })
                }
                labelLl.renderLabels(newTagInfos)
            }else{
                labelLl.renderLabels(data.tagInfos)
            }
        }
        // The position is read when the click happens rather than when the row is bound, so it
        // stays correct after items move.
        holder.binding.root.setOnClickListener {
            clickItem.invoke(holder.bindingAdapterPosition,item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ActivitiesCenterBinding> {
        val bind = ActivitiesCenterBinding.inflate(inflater, parent, false)
        val holder =  BaseViewHolder(bind)

        return holder
    }

    private fun formatDate(time:Long):String{
        // Locale.ENGLISH keeps the digits and separators fixed whatever the device locale is,
        // while the time zone is still the default one.
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
        return sdf.format(Date(time))
    }

    @SuppressLint("SetTextI18n")
    private fun LinearLayoutCompat.renderLabels(
        labelTags: List<ActivitiesCenterLabelData>
    ) {
        // Old chips are cleared first because a recycled row still holds the views from its
        // previous entry.
        removeAllViews()
        labelTags.forEach { labelData ->
            val gameTextView = GameTextView(context).apply {
                setPadding(8.dpToPx, 0, 8.dpToPx, 0)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // A selected entry draws the common "new" string on a yellow gradient, and every
                // other entry draws its localized content on a flat background, since both
                // gradient colors are the same.
                if (labelData.selected) {
                    setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF6C4E0F))
                    text = "${ResourceUtils.getString(com.lanlatix.weparty.R.string.common_new)}"
                    background = createGradientBackground(
                        ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFEF55F),
                        ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFDF7AE)
                    )
                } else {
                    setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFEF133))
                    text =
                        labelData.content.getString(LanguageManagerHolder.getInstance()?.languageCode ?: "")
                    background = createGradientBackground(
                        ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_222222),
                        ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_222222)
                    )
                }

                includeFontPadding = false
            }
            // Each chip is 18dp tall and as wide as its text plus 8dp padding on each side.
            addView(gameTextView, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 18.dpToPx)
        }
    }

    private fun createGradientBackground(startColor: Int, endColor: Int): Drawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
            shape = GradientDrawable.RECTANGLE
            // A 9dp radius is half the 18dp chip height, so the ends of each chip are fully
            // rounded.
            cornerRadius = 9f.dpToPx().toFloat()
            orientation = GradientDrawable.Orientation.LEFT_RIGHT // 水平方向渐变
        }
}
