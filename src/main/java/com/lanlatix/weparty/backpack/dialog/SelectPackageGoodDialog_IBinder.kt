/*
 * Copies router extras from a SelectPackageGoodDialog's arguments Bundle into its fields. When
 * there is no Bundle, every field keeps its current value. Each field gets its own block that
 * picks the new value, and the value is then assigned back.
 */
package com.lanlatix.weparty.backpack.dialog

import com.lanlatix.frame.router.TargetBinder

class SelectPackageGoodDialog_IBinder : TargetBinder {
    override fun bind(target: Any) {
        val activity = target as SelectPackageGoodDialog
        var title: String? = null
        run { 
            // title and desc keep their current field values when the Bundle is missing or holds
            // no string under the key.
            if (activity.arguments == null) {
                title = activity.title
            } else if (activity.arguments!!.getString("extra_title") == null) {
                title = activity.title
            } else {
                title = activity.arguments!!.getString("extra_title")
            }
        }

        activity.title = title

        var desc: String? = null
        run { 
            if (activity.arguments == null) {
                desc = activity.desc
            } else if (activity.arguments!!.getString("extra_desc") == null) {
                desc = activity.desc
            } else {
                desc = activity.arguments!!.getString("extra_desc")
            }
        }

        activity.desc = desc

        var extra_select_list: ArrayList<Int>? = null
        run { 
            if (activity.arguments == null) {
                extra_select_list = activity.selectArray
            } else {
                // When arguments exist, a missing value or one that is not an ArrayList sets
                // selectArray to null instead of keeping the old list.
                val value = activity.arguments!!.getSerializable("extra_select_list")
                extra_select_list = value as? ArrayList<Int>
            }
        }

        activity.selectArray = extra_select_list

        var extra_max_item_type: Int? = null
        run { 
            if (activity.arguments == null) {
                extra_max_item_type = activity.maxItemType
            } else {
                // The default comes from a string extra, then the current field, then 0. For
                // example, an Int 3 stored under the key gives 3, while a String "5" gives 5
                // because getInt falls back to the default.
                var value = activity.arguments!!.getString("extra_max_item_type")?.toIntOrNull()
                if (value == null) {
                    value = activity.maxItemType
                }
                if (value == null) {
                    value = 0
                }
                extra_max_item_type = activity.arguments!!.getInt("extra_max_item_type", value)
            }
        }

        activity.maxItemType = extra_max_item_type
    }
}
