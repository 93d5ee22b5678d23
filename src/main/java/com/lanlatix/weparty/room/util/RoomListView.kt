/*
 * Styles country tabs, fills in each tab's label and icon, and picks the heading text for a room
 * list. updateTabStyle and bindCountryInfo both work on a CountryItemBinding. The first sets the
 * colors for the selected or unselected state. The second sets the name and then shows a local
 * icon resource, shows a circular avatar loaded by URL, or hides the icon. getRoomListTitle stands
 * alone and returns either a string resource or a formatted display id.
 */
package com.lanlatix.weparty.room.util

import app.room.binding.CountryItemBinding
import android.graphics.Typeface
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.style.R
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RoomListType
import app.ui.utils.gone
import app.ui.utils.visible
import app.ui.utils.dpToPx

fun updateTabStyle(binding: CountryItemBinding?, isSelected: Boolean) {
    // A null binding makes the call do nothing.
    if(binding == null){
        return
    }
    if (isSelected){
        // The two branches differ only in the background and text colors, and both set a bold
        // typeface, so color alone marks the selected tab.
        binding.container.background = DrawableBuilder()
            .shape(0)
            .cornerRadius(16.dpToPx())
            .solidColor(ResourceUtils.getColor(R.color.color_btn_bg_primary_gradient1_normal))
            .build()
        binding.countryName.setTextColor(ResourceUtils.getColor(R.color.color_nav_tab_text_grey_secondary_selected))
        binding.countryName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }else{
        binding.container.background = DrawableBuilder()
            .shape(0)
            .cornerRadius(16.dpToPx())
            .solidColor(ResourceUtils.getColor(R.color.color_btn_bg_follow_grey_normal))
            .build()
        binding.countryName.setTextColor(ResourceUtils.getColor(R.color.color_nav_tab_text_grey_secondary_unselected))
        binding.countryName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}

fun bindCountryInfo(customViewBinding: CountryItemBinding, country: String?, avatar: String?, icon: Int?) {
    // A null country leaves whatever text the view already shows.
    country?.let {
        customViewBinding.countryName.text = it
    }
    // A non-zero resource icon takes priority over the avatar and is drawn without circular
    // cropping; for example, icon = 0 with an empty avatar hides the icon view entirely.
    if ( icon != 0 && icon != null){
        customViewBinding.countryIcon.visible()
        customViewBinding.countryIcon.setIsAsCircle( false )
        customViewBinding.countryIcon.setActualImageResource((icon))
    }else {
        if (avatar.isNullOrEmpty()){
            customViewBinding.countryIcon.gone()
        }else{
            customViewBinding.countryIcon.visible()
            customViewBinding.countryIcon.setIsAsCircle( true )
            customViewBinding.countryIcon.setImageUrl(avatar)
        }
    }

}

fun getRoomListTitle(roomIdStr: String?, roomListType: RoomListType?): String =
    if (roomIdStr == "" || roomIdStr == null) {
        if (roomListType == RoomListType.Popular) {
            ResourceUtils.getString(com.lanlatix.weparty.R.string.common_hot)
        } else {
            ResourceUtils.getString(com.lanlatix.weparty.R.string.rank_global_capital_first)
        }
    } else {
        ProfileModule.formatDisplayId(roomIdStr)
    }
