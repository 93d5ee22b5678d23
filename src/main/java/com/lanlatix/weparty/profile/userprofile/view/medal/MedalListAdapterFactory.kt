/*
 * Builds a new MultiTypeListAdapter of DiffableItem, constructed with a PhotoItemBinder, each time
 * this object is invoked as a function.
 */
package com.lanlatix.weparty.profile.userprofile.view.medal

import app.photo.DiffableItem
import app.photo.binder.PhotoItemBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter

internal object MedalListAdapterFactory: Function0<MultiTypeListAdapter<DiffableItem>> {
    override fun invoke(): MultiTypeListAdapter<DiffableItem> =
        MultiTypeListAdapter<DiffableItem>(PhotoItemBinder())
}
