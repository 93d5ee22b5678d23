/*
 * Renders a header row for the country list. The item's section picks a string resource, which is
 * read through ResourceUtils and shown in the title view. The view holder only wraps the inflated
 * binding, so every per-item step happens in the bind method.
 */
package app.country.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.profile.binding.CountrySectionBinding as CountrySectionViewBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.profile.country.data.CountrySection
import countrydata.CountrySectionItem

class CountrySectionAdapter : MultiTypeBinder<CountrySectionItem, BaseViewHolder<CountrySectionViewBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): BaseViewHolder<CountrySectionViewBinding> {
        val binding = CountrySectionViewBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder<CountrySectionViewBinding>, item: CountrySectionItem) {
        // Used as an expression, this when must cover every CountrySection value and yields a
        // resource id; for example, HOT gives R.string.common_hot and ALL gives
        // R.string.common_all.
        val sectionRes = when (item.section) {
            CountrySection.HOT -> R.string.common_hot
            CountrySection.ALL -> R.string.common_all
        }
        holder.binding.title.text = ResourceUtils.getString(sectionRes)
    }
}
