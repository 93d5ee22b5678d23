/*
 * Base for rank list rows, carrying two display flags.
 */
package app.rank.model

open class RankItem {

    var showDiamond: Boolean = false

    var showCountryFlag: Boolean = false

    /**
     * 判断内容是否相同
     */
    open fun contentsTheSame(other: RankItem): Boolean {
        // Returns false for every pair unless a subclass overrides it.
        return false
    }


}
