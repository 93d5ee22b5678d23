package app.family.operate

import androidx.annotation.StringRes

/** A row of the family page's operate menu, titled by [textResId]. */
data class OperateItem(@StringRes val textResId: Int)
