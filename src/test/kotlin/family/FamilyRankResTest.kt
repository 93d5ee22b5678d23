/*
 * Checks that FamilyRankRes.buildRankItems folds the first three families into one
 * FamilyTopRankItem and lists the rest as they are, passing the showDiamond flag to all of them.
 * An empty list gives no items.
 */
package family

import app.rank.model.FamilyTopRankItem
import com.lanlatix.weparty.module.family.data.FamilyRankInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FamilyRankResTest {
    /**
     * Every value is derived from rank, so ranks 1 to 5 give distinct families, and later asserts
     * read each one back through its ranking.
     */
    private fun family(rank: Int) = FamilyRankInfo(rank.toLong(), "f$rank", "", 100L - rank, rank)

    @Test
    fun theTopThreeShareOneRowAndTheRestKeepTheBoardsFlags() {
        val list = (1..5).map { family(it) }
        val items = FamilyRankRes(list, null).buildRankItems(2, list, showDiamond = true)
        // Five families become one top row plus two plain rows, 1 + 2 = 3.
        assertEquals(3, items.size)
        val top = items[0] as FamilyTopRankItem
        assertEquals(listOf(1, 2, 3), top.listRankTopData!!.map { it.ranking })
        assertTrue(top.showDiamond)
        assertEquals(listOf(4, 5), items.drop(1).map { (it as FamilyRankInfo).ranking })
        assertTrue(items.drop(1).all { it.showDiamond })
        assertEquals(emptyList<Any>(), FamilyRankRes(emptyList(), null).buildRankItems(2, emptyList()))
    }
}
