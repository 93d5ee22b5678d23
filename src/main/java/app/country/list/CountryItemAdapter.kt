/*
 * Binds one country entry to a list row: the flag image is loaded from the item's flag URL, the
 * name is set as text, and a tap anywhere on the row passes the item's code to the listener given
 * at construction.
 */
package app.country.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.profile.binding.CountryItemBinding as CountryItemViewBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import profilecallback.ProfileAvatarListener
import countrydata.CountryItem

class CountryItemAdapter(private val countryListItem: ProfileAvatarListener) : MultiTypeBinder<CountryItem, BaseViewHolder<CountryItemViewBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder<CountryItemViewBinding>, item: CountryItem) {
        val binding = holder.binding
        binding.flag.setImageUrl(item.flagUrl)
        binding.countryName.text = item.name
        // Each bind replaces the row's click listener, so a recycled row reports the item it now
        // shows.
        binding.root.setOnClickListener {
            countryListItem.onAvatarUrlChanged(item.code)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): BaseViewHolder<CountryItemViewBinding> {
        // With false, the parent is used only for layout params and the view is not attached here.
        val binding = CountryItemViewBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
