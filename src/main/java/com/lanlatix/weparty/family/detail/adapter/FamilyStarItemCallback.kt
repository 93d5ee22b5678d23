/*
 * Lets DiffUtil decide row identity and content changes for the star list by deferring both checks
 * to FamilyStarInfo's own methods. Changing those methods changes the list's diffing.
 */
package com.lanlatix.weparty.family.detail.adapter

import androidx.recyclerview.widget.DiffUtil
import family.FamilyStarInfo

/** Compares the season's stars by FamilyStarInfo's own comparisons. */
internal class FamilyStarItemCallback : DiffUtil.ItemCallback<FamilyStarInfo>() {
    override fun areItemsTheSame(oldItem: FamilyStarInfo, newItem: FamilyStarInfo): Boolean = oldItem.areItemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: FamilyStarInfo, newItem: FamilyStarInfo): Boolean = oldItem.areContentsTheSame(newItem)
}
