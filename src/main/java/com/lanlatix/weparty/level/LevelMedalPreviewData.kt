/*
 * Holds the preview of one level's medal: the level, the medal id, name, image and SVGA addresses,
 * and whether it was obtained. Equality and hashing are written by hand over all six fields, so
 * two instances match only when every field matches.
 */
package com.lanlatix.weparty.level

class LevelMedalPreviewData(
    val level: Int,
    val medalId: Long,
    val medalName: String,
    val medalImg: String,
    val medalSvga: String,
    val obtain: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LevelMedalPreviewData) return false
        if (level != other.level) return false
        if (medalId != other.medalId) return false
        if (medalName != other.medalName) return false
        if (medalImg != other.medalImg) return false
        if (medalSvga != other.medalSvga) return false
        if (obtain != other.obtain) return false
        return true
    }
    
    /**
     * Each step multiplies by 31 and adds the next field, with obtain adding 1 or 0. For example,
     * level 3 starts at 93 plus the medalId hash, and so on.
     */
    override fun hashCode(): Int {
        var hashCode: Int = level*31 + medalId.hashCode()
        hashCode = hashCode*31 + medalName.hashCode()
        hashCode = hashCode*31 + medalImg.hashCode()
        hashCode = hashCode*31 + medalSvga.hashCode()
        hashCode = hashCode*31 + (if (obtain) 1 else 0)
        return hashCode
    }
    
    override fun toString(): String {
        return "LevelMedalPreviewData(level=${level}, medalId=${medalId}, medalName=${medalName}, medalImg=${medalImg}, medalSvga=${medalSvga}, obtain=${obtain})"
    }
}
