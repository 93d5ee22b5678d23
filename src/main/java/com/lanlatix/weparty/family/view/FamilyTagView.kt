package com.lanlatix.weparty.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.FamilyTagBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import family.FamilyLevelIcons

/** A family's tag: its level's icon on the level's background, and the family's tag text (the same for any family of that level and tag). */
class FamilyTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = FamilyTagBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFamilyTag(familyId: Long, level: Int, tag: String) {
        FamilyLevelIcons.levelIcons().getOrNull(level)?.let { binding.icon.setImageResource(it) }
        binding.contentCl.background = FamilyLevelIcons.LevelIconTable.levelBgIds().getOrNull(level)?.let { ResourceUtils.getDrawable(it) }
        binding.text.text = tag
    }
}
