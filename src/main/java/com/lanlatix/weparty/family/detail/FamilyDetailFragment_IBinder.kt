/*
 * Copies the family id and contribution type from the fragment's arguments into its fields. For
 * each key, a typed value wins, then a numeric string under the same key, then the field's current
 * value, which is also kept when arguments are null.
 */
package com.lanlatix.weparty.family.detail

import com.lanlatix.frame.router.TargetBinder

class FamilyDetailFragment_IBinder: TargetBinder{

    override fun bind(target: Any) {
        target as FamilyDetailFragment
        // A numeric string stored under the same key is used as the fallback value
        target.familyId = target.arguments?.let {
            val defaultValue = it.getString("family_id")?.toLongOrNull() ?: target.familyId
            it.getLong("family_id", defaultValue)
        } ?: target.familyId
        target.contributeType = target.arguments?.let {
            val defaultValue = it.getString("extra_family_contribute_type")?.toIntOrNull() ?: target.contributeType
            it.getInt("extra_family_contribute_type", defaultValue)
        } ?: target.contributeType
    }
}
