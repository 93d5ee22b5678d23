package app.family.summary

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** One tab of a family page: its title, and its page, made when the pager first shows it. */
class FamilyStarsSummary(@StringRes val titleRes: Int, val createFragment: () -> Fragment) {
    /** [titleRes] under the name the family detail's pager reads. */
    val titleResId: Int get() = titleRes
}
