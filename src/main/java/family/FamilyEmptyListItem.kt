/*
 * Describes the empty-list placeholder as a drawable id and a string id, both defaulting to common
 * empty-state resources.
 */
package family

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.lanlatix.weparty.R

data class FamilyEmptyListItem(
    @DrawableRes val errorEmptyResId: Int = R.drawable.common_content_empty_ic,
    @StringRes val titleResId: Int = R.string.commonui_list_empty
)
