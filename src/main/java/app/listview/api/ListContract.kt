/*
 * Listener contract whose setItems takes ActivitiesCenterCategory items and, by default, ignores
 * them.
 */
package app.listview.api

import activity.list.data.ActivitiesCenterCategory
import com.lanlatix.frame.frame.BaseListener

interface ListContract : BaseListener {

    fun setItems(items: List<ActivitiesCenterCategory>) {}

}
